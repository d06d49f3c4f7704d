/*
 * Binds the header row of an activity feed. The constructor looks up the header strip, label,
 * footer and two vector icons, and takes the palette from the hosting Activity's design.
 * populateView then recolours all of them from a string map, falling back to palette colours. The
 * slope icon's triangle and the compose icon's circle take the background colour so they blend
 * into the strip, while the plus takes the text colour. Taps on the compose icon go to the
 * listener with the holder's adapter position.
 */
package com.zenmebex.android.view_models;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.RecyclerViewClickListener;
import com.zenmebex.android.data.configuration.ColorMap;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;
import com.sdsmdg.harjot.vectormaster.models.PathModel;

import java.util.HashMap;

public class ActivityFeedHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ColorMap colorMap;
    private RecyclerViewClickListener listener;
    private View footerView;
    private LinearLayout headerView;
    private TextView headerLabel;
    private VectorMasterView slopeIconView;
    private VectorMasterView composeIconView;

    public ActivityFeedHeaderViewHolder(View view, RecyclerViewClickListener listener) {
        super(view);

        Context context = view.getContext();
        // Without a context the holder keeps no listener, palette or views, so populateView and
        // onClick depend on this setup having run.
        if (context == null) {
            return;
        }

        this.listener = listener;
        colorMap = ((Activity)context).getGatheringDesign().getColors();

        slopeIconView = view.findViewById(R.id.slope_icon);
        composeIconView = view.findViewById(R.id.compose_button);
        headerView = view.findViewById(R.id.header_view);
        headerLabel = view.findViewById(R.id.header_label);
        footerView = view.findViewById(R.id.footer_view);

        int color = colorMap.getColor(ColorMap.TextColor.PRIMARY);
        Drawable menuDrawable = context.getResources().getDrawable(R.drawable.ab_icon_add).mutate();
        menuDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        composeIconView.setOnClickListener(this);
    }

    /**
     * Each key is optional and a missing key keeps its default, so an empty map gives the
     * palette's bg colour, primary text colour, full opacity, no label and a hidden compose
     * button.
     */
    public void populateView(HashMap<String, String> data) {
        PathModel triangle;
        String bannerLabel = null;
        int bgColor = colorMap.getColor("bg");
        int textColor = colorMap.getColor(ColorMap.TextColor.PRIMARY);
        float alpha = 1;
        boolean allowCreating = false;

        if (data.containsKey("label")) {
            bannerLabel = data.get("label");
        }
        if (data.containsKey("background_color")) {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            bgColor = Color.parseColor(data.get("background_color"));
        }
        if (data.containsKey("primary_text_color")) {
            textColor = Color.parseColor(data.get("primary_text_color"));
        }
        if (data.containsKey("background_alpha")) {
            // Float.valueOf throws NumberFormatException on non-numeric text; the value goes to
            // setAlpha, where 0 is transparent and 1 opaque.
            alpha = Float.valueOf(data.get("background_alpha"));
        }
        if (data.containsKey("allow_creating")) {
            // parseBoolean yields true only for "true" in any letter case, so any other text
            // leaves creating disabled.
            allowCreating = Boolean.parseBoolean(data.get("allow_creating"));
        }

        headerView.setBackgroundColor(bgColor);
        headerView.setAlpha(alpha);
        footerView.setBackgroundColor(bgColor);
        footerView.setAlpha(alpha);
        headerLabel.setTextColor(textColor);
        headerLabel.setText(bannerLabel);

        triangle = slopeIconView.getPathModelByName("triangle");
        triangle.setFillColor(bgColor);
        triangle.setFillAlpha(alpha);

        PathModel circle = composeIconView.getPathModelByName("circle");
        circle.setFillColor(bgColor);

        PathModel plus = composeIconView.getPathModelByName("plus");
        plus.setFillColor(textColor);

        composeIconView.setVisibility(allowCreating ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view, getAdapterPosition());
    }

}
