/*
 * Binds the comment_embedded_layout layout, which pairs a scrolling list with a footer area
 * holding a text input and a send button. The root is a LinearLayout. The list is found under the
 * platform list ID but typed as StaticHeaderListView. bind looks up all four children in order and
 * throws naming the first one missing. The typed fields give callers direct access to the input
 * text and the button without further lookups.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.StaticHeaderListView;

public final class CommentEmbeddedLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout footerAnchor;

    /**
     * Found through android.R.id.list, yet cast to StaticHeaderListView, so the layout must use
     * that widget type under the platform ID.
     */
    @NonNull
    public final StaticHeaderListView list;

    @NonNull
    public final EditText newCommentText;

    @NonNull
    public final Button sendButton;

    private CommentEmbeddedLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout footerAnchor, @NonNull StaticHeaderListView list, @NonNull EditText newCommentText, @NonNull Button sendButton) {
        this.rootView = rootView;
        this.footerAnchor = footerAnchor;
        this.list = list;
        this.newCommentText = newCommentText;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentEmbeddedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentEmbeddedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here leaves attaching to the explicit branch below, so bind always
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.comment_embedded_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentEmbeddedLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in the order footer anchor, list, comment text, send button. The first null
        // breaks out with id set to that view.
        int id;
        missingId: {
            id = R.id.footer_anchor;
            RelativeLayout footerAnchor = rootView.findViewById(id);
            if (footerAnchor == null) {
                break missingId;
            }

            // This ID comes from the android package, while the other three come from the app's
            // own resources. Error messages for this view therefore show a platform resource name.
            id = android.R.id.list;
            // A plain ListView at this ID would throw ClassCastException here instead of the
            // missing-view exception.
            StaticHeaderListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.new_comment_text;
            EditText newCommentText = rootView.findViewById(id);
            if (newCommentText == null) {
                break missingId;
            }

            id = R.id.send_button;
            Button sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass. All four children are
            // confirmed non-null by this point.
            return new CommentEmbeddedLayoutBinding((LinearLayout) rootView, footerAnchor, list,
                    newCommentText, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
