/*
 * Shows the panel's configured images as pages of a PanelPagingView, one image per page. setupData
 * fills imageData from the "images" setting, and the pager height is then set to fit the tallest
 * image at the slide width. When there is more than one image, the current page index is saved on
 * detach to the "application" shared preferences under a key for each panel id, and restored in
 * the constructor. Images that carry a link open it in a viewer app when tapped.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.PreferencesHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PanelImageView extends PanelPagingView {
    /**
     * It has no initializer, so a list filled during the superclass constructor is not reset
     * afterwards. setupData creates it on first use.
     */
    List<ImageData> imageData;
    private String pageIndexKey;

    public PanelImageView(Context context) {
        super(context);
    }

    public PanelImageView(Context context, PhonePanel phonePanel, ViewGroup root, ColorMap colorMap) {
        super(context, phonePanel, root, colorMap, 1);
        // imageData must already be filled here, because getHeightOfPager iterates over it right
        // after the super constructor.
        super.setHeightInPixels(getHeightOfPager(context));
        this.pageIndexKey = "panelImageIndex-" + phonePanel.id;
        // The index is restored only for more than one image, and only while it is still in range.
        // A saved 4 with three images now is ignored, leaving the pager on its default page.
        if (this.getNumberOfItems() > 1) {
            final SharedPreferences globalPreferences = context.getSharedPreferences("application", Context.MODE_PRIVATE);
            final PreferencesHelper preferencesHelper = new PreferencesHelper(this.getContext(), globalPreferences);
            int lastIndex = preferencesHelper.getInt(this.pageIndexKey);
            if (this.getNumberOfItems() > lastIndex) {
                viewPager.setCurrentItem(lastIndex, false);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The index is committed on detach, so the next view for the same panel id reopens on this
        // page.
        if (this.getNumberOfItems() > 1) {
            int index = viewPager.getCurrentItem();
            final SharedPreferences globalPreferences = this.getContext().getSharedPreferences("application", Context.MODE_PRIVATE);
            final PreferencesHelper preferencesHelper = new PreferencesHelper(this.getContext(), globalPreferences);
            preferencesHelper.put(this.pageIndexKey, index);
            preferencesHelper.commit();
        }
    }

    /**
     * The slide width is the shorter screen side minus any positive left and right margins. Each
     * image's height at that width is the width divided by its aspect ratio, rounded up, and the
     * tallest one wins. For example, 1080x1920 with 16+16 margins gives 1048, and a 3:4 image
     * gives 1048 / 0.75 = 1397.33, which rounds to 1398. An empty list returns 0.
     * LinearLayout.LayoutParams must already be set on this view.
     */
    int getHeightOfPager(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
        int margin = 0;
        if (layoutParams.rightMargin > 0) {
            margin += layoutParams.rightMargin;
        }
        if (layoutParams.leftMargin > 0) {
            margin += layoutParams.leftMargin;
        }

        int slideSize = Math.min(width, height) - margin;

        float tallestSide = 0;
        for (int i = 0; i < imageData.size(); i++) {
            float aspectSlideHeight = (float) Math.ceil(slideSize / imageData.get(i).aspectRatio());
            tallestSide = Math.max(tallestSide, aspectSlideHeight);
        }

        return (int) tallestSide;
    }

    @Override
    void setupData(PhonePanel phonePanel) {
        if (imageData == null) {
            imageData = new ArrayList<>();
        }

        JsonElement array = getSettingValue("images");
        if (array != null) {
            JsonArray imagesDataArray = array.getAsJsonArray();

            for (int i = 0; i < imagesDataArray.size(); i++) {
                ImageData imageData = new ImageData((JsonObject) imagesDataArray.get(i));
                this.imageData.add(imageData);
            }
        }
    }

    @Override
    public boolean fadeAnimation() {
        // Fading is on unless a "fade" setting is present and false.
        return (getSettingValue("fade") != null) ? getSettingValue("fade").getAsBoolean() : true;
    }

    @Override
    int getNumberOfItems() {
        // Returns 0 before setupData has created the list.
        return imageData == null ? 0 : imageData.size();
    }

    class ImageData {

        public String url;
        public float width;
        public float height;
        public String link;

        /**
         * url, width and height are required. link stays null when it is absent or JSON null,
         * which createImageView uses to decide whether to make the image clickable.
         */
        ImageData(JsonObject image) {
            this.url = image.get("url").getAsString();
            this.width = image.get("width").getAsFloat();
            this.height = image.get("height").getAsFloat();
            if (image.get("link") != JsonNull.INSTANCE  && image.get("link") != null) {
                this.link = image.get("link").getAsString();
            }
        }

        float aspectRatio() {
            return this.width / this.height;
        }
    }

    /**
     * The link is stored as a tag under the view's id and read back in the click handler. If no
     * app resolves the ACTION_VIEW intent, a toast is shown instead of starting an activity.
     */
    public WebImageView createImageView(final Context context, String url, String link) {
        WebImageView webImageView = new WebImageView(context);
        webImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webImageView.setImageURL(url);
        if (link != null) {
            int id = webImageView.getId();
            webImageView.setTag(id, link);
            webImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PackageManager packageManager = context.getPackageManager();
                    String link = (String) view.getTag(view.getId());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    if (intent.resolveActivity(packageManager) != null) {
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, R.string.no_browser_app, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        return webImageView;
    }

    @Override
    ViewGroup generateView(ViewGroup container, int position) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageData imageAtPosition = imageData.get(position);
        WebImageView webImageView = createImageView(getContext(), imageAtPosition.url, imageAtPosition.link);
        linearLayout.addView(webImageView);
        return linearLayout;
    }
}
