/*
 * Binds a SocialObject to a feed card. The constructor finds the card's views, colours the text,
 * like icon, card and header from the hosting Activity's palette, and makes the whole card
 * clickable. populateView stores the object and then fills the header, body text, comments, media
 * and likes in turn. Subclasses can override single steps, as ResourceViewHolder does with the
 * header and body. The like step wires a tap that toggles the like through the object itself, then
 * redraws the heart and count from the stored object.
 */
package com.zenmebex.android.view_models;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.RecyclerViewClickListener;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.WebImageView;

import java.util.ArrayList;

public class SocialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Shared with subclasses, which use context and colorMap in their own populate steps.
     */
    protected Context context;
    /**
     * Set by populateView; updateLikeView reads the like state from here rather than from any
     * argument.
     */
    protected SocialObject socialObject;
    protected ColorMap colorMap;

    private RecyclerViewClickListener listener;

    public FrameLayout parentView;

    public LinearLayout headerView;
    public TextView authorNameView;
    public TextView createdAtView;
    public WebImageView authorImageView;

    public ViewGroup likeContainer;
    public ImageView likeImageView;
    public TextView likeCountView;

    public TextView textView;
    public WebImageView photoImageView;
    public ImageView videoPlayImageView;
    public LinearLayout commentsView;

    public SocialViewHolder(View view, RecyclerViewClickListener listener) {
        super(view);

        context = view.getContext();
        // With no context the holder keeps a null palette, listener and views.
        if (context == null) {
            return;
        }

        this.listener = listener;
        colorMap = ((Activity)context).getGatheringDesign().getColors();

        parentView = view.findViewById(R.id.parent_view);

        headerView = view.findViewById(R.id.header_view);
        authorNameView = view.findViewById(R.id.author_name);
        authorImageView = view.findViewById(R.id.author_image);
        createdAtView = view.findViewById(R.id.created_at);

        likeContainer = view.findViewById(R.id.like_container);
        likeImageView = view.findViewById(R.id.like_image);
        likeCountView = view.findViewById(R.id.like_count);

        textView = view.findViewById(R.id.text);
        photoImageView = view.findViewById(R.id.photo_image);
        videoPlayImageView = view.findViewById(R.id.video_play_image);
        commentsView = view.findViewById(R.id.comments);

        UI.setTextColor(colorMap, authorNameView, ColorMap.TextColor.SECONDARY);
        UI.setTextColor(colorMap, createdAtView, ColorMap.TextColor.SECONDARY);

        UI.setTextColor(colorMap, likeCountView, ColorMap.TextColor.PRIMARY);
        UI.setTextColor(colorMap, textView, ColorMap.TextColor.PRIMARY);

        int color = colorMap.getColor(ColorMap.TextColor.PRIMARY);
        likeImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        int bgColor = colorMap.getColor("bg");
        parentView.setBackgroundColor(bgColor);

        boolean isLightColor = UI.isLightColor(bgColor);
        // The header strip is the background shifted by 0.15, with the lightness test passed in so
        // the shift can depend on whether the background is light.
        int headerColor = UI.offsetColor(bgColor, 0.15f, isLightColor);
        headerView.setBackgroundColor(headerColor);

        view.setOnClickListener(this);
    }

    public void populateView(SocialObject social) {
        // Must be stored before populateLikes runs, because its updateLikeView reads this field.
        socialObject = social;

        populateHeaderView(social);
        populateBodyText(social);
        populateComments(social);
        populateMedia(social);
        populateLikes(social);
    }

    public void populateHeaderView(SocialObject social) {
        if (social.authorImageUrl != null) {
            authorImageView.setImageURL(social.authorImageUrl);
            authorImageView.setVisibility(View.VISIBLE);
        } else {
            authorImageView.setVisibility(View.GONE);
        }

        authorNameView.setText(social.authorName);

        // A non-null title replaces the author name in the name slot.
        if (social.title != null) {
            authorNameView.setText(social.title);
        }

        createdAtView.setText(social.createdAt);
    }

    public void populateBodyText(SocialObject social) {
        if (social.text != null) {
            textView.setText(social.text);
            textView.setVisibility(View.VISIBLE);
        }
        else {
            textView.setVisibility(View.GONE);
        }
    }

    public void populateLikes(final SocialObject social) {
        // Likes show only when they are allowed and the item is not itself a comment.
        if (social.allowLikes && !social.kind.equals("comment")) {
            likeContainer.setVisibility(View.VISIBLE);
            likeImageView.setVisibility(View.VISIBLE);
            likeCountView.setVisibility(View.VISIBLE);

            // The listener is replaced on every bind, so a recycled holder toggles the object it
            // now shows. updateLikeCount changes liked and likeCount on that object before the
            // view is redrawn from it.
            likeImageView.setOnClickListener(view -> {
                social.updateLikeCount(context);
                updateLikeView();
            });
            updateLikeView();
        }

        else {
            likeContainer.setVisibility(View.GONE);
            likeImageView.setVisibility(View.GONE);
            likeCountView.setVisibility(View.GONE);
        }
    }

    private void updateLikeView() {
        String resourceName = "heart";
        if (socialObject.liked) {
            resourceName = "solid_heart";
        }
        // The heart drawable is looked up by name. getIdentifier returns 0 when no such drawable
        // exists, and then the previous image is kept.
        int likeResourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        if (likeResourceId > 0) {
            likeImageView.setImageResource(likeResourceId);
        }

        // The noun follows the number: 1 gives "1" plus the singular label and 5 gives "5" plus
        // the plural, while null or 0 shows the verb label instead.
        if (socialObject.likeCount != null && socialObject.likeCount > 0)  {
            String plural = context.getResources().getString(R.string.label_like_plural_noun);
            String singular = context.getResources().getString(R.string.label_like_singular_noun);
            String likeCountText = String.format("%s %s", socialObject.likeCount, (socialObject.likeCount > 1 ? plural:singular));
            likeCountView.setText(likeCountText);
        }
        else {
            String likeText = context.getResources().getString(R.string.label_like_verb);
            likeCountView.setText(likeText);
        }
    }

    public void populateMedia(SocialObject social) {
        // Only the first attached media object is shown, matching attachMedia, which attaches at
        // most one. A thumbnail needs smallImageUrl, and the play badge also needs videoUrl.
        if (social.mediaObjects.size() > 0 ) {
            MediaObject mediaObject = social.mediaObjects.get(0);

            if (mediaObject.smallImageUrl != null) {
                photoImageView.setImageURL(mediaObject.smallImageUrl);
                photoImageView.setVisibility(View.VISIBLE);

                if (mediaObject.videoUrl != null) {
                    videoPlayImageView.setVisibility(View.VISIBLE);
                }
                else {
                    videoPlayImageView.setVisibility(View.GONE);
                }
            } else {
                photoImageView.setVisibility(View.GONE);
                videoPlayImageView.setVisibility(View.GONE);
            }

        } else {
            photoImageView.setVisibility(View.GONE);
            videoPlayImageView.setVisibility(View.GONE);
        }
    }

    public void populateComments(SocialObject social) {
        if (colorMap != null && social.comments.size() > 0) {
            SocialObject comment;

            // Clearing first keeps rows from an earlier bind out of a recycled holder.
            commentsView.removeAllViews();

            ArrayList<SocialObject> comments = new ArrayList<>(3);

            // Copies at most the first three comments, so 5 comments give 3 rows and 2 comments
            // give 2.
            for(int i=0; i<3; i++) {
                if (social.comments.size() > i) {
                    comments.add(social.comments.get(i));
                }
            }

            for (int i = 0; i < comments.size(); i++) {
                comment = comments.get(i);

                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

                // Each row reads as the author name and a space in the tertiary colour, followed
                // by the short text in the primary colour.
                SpannableString authorName = new SpannableString(comment.authorName + " ");
                SpannableString commentText = new SpannableString(comment.shortText);

                authorName.setSpan(new ForegroundColorSpan(colorMap.getColor(ColorMap.TextColor.TERTIARY.colorName)),
                        0, authorName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                commentText.setSpan(new ForegroundColorSpan(colorMap.getColor(ColorMap.TextColor.PRIMARY.colorName)),
                        0, commentText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spanBuilder.append(authorName);
                spanBuilder.append(commentText);

                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row is a 16sp TextView with a bottom margin taken from the dimen_4dp
                // resource.
                int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                viewParams.setMargins(0, 0, 0, bottomMargin);

                TextView commentView = new TextView(context);
                commentView.setLayoutParams(viewParams);
                commentView.setTypeface(null, Typeface.NORMAL);
                commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                commentView.setText(spanBuilder, TextView.BufferType.SPANNABLE);

                commentsView.addView(commentView);
            }

            commentsView.setVisibility(View.VISIBLE);
        }
        else {
            commentsView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Reports the adapter position at the moment of the tap, not the one at bind time.
        listener.onClick(view, getAdapterPosition());
    }
}
