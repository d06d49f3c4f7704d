/*
 * Panel that inflates its layout and hosts a SocialPanelListFragment, configured from the active
 * gathering's "activity_feed" feature and this panel's settings. The constructor gathers the item
 * limit, feature ids, liking flag and a map of display options into a Bundle, then adds the
 * fragment into R.id.social_list_fragment. The context must be a HomeActivity, since it is cast to
 * one to reach the application and the fragment manager.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenmebex.android.Fragment;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.HomeActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.SocialFeature;
import com.zenmebex.android.fragments.SocialPanelListFragment;

import java.util.HashMap;

public class PanelActivityFeedView extends PanelView {

  public PanelActivityFeedView(Context context){
    super(context);
  }

  public PanelActivityFeedView(Context context, PhonePanel panel, ViewGroup rootView, ColorMap colorMap){
    super(context, panel, rootView, colorMap);
    this.setOrientation(LinearLayout.VERTICAL);

    LayoutInflater inflater = LayoutInflater.from(context);
    ViewGroup mainLayout = (ViewGroup) inflater.inflate(R.layout.panel_activity_feed_view, rootView, false);
    this.addView(mainLayout);

    HomeActivity activity = (HomeActivity) context;
    Gathering gathering = activity.getGDApplication().getActiveGathering();
    // The feature must be configured under "activity_feed" as a SocialFeature, or the cast or the
    // calls below fail.
    SocialFeature feature = (SocialFeature) gathering.getConfiguration().getFeatures().get("activity_feed");

    boolean allowLike = feature.allowLiking();

    String[] featureIds = feature.featureIds();
    // Defaults to 10 items unless the panel has a displayLimit setting, e.g. 25.
    int limit = 10;

    if (getSettingValue("displayLimit") != null) {
      limit = getSettingValue("displayLimit").getAsInt();
    }

    // All values are strings; background_alpha and allow_creating are always set, and label and
    // colours only when non-empty. HashMap is Serializable, so it can go into the Bundle.
    HashMap<String, String> hashMap = new HashMap<>();

    hashMap.put("background_alpha", String.valueOf(panel.background_alpha));
    hashMap.put("allow_creating", String.valueOf(feature.allowCreating()));

    if (panel.label != null && !panel.label.isEmpty()) {
      hashMap.put("label", panel.label);
    }

    if (panel.background_color != null && !panel.background_color.isEmpty()) {
      hashMap.put("background_color", panel.background_color);
    }

    if (panel.primary_text_color != null && !panel.primary_text_color.isEmpty()) {
      hashMap.put("primary_text_color", panel.primary_text_color);
    }


    Fragment socialFragment = new SocialPanelListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("limit", limit);
    bundle.putStringArray("featureIds", featureIds);
    bundle.putBoolean("allowLiking", allowLike);
    bundle.putSerializable("hashMap", hashMap);

    socialFragment.setArguments(bundle);

    // The transaction targets a container id inside the inflated layout, which was added to this
    // view above.
    activity.getSupportFragmentManager()
        .beginTransaction()
        .add(R.id.social_list_fragment, socialFragment, null)
        .commit();
  }

  @Override
  void setupBackground(View layout) {
    // Keeps the whole panel transparent, whatever layout is passed in.
    this.setBackgroundColor(Color.TRANSPARENT);
  }
}
