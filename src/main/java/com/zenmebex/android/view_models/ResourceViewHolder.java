/*
 * Shows resource items in the social card by replacing the author header with the item's feature
 * and using the title as body text. Every other populate step comes from SocialViewHolder.
 */
package com.zenmebex.android.view_models;

import android.graphics.PorterDuff;
import android.view.View;

import com.zenmebex.android.Application;
import com.zenmebex.android.data.RecyclerViewClickListener;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Feature;

public class ResourceViewHolder extends SocialViewHolder  {

    public ResourceViewHolder(View view, RecyclerViewClickListener listener) {
        super(view, listener);
    }

    @Override
    public void populateHeaderView(SocialObject social) {
        int textColor = colorMap.getColor(ColorMap.TextColor.SECONDARY);
        long featureId = social.featureId;
        Application application = (Application)context.getApplicationContext();

        // The feature is looked up by featureId in the active gathering's configuration. Its label
        // and icon stand in for the author, with the icon tinted in the secondary text colour.
        Feature feature = application.getActiveGathering().getConfiguration().getFeatures().get(featureId);

        authorNameView.setText(feature.getLabel());
        authorImageView.setImageResource(feature.getIconDrawableId(context));
        authorImageView.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
        authorImageView.setVisibility(View.VISIBLE);

        if (social.createdAt != null) {
            createdAtView.setText(social.createdAt);
        }
    }

    @Override
    public void populateBodyText(SocialObject social) {
        // Body text here is the title, not text, and the view is hidden when the title is null.
        if (social.title != null) {
            textView.setText(social.title);
            textView.setVisibility(View.VISIBLE);
        }
        else {
            textView.setVisibility(View.GONE);
        }
    }
}
