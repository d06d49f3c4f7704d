/*
 * Shows a feed of SocialObject items in a RecyclerView, with an optional header filled from
 * headerHash. Each position maps to a kind string, the kind maps to a layout resource used as the
 * view type, and that layout maps to a view holder class that onBindViewHolder fills. updateItems
 * replaces the list and notifies only the differences found by SocialArrayDiffCallback.
 */
package com.zenmebex.android.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.android.R;
import com.zenmebex.android.view_models.ActivityFeedHeaderViewHolder;
import com.zenmebex.android.view_models.EmptyViewHolder;
import com.zenmebex.android.view_models.ResourceViewHolder;
import com.zenmebex.android.view_models.SocialFooterViewHolder;
import com.zenmebex.android.view_models.SocialObject;
import com.zenmebex.android.view_models.SocialViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * A non-empty map turns on the header row at position 0 and is passed whole to the header view
   * holder.
   */
  public HashMap<String, String> headerHash = new HashMap<String, String>(0);
  private RecyclerViewClickListener listener;
  private List<SocialObject> socialObjects = new ArrayList<>(0);

  public SocialArrayAdapter(RecyclerViewClickListener listener) {
    this.listener = listener;
  }

  public void updateItems(List<SocialObject> socialObjects) {
    // The diff is computed before clearing because the callback holds this same list as its old
    // side; clearing first would compare against an empty list.
    DiffUtil.DiffResult diffResult =
        DiffUtil.calculateDiff(new SocialArrayDiffCallback(this.socialObjects, socialObjects));
    this.socialObjects.clear();
    this.socialObjects.addAll(socialObjects);
    // The diff counts list indices; with a header each adapter position is one further on.
    final int offset = displayHeader() ? 1 : 0;
    diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
      @Override public void onInserted(int position, int count) {
        notifyItemRangeInserted(position + offset, count);
      }

      @Override public void onRemoved(int position, int count) {
        notifyItemRangeRemoved(position + offset, count);
      }

      @Override public void onMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition + offset, toPosition + offset);
      }

      @Override public void onChanged(int position, int count, Object payload) {
        notifyItemRangeChanged(position + offset, count, payload);
      }
    });
  }

  public boolean displayHeader() {
    return headerHash != null && headerHash.size() > 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types are layout ids, so the type can be inflated directly and then matched to a holder
    // class.
    View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

    switch (viewType) {
      case R.layout.post_list_item:
      case R.layout.comment_list_item:
      case R.layout.photo_list_item:
        return new SocialViewHolder(v, listener);
      case R.layout.resource_list_item:
        return new ResourceViewHolder(v, listener);
      case R.layout.activity_feed_header_view:
        return new ActivityFeedHeaderViewHolder(v, listener);
      case R.layout.activity_feed_footer_view:
        return new SocialFooterViewHolder(v, listener);
      default:
        // Kinds with no layout of their own arrive here through empty_list_item.
        return new EmptyViewHolder(v);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    if (viewHolder instanceof SocialViewHolder) {
      SocialViewHolder vh = (SocialViewHolder) viewHolder;
      vh.populateView(getItem(position));
    } else if (viewHolder instanceof ActivityFeedHeaderViewHolder) {
      ActivityFeedHeaderViewHolder vh = (ActivityFeedHeaderViewHolder) viewHolder;
      vh.populateView(headerHash);
    } else if (viewHolder instanceof SocialFooterViewHolder) {
      SocialFooterViewHolder vh = (SocialFooterViewHolder) viewHolder;
      vh.populateView();
    }
  }

  @Override public int getItemCount() {
    return socialObjects.size();
  }

  public SocialObject getItem(int position) {
    // With a header, position 0 has no item and later positions shift down by one, so position 3
    // reads list index 2; without a header, position 3 reads index 3.
    if (displayHeader() && position <= 0) {
      return null;
    }

    if (position < 0 || position >= socialObjects.size() + (displayHeader() ? 1 : 0)) {
      return null;
    }

    return socialObjects.get(displayHeader() && position > 0 ? position - 1 : position);
  }

  public String getItemKind(int position) {
    if (displayHeader() && position <= 0) {
      return "header";
    }
    // Positions past the list size are treated as the footer.
    if (position >= socialObjects.size() + (displayHeader() ? 1 : 0)) {
      return "footer";
    }

    SocialObject socialObject = getItem(position);
    return socialObject != null ? socialObject.kind : "unknown";
  }

  /**
   * Returns a layout id rather than a small constant. Video, speaker, event, exhibitor and
   * news_story all share the resource layout, and any other kind falls back to the empty layout.
   */
  @Override public int getItemViewType(int position) {
    switch (getItemKind(position)) {
      case "header":
        return R.layout.activity_feed_header_view;
      case "footer":
        return R.layout.activity_feed_footer_view;
      case "comment":
        return R.layout.comment_list_item;
      case "photo":
        return R.layout.photo_list_item;
      case "post":
        return R.layout.post_list_item;
      case "video":
      case "speaker":
      case "event":
      case "exhibitor":
      case "news_story":
        return R.layout.resource_list_item;
      default:
        return R.layout.empty_list_item;
    }
  }
}
