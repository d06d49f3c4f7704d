/*
 * Binds the comment_footer_view layout, whose root RelativeLayout holds a list, a footer
 * container, a text input and a send button. The root is exposed twice: as getRoot and as
 * commentFooterFragment, which bind takes directly from the root instead of looking it up. The
 * remaining four children are resolved by ID in order. The binding is returned only if all of them
 * exist, otherwise the first missing ID is reported.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class CommentFooterViewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final RelativeLayout commentFooterFragment;

    @NonNull
    public final ListView list;

    @NonNull
    public final RelativeLayout newCommentFooter;

    @NonNull
    public final EditText newCommentText;

    @NonNull
    public final Button sendButton;

    private CommentFooterViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout commentFooterFragment, @NonNull ListView list, @NonNull RelativeLayout newCommentFooter, @NonNull EditText newCommentText, @NonNull Button sendButton) {
        this.rootView = rootView;
        this.commentFooterFragment = commentFooterFragment;
        this.list = list;
        this.newCommentFooter = newCommentFooter;
        this.newCommentText = newCommentText;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attachment happens below only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.comment_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentFooterViewBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root that is not a RelativeLayout throws
        // ClassCastException before any child is checked. A null root passes the cast but then
        // fails at the first findViewById with a plain NullPointerException rather than the
        // missing-view message.
        RelativeLayout commentFooterFragment = (RelativeLayout) rootView;

        int id;
        // The four lookups run in fixed order: list, footer, text, button. The first null stops
        // the search with id set to that view. If new_comment_text were missing, the send button
        // would not be searched and the message would name new_comment_text.
        missingId: {
            // The list uses the platform list ID, while the other lookups use app IDs.
            id = android.R.id.list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.new_comment_footer;
            RelativeLayout newCommentFooter = rootView.findViewById(id);
            if (newCommentFooter == null) {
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

            // The root is cast again for the rootView field and also passed as
            // commentFooterFragment, so both fields share one reference.
            return new CommentFooterViewBinding((RelativeLayout) rootView, commentFooterFragment,
                    list, newCommentFooter, newCommentText, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
