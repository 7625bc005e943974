/*
 * Binds a health care banner row made of a card and one image. It has no id table, so mapBindings
 * finds both views as slots 0 and 1. setBanner stores the banner and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings passes the banner's image URL, or null when no banner is
 * set, to the banner image adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.HealthCareBanner;
import imagebinding.ImageBindingAdapter;

public final class RowHealthCareBannerBinding extends HealthCareBannerBinding {

  public RowHealthCareBannerBinding(View root, DataBindingComponent bindingComponent) {
    // The id table is null because neither view is found by id: slot 0 is the root card and slot 1
    // the bound image, which gives a count of 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private RowHealthCareBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (CardView) bindings[0]
        , (ImageView) bindings[1]
        );
    // bannerCard is the root itself, so clearing its tag happens before the binding is stored on
    // it on the next lines.
    this.bannerCard.setTag(null);
    this.bannerImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, and it is tested together with the banner bit 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setBanner(HealthCareBanner Banner) {
    this.mBanner = Banner;
    synchronized(this) {
      // OR-ing keeps a pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped under the lock, so a setBanner made during this pass triggers
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String bannerImageUrl = null;
    HealthCareBanner banner = mBanner;

    if ((dirtyFlags & 0x3L) != 0) {


        // This repeats the outer test with the same mask, so it is true whenever the outer one is.
        if ((dirtyFlags & 0x3L) != 0) {
            if (banner != null) {
              // read banner.imageUrl
              bannerImageUrl = banner.getImageUrl();
            }
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The banner uses setBannerImageUrl, not the setImageUrl adapter used by the other rows.
        ImageBindingAdapter.setBannerImageUrl(this.bannerImage, bannerImageUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
