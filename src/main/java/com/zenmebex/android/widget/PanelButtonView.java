/*
 * Tile that shows a feature's tinted icon and label, opens the feature when tapped, and overlays a
 * red count badge loaded in the background. The constructor builds the icon and label and, when
 * the feature supplies a badge loader, registers this view as callbacks with the activity's
 * LoaderManager. setSize then lays out the icon and label in a container. onLoadFinished reads the
 * first column of the cursor's first row and replaces any earlier badge. A badge appears only
 * after setSize has run, because it is added to containerLayout.
 */
package com.zenmebex.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.activities.FeatureActivity;
import com.zenmebex.android.data.configuration.Feature;
import com.zenmebex.android.util.BroadcastUtils;
import com.zenmebex.android.util.UI;

import java.util.Random;

public class PanelButtonView extends RelativeLayout implements LoaderManager.LoaderCallbacks<Cursor> {

  Feature feature;
  TextView label;
  ImageView icon;
  RelativeLayout containerLayout;
  View badgeAnchor;
  TextView badge;

  public PanelButtonView(Context context) {
    super(context);
  }

  @SuppressLint("ResourceType")
  public PanelButtonView(Context context, final Feature feature, int textColor) {
    super(context);

    this.feature = feature;

    this.removeAllViews();

    int featureIconDrawableId = feature.getIconDrawableId(this.getContext());
    this.icon = new ImageView(this.getContext());
    this.icon.setImageResource(featureIconDrawableId);
    // SRC_ATOP paints the text colour only where the icon is opaque, so the icon keeps its shape.
    this.icon.getDrawable().setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);

    this.label = new TextView(context);
    this.label.setMaxLines(2);
    this.label.setTextColor(textColor);
    this.label.setGravity(Gravity.CENTER);
    this.label.setText(feature.getLabel());
    this.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

    this.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openFeature();
      }
    });

    // This loader only tests whether the feature has a badge; initLoader obtains the real one
    // through onCreateLoader.
    Loader badgeLoader = feature.createBadgeLoader(this.getContext(), ((Activity)this.getContext()).getGDApplication().getActiveGathering());

    if (badgeLoader != null) {
      int loaderId = ((Activity) this.getContext()).generateLoaderId();
      ((Activity) this.getContext()).getLoaderManagerInstance().initLoader(loaderId, null, this);
    }
  }

  /**
   * A local ACTION_SWITCH_FEATURE broadcast goes out before the feature's activity is started with
   * its type and id.
   */
  void openFeature() {
    Intent featureSwitch = new Intent();
    featureSwitch.setAction(FeatureActivity.ACTION_SWITCH_FEATURE);

    BroadcastUtils.sendLocal(this.getContext(), featureSwitch);

    Intent intent = new Intent(this.getContext(), feature.getActivityClass());
    intent.putExtra("feature_type", feature.getType());
    intent.putExtra("feature_id", feature.getId());
    this.getContext().startActivity(intent);
  }

  public void setSize(int width, int height) {

    // If 18dp is 36px, a height of 100 gives iconSize 64 and labelSize 32, and labelSize becomes
    // the icon row's height.
    int iconSize = height - UI.dpToPx(getContext(), 18);
    int labelSize = iconSize / 2;
    this.setLayoutParams(new LayoutParams(width, height));

    containerLayout = new RelativeLayout(this.getContext());
    containerLayout.setPadding(0, UI.dpToPx(this.getContext(), 8), 0, 0);

    RelativeLayout.LayoutParams relativeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    containerLayout.setLayoutParams(relativeLayoutParams);

    RelativeLayout imageLayout = new RelativeLayout(this.getContext());
    RelativeLayout.LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, labelSize);
    Random rand = new Random();
    // A random id from 12000 to 32000 gives the icon row an id, so the label row can be placed
    // BELOW it.
    int  n = rand.nextInt(20001) + 12000;
    imageLayout.setId(n);
    imageLayout.setLayoutParams(imageLayoutParams);
    imageLayout.addView(this.icon);

    LayoutParams iconParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    iconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    this.icon.setLayoutParams(iconParams);

    RelativeLayout labelLayout = new RelativeLayout(this.getContext());
    RelativeLayout.LayoutParams labelLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    labelLayoutParams.addRule(RelativeLayout.BELOW, imageLayout.getId());
    labelLayout.setLayoutParams(labelLayoutParams);

    labelLayout.addView(this.label);

    // The label is a fixed 99px tall.
    LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, 99);
    this.label.setLayoutParams(labelParams);

    containerLayout.addView(imageLayout);
    containerLayout.addView(labelLayout);

    this.addView(containerLayout);
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    return feature.createBadgeLoader(this.getContext(), ((Activity)this.getContext()).getGDApplication().getActiveGathering());
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    // Removes the previous badge and its anchor, so repeated loads do not stack badges.
    if (badge != null) {
      containerLayout.removeView(badgeAnchor);
      containerLayout.removeView(badge);
    }
    // An empty cursor gives null, and a count of "0" is also treated as no badge.
    String count = cursor.moveToFirst() ? cursor.getString(0) : null;

    if ("0".equals(count)) {
      count = null;
    }

    if (count != null) {

      // A zero-size anchor centred in the container puts the badge just right of the centre, 6dp
      // across and 10dp down.
      LayoutParams iconLayoutParams =
          new LayoutParams(0, 0);
      iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

      View iconView = new View(getContext());

      Random rand = new Random();
      // The anchor's random id is drawn from 32000 to 64000, a range separate from the icon row's
      // ids.
      int  n = rand.nextInt(32001) + 32000;
      iconView.setId(n);

      LayoutParams badgeLayoutParams =
          new LayoutParams(
              LayoutParams.WRAP_CONTENT,
              LayoutParams.WRAP_CONTENT);
      badgeLayoutParams.setMargins(
          UI.dpToPx(getContext(), 6),
          UI.dpToPx(getContext(), 10),
          0, 0);
      badgeLayoutParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());

      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(Color.RED);
      // A 50px corner radius rounds the red background into a pill behind the count.
      drawable.setCornerRadius(50);

      TextView badgeTextView = new TextView(getContext());
      badgeTextView.setPadding(
          UI.dpToPx(getContext(), 4),
          UI.dpToPx(getContext(), 1),
          UI.dpToPx(getContext(), 4),
          UI.dpToPx(getContext(), 2));
      badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      badgeTextView.setTypeface(Typeface.DEFAULT_BOLD);
      badgeTextView.setBackgroundDrawable(drawable);
      badgeTextView.setTextColor(Color.WHITE);

      badgeTextView.setText(count);

      // Before setSize there is no container, so nothing is added and badge stays unset.
      if (containerLayout != null) {
        containerLayout.addView(iconView, iconLayoutParams);
        containerLayout.addView(badgeTextView, badgeLayoutParams);
        badgeAnchor = iconView;
        badge = badgeTextView;
      }
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {

  }
}
