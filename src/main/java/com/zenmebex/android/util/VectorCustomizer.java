/*
 * Recolours named paths of known vector drawables shown in a VectorMasterView. A static table maps
 * drawable resource ids to path names, and theme sets the fill colour of each listed path.
 */
package com.zenmebex.android.util;

import android.util.SparseArray;

import com.zenmebex.android.R;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

import java.util.Arrays;
import java.util.List;

public final class VectorCustomizer {

    private static final SparseArray<List<String>> idPathsAssociation = new SparseArray<>();

    static {
        idPathsAssociation.put(R.drawable.home_gathering_icon, Arrays.asList("outline", "id_line_1", "id_line_2", "id_line_3", "id_line_4", "id_line_5", "id_line_6"));
        idPathsAssociation.put(R.drawable.default_gathering_icon, Arrays.asList("top_background", "bottom_background", "pin_and_outline"));
    }

    public static boolean theme(VectorMasterView vector, int color) {
        List<String> paths = idPathsAssociation.get(vector.getResID());
        // Drawables missing from the table are left unchanged, and false tells the caller no
        // theming took place.
        if (paths == null)
            return false;

        // Every listed name is expected to be a path in that drawable; all listed paths get the
        // same colour.
        for (String path : paths)
            vector.getPathModelByName(path).setFillColor(color);

        return true;
    }
}
