/*
 * Tells DiffUtil how two lists of SocialObject differ. Rows are matched by entityId and counted as
 * unchanged when approval, like count and the sizes of their comment and media lists agree.
 */
package com.zenmebex.android.data;

import androidx.recyclerview.widget.DiffUtil;

import com.zenmebex.android.view_models.SocialObject;

import java.util.List;

public class SocialArrayDiffCallback extends DiffUtil.Callback {

  private final List<SocialObject> oldObjects;
  private final List<SocialObject> newObjects;

  public SocialArrayDiffCallback(List<SocialObject> oldObjects, List<SocialObject> newObjects) {
    this.oldObjects = oldObjects;
    this.newObjects = newObjects;
  }

  @Override
  public int getOldListSize() {
    return oldObjects.size();
  }

  @Override
  public int getNewListSize() {
    return newObjects.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    final SocialObject oldObject = oldObjects.get(oldItemPosition);
    final SocialObject newObject = newObjects.get(newItemPosition);
    // Uses equals, so two distinct but equal entityId values still match.
    return oldObject.entityId.equals(newObject.entityId);
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    final SocialObject oldObject = oldObjects.get(oldItemPosition);
    final SocialObject newObject = newObjects.get(newItemPosition);

    boolean sameApproval = oldObject.approved.equals(newObject.approved);
    boolean sameLikeCount = oldObject.likeCount.equals(newObject.likeCount);

    // Comments and media are compared by count only, so an edited comment that keeps the same
    // count is not reported as a change.
    boolean sameComments = oldObject.comments.size() == newObject.comments.size();
    boolean sameMediaObjects = oldObject.mediaObjects.size() == newObject.mediaObjects.size();

    return sameApproval && sameLikeCount && sameMediaObjects && sameComments;
  }

  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // The base method returns null, so changed rows are rebound in full rather than with a partial
    // payload.
    return super.getChangePayload(oldItemPosition, newItemPosition);
  }
}
