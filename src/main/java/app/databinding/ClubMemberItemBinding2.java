/*
 * Binds a club member card. setClubMember stores the member and raises a dirty bit, and the next
 * bind pass loads the member's image and name into the card's views. The three views are found
 * only through their layout tags, because no id index is passed to mapBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.ClubMember;

public final class ClubMemberItemBinding2 extends ClubMemberItemBinding {
  /**
   * Bit 0x1 marks a new member and 0x2 a full invalidation; the starting value -1 sets both.
   */
  public long pendingFlags = -1;

  public ClubMemberItemBinding2(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ClubMemberItemBinding2(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(root, (ImageView) bindings[1], (TextView) bindings[2], (CardView) bindings[0],
      bindingComponent);
    // Clears the binding tags that mapBindings read, so they are not left on the views.
    cardView.setTag(null);
    imageView.setTag(null);
    nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (pendingFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void setClubMember(ClubMember clubMember) {
      this.clubMember = clubMember;
      synchronized(this) {
          pendingFlags |= 0x1L;
      }
      // notifyChange tells observers of this binding that a property changed; requestRebind then
      // schedules executeBindings.
      notifyChange();
      super.requestRebind();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a concurrent setter either lands in this pass or
      // sets a fresh bit for the next one.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    ClubMember member = clubMember;
    String imageUrl = null;
    String name = null;

    // Example: after setClubMember alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the views
    // are rebound. With a null member, both strings stay null and null is passed to the adapters.
    if ((dirtyFlags & 0x3L) != 0 && member != null) {
            name = member.getName();
            imageUrl = member.getImageUrl();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBindingAdapter.loadImage(this.imageView, imageUrl);

        textbinding.TextBindingAdapter.setText(this.nameText, name);
    }
  }
}
