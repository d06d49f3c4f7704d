/*
 * Holds typed references to the speaker_view layout: a ScrollView root, exposed again as
 * scrollView, that contains the speaker's image, name, job title, kind and organization, a WebView
 * for the bio, layouts for fields and overall layout, and a RelativeLayout with the
 * social_list_fragment id. The inflate overloads inflate the layout, attach it by hand when asked,
 * and call bind. bind takes the root as the scroll view, then finds nine children by id, and
 * throws naming the first missing one unless all are present.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class SpeakerViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout socialListFragment;

  @NonNull
  public final WebView speakerBio;

  @NonNull
  public final LinearLayout speakerFields;

  @NonNull
  public final WebImageView speakerImage;

  @NonNull
  public final TextView speakerJobTitle;

  @NonNull
  public final TextView speakerKind;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final TextView speakerOrganization;

  private SpeakerViewBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout socialListFragment, @NonNull WebView speakerBio,
      @NonNull LinearLayout speakerFields, @NonNull WebImageView speakerImage,
      @NonNull TextView speakerJobTitle, @NonNull TextView speakerKind,
      @NonNull LinearLayout speakerLayout, @NonNull TextView speakerName,
      @NonNull TextView speakerOrganization) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.socialListFragment = socialListFragment;
    this.speakerBio = speakerBio;
    this.speakerFields = speakerFields;
    this.speakerImage = speakerImage;
    this.speakerJobTitle = speakerJobTitle;
    this.speakerKind = speakerKind;
    this.speakerLayout = speakerLayout;
    this.speakerName = speakerName;
    this.speakerOrganization = speakerOrganization;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false in the inflater and done below; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.speaker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The scroll view is the root itself, taken by cast before any lookup, so it has no id
      // check; a root that is not a ScrollView throws ClassCastException before any missing-id
      // error, and a null root passes this cast and fails on the first findViewById call.
      ScrollView scrollView = (ScrollView) rootView;

      // The nine lookups run from social_list_fragment through speaker_organization in the listed
      // order; if both speaker_bio and speaker_name were absent, the message would name
      // speaker_bio.
      id = R.id.social_list_fragment;
      RelativeLayout socialListFragment = rootView.findViewById(id);
      if (socialListFragment == null) {
        break missingId;
      }

      id = R.id.speaker_bio;
      // A view with the speaker_bio id must be a WebView or a subclass; any other class throws
      // ClassCastException on assignment.
      WebView speakerBio = rootView.findViewById(id);
      if (speakerBio == null) {
        break missingId;
      }

      id = R.id.speaker_fields;
      LinearLayout speakerFields = rootView.findViewById(id);
      if (speakerFields == null) {
        break missingId;
      }

      id = R.id.speaker_image;
      WebImageView speakerImage = rootView.findViewById(id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.speaker_job_title;
      TextView speakerJobTitle = rootView.findViewById(id);
      if (speakerJobTitle == null) {
        break missingId;
      }

      id = R.id.speaker_kind;
      TextView speakerKind = rootView.findViewById(id);
      if (speakerKind == null) {
        break missingId;
      }

      id = R.id.speaker_layout;
      LinearLayout speakerLayout = rootView.findViewById(id);
      if (speakerLayout == null) {
        break missingId;
      }

      id = R.id.speaker_name;
      TextView speakerName = rootView.findViewById(id);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.speaker_organization;
      TextView speakerOrganization = rootView.findViewById(id);
      if (speakerOrganization == null) {
        break missingId;
      }

      // rootView and scrollView are passed as the same object, so both fields refer to one view.
      return new SpeakerViewBinding((ScrollView) rootView, scrollView, socialListFragment,
          speakerBio, speakerFields, speakerImage, speakerJobTitle, speakerKind, speakerLayout,
          speakerName, speakerOrganization);
    }
    // Reached only through a break; getResourceName gives the readable name of the failing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
