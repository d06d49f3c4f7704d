/*
 * Binds attendee_view, a ScrollView-rooted screen with avatar, name, job title, organization and
 * category term texts, a header with separator, field containers, a CustomFieldsView, HTML and
 * plain text biography views, a StaticHeaderListView of links and a RelativeLayout social
 * container. inflate constructs the tree and calls bind, which resolves fourteen ids in
 * alphabetical order of field name and takes scrollView from the root between link_list and
 * social_list_fragment. Both biography views are required by bind, HTML and plain text alike, and
 * the first absent id aborts the whole binding.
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
import com.zenmebex.android.widget.CustomFieldsView;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

public final class AttendeeViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WebImageView attendeeAvatar;

  @NonNull
  public final TextView attendeeCategoryTerms;

  @NonNull
  public final LinearLayout attendeeFields;

  @NonNull
  public final TextView attendeeJobTitle;

  @NonNull
  public final LinearLayout attendeeLayout;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final TextView attendeeOrganization;

  @NonNull
  public final CustomFieldsView customFields;

  @NonNull
  public final LinearLayout header;

  /**
   * Held as a plain View because bind only needs it to exist; any view type with this id satisfies
   * the lookup.
   */
  @NonNull
  public final View headerSeparator;

  @NonNull
  public final WebView htmlBiography;

  /**
   * Declared with the StaticHeaderListView type, so the view with id link_list must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StaticHeaderListView linkList;

  /**
   * Same object as rootView, exposed under a second name; bind sets it by casting the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Despite the name, this is a RelativeLayout looked up by id; bind checks only that it exists
   * and attaches nothing to it.
   */
  @NonNull
  public final RelativeLayout socialListFragment;

  @NonNull
  public final TextView textBiography;

  private AttendeeViewBinding(@NonNull ScrollView rootView, @NonNull WebImageView attendeeAvatar,
      @NonNull TextView attendeeCategoryTerms, @NonNull LinearLayout attendeeFields,
      @NonNull TextView attendeeJobTitle, @NonNull LinearLayout attendeeLayout,
      @NonNull TextView attendeeName, @NonNull TextView attendeeOrganization,
      @NonNull CustomFieldsView customFields, @NonNull LinearLayout header,
      @NonNull View headerSeparator, @NonNull WebView htmlBiography,
      @NonNull StaticHeaderListView linkList, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout socialListFragment, @NonNull TextView textBiography) {
    this.rootView = rootView;
    this.attendeeAvatar = attendeeAvatar;
    this.attendeeCategoryTerms = attendeeCategoryTerms;
    this.attendeeFields = attendeeFields;
    this.attendeeJobTitle = attendeeJobTitle;
    this.attendeeLayout = attendeeLayout;
    this.attendeeName = attendeeName;
    this.attendeeOrganization = attendeeOrganization;
    this.customFields = customFields;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.htmlBiography = htmlBiography;
    this.linkList = linkList;
    this.scrollView = scrollView;
    this.socialListFragment = socialListFragment;
    this.textBiography = textBiography;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the ScrollView itself; if attachToParent is
    // true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.attendee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attendee_avatar;
      // Lookups proceed in alphabetical order of field name; that order, not position in the
      // layout, decides which id the error reports when several are missing.
      WebImageView attendeeAvatar = rootView.findViewById(id);
      if (attendeeAvatar == null) {
        break missingId;
      }

      id = R.id.attendee_category_terms;
      TextView attendeeCategoryTerms = rootView.findViewById(id);
      if (attendeeCategoryTerms == null) {
        break missingId;
      }

      id = R.id.attendee_fields;
      LinearLayout attendeeFields = rootView.findViewById(id);
      if (attendeeFields == null) {
        break missingId;
      }

      id = R.id.attendee_job_title;
      TextView attendeeJobTitle = rootView.findViewById(id);
      if (attendeeJobTitle == null) {
        break missingId;
      }

      id = R.id.attendee_layout;
      LinearLayout attendeeLayout = rootView.findViewById(id);
      if (attendeeLayout == null) {
        break missingId;
      }

      id = R.id.attendee_name;
      TextView attendeeName = rootView.findViewById(id);
      if (attendeeName == null) {
        break missingId;
      }

      id = R.id.attendee_organization;
      TextView attendeeOrganization = rootView.findViewById(id);
      if (attendeeOrganization == null) {
        break missingId;
      }

      id = R.id.custom_fields;
      CustomFieldsView customFields = rootView.findViewById(id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = rootView.findViewById(id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.html_biography;
      WebView htmlBiography = rootView.findViewById(id);
      if (htmlBiography == null) {
        break missingId;
      }

      id = R.id.link_list;
      StaticHeaderListView linkList = rootView.findViewById(id);
      if (linkList == null) {
        break missingId;
      }

      // The root is cast here without touching id, so a root that is not a ScrollView fails with
      // ClassCastException only after the twelve preceding lookups have succeeded and before
      // social_list_fragment is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.social_list_fragment;
      RelativeLayout socialListFragment = rootView.findViewById(id);
      if (socialListFragment == null) {
        break missingId;
      }

      id = R.id.text_biography;
      TextView textBiography = rootView.findViewById(id);
      if (textBiography == null) {
        break missingId;
      }

      // Arguments are positional and must match the parameter list, since several share the type
      // TextView or LinearLayout and a swapped pair would still compile.
      return new AttendeeViewBinding((ScrollView) rootView, attendeeAvatar, attendeeCategoryTerms,
          attendeeFields, attendeeJobTitle, attendeeLayout, attendeeName, attendeeOrganization,
          customFields, header, headerSeparator, htmlBiography, linkList, scrollView,
          socialListFragment, textBiography);
    }
    // Example: if link_list and text_biography are both absent, the block breaks at link_list, so
    // the message names link_list and text_biography is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
