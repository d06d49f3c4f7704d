/*
 * Binds the footer row of a social list. The label is coloured with the palette's action colour,
 * and a tap anywhere on the row goes to the listener with the adapter position. populateView only
 * makes the row visible.
 */
package com.zenmebex.android.view_models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.RecyclerViewClickListener;
import com.zenmebex.android.data.configuration.ColorMap;

public class SocialFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private RecyclerViewClickListener listener;

    public SocialFooterViewHolder(View view, RecyclerViewClickListener listener) {
        super(view);
        Context context = view.getContext();
        // With no context the listener stays null and no click handler is attached.
        if (context == null) {
            return;
        }

        this.listener = listener;
        ColorMap colorMap = ((Activity)context).getGatheringDesign().getColors();

        TextView label = view.findViewById(R.id.footer_label);
        label.setTextColor(colorMap.getColor(ColorMap.TextColor.ACTION));

        view.setOnClickListener(this);
    }

    public void populateView() {
        itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view, getAdapterPosition());
    }

}
