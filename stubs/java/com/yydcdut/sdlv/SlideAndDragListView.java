/*
 * Stand-in for com.yydcdut.sdlv.SlideAndDragListView (served by no registry). The app only
 * declares it in a layout, so it is a plain ListView without the slide and drag gestures.
 */
package com.yydcdut.sdlv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SlideAndDragListView extends ListView {

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
