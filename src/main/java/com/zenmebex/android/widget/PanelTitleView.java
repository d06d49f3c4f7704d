/*
 * Builds a header panel from its settings, with an optional image and up to three text lines, all
 * set up once in the constructor. The image URL comes from the first entry of the "value" array in
 * the "images" setting. The image is hidden when that setting is not a JSON object, when "value"
 * is missing or null, or when the array is empty. Each text line appears only when its setting is
 * a non-empty string. The first line uses the panel's primary text color, and the second and third
 * use the color map's secondary and tertiary colors.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class PanelTitleView extends PanelView
{
    public PanelTitleView(Context context)
    {
        super(context);
    }

    public PanelTitleView(Context context, final PhonePanel panel, ViewGroup parentView, ColorMap colorMap)
    {
        super(context, panel, parentView, colorMap);
        // With attachToRoot true, inflate returns the parent it was given, so the lookups below
        // search this panel's own view tree.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.panel_title_view, this, true);

        final WebImageView image = linearLayout.findViewById(R.id.icon);
        // A missing key, a JsonNull or any value that is not an object all count as "no images".
        JsonObject images = panelSettings.get("images") instanceof JsonObject ? panelSettings.get("images").getAsJsonObject() : null;
        if( images != null ) {
            // Rules out both a missing key (Java null) and an explicit JSON null.
            if(images.get("value") != null && images.get("value") != JsonNull.INSTANCE) {
               JsonArray values = images.get("value").getAsJsonArray();
                if(values.size() > 0) {
                    JsonObject firstImage = (JsonObject) values.get(0);
                    if(firstImage != null) {
                        String imageURL = firstImage.get("url").getAsString();
                        image.setImageURL(imageURL);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        image.setVisibility(View.GONE);
                    }

                } else {
                    image.setVisibility(View.GONE);
                }
            } else {
                image.setVisibility(View.GONE);
            }
        } else {
            image.setVisibility(View.GONE);
        }

        TextView firstLine = linearLayout.findViewById(R.id.first_line);
        TextView secondLine = linearLayout.findViewById(R.id.second_line);
        TextView thirdLine = linearLayout.findViewById(R.id.third_line);

        JsonElement textFirstLine = getSettingValue("line_one");
        String firstLineData = (textFirstLine != null) ? textFirstLine.getAsString() : null;
        // An empty string hides the line the same way a missing setting does.
        if( firstLineData != null && !firstLineData.isEmpty()) {
            // This line's color is parsed from the panel's color string, while the other two lines
            // take their colors from the color map.
            firstLine.setTextColor(Color.parseColor(panel.primary_text_color));
            firstLine.setVisibility(View.VISIBLE);
            firstLine.setText(firstLineData);
        } else {
            firstLine.setVisibility(View.GONE);
        }

        JsonElement textSecondLine = getSettingValue("line_two");
        String secondLineData =(textSecondLine != null) ? textSecondLine.getAsString() : null;
        if( secondLineData != null && !secondLineData.isEmpty())  {
            secondLine.setTextColor(colorMap.getColor(ColorMap.TextColor.SECONDARY.colorName));
            secondLine.setVisibility(View.VISIBLE);
            secondLine.setText(secondLineData);
        } else {
            secondLine.setVisibility(View.GONE);
        }

        JsonElement textThirdLine = getSettingValue("line_three");
        String thirdLineData =(textThirdLine != null) ? textThirdLine.getAsString() : null;
        if( thirdLineData != null && !thirdLineData.isEmpty())  {
            thirdLine.setTextColor(colorMap.getColor(ColorMap.TextColor.TERTIARY.colorName));
            thirdLine.setVisibility(View.VISIBLE);
            thirdLine.setText(thirdLineData);
        } else {
            thirdLine.setVisibility(View.GONE);
        }
    }
}
