/*
 * Binds a sale ticket's detail layout. The constructor maps the layout's 37 views into an array,
 * hands the typed ones to PaymentInputBaseBinding and marks everything dirty. setViewModel stores
 * a Ticket.Sale and sets a dirty bit. executeBindings then takes and clears the flags under the
 * object's lock and writes the thumbnail URL, the description and the name into three views, while
 * hasPendingBindings reports whether any bit is still waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Ticket;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class CouponDetailBinding4 extends PaymentInputBaseBinding {

  /**
   * Maps view ids to slots 4 to 36 of the bindings array; slots 1 to 3 are not listed, since
   * mapBindings finds those views through their layout tags, the ones the constructor later
   * clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.summary_card, 4);
    sViewsWithIds.put(R.id.summary_start_guideline, 5);
    sViewsWithIds.put(R.id.summary_end_guideline, 6);
    sViewsWithIds.put(R.id.thumbnail_filter, 7);
    sViewsWithIds.put(R.id.amount_card_view, 8);
    sViewsWithIds.put(R.id.center_guideline, 9);
    sViewsWithIds.put(R.id.price_label, 10);
    sViewsWithIds.put(R.id.price, 11);
    sViewsWithIds.put(R.id.sell_end_label, 12);
    sViewsWithIds.put(R.id.sell_end, 13);
    sViewsWithIds.put(R.id.detail_card, 14);
    sViewsWithIds.put(R.id.detail_start_guideline, 15);
    sViewsWithIds.put(R.id.detail_end_guideline, 16);
    sViewsWithIds.put(R.id.barrier, 17);
    sViewsWithIds.put(R.id.detail_label, 18);
    sViewsWithIds.put(R.id.btn_usable_merchants, 19);
    sViewsWithIds.put(R.id.user_limit_set_count_label, 20);
    sViewsWithIds.put(R.id.user_limit_set_count, 21);
    sViewsWithIds.put(R.id.border1, 22);
    sViewsWithIds.put(R.id.expire_date_label, 23);
    sViewsWithIds.put(R.id.expire_date, 24);
    sViewsWithIds.put(R.id.expire_date_attention, 25);
    sViewsWithIds.put(R.id.border2, 26);
    sViewsWithIds.put(R.id.condition_label, 27);
    sViewsWithIds.put(R.id.condition, 28);
    sViewsWithIds.put(R.id.border3, 29);
    sViewsWithIds.put(R.id.caution_label, 30);
    sViewsWithIds.put(R.id.caution, 31);
    sViewsWithIds.put(R.id.border4, 32);
    sViewsWithIds.put(R.id.payment_merchant_label, 33);
    sViewsWithIds.put(R.id.payment_merchant, 34);
    sViewsWithIds.put(R.id.border5, 35);
    sViewsWithIds.put(R.id.space_view, 36);
  }

  public CouponDetailBinding4(DataBindingComponent bindingComponent, View root) {
    // The count 37 is one more than the highest slot, 36 for space_view, so every mapped view
    // fits.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index; index 0 is the root view
  private CouponDetailBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[19], (TextView) bindings[31],
        (TextView) bindings[28], (TextView) bindings[24], (TextView) bindings[25],
        (TextView) bindings[34], (TextView) bindings[11], (TextView) bindings[10],
        (TextView) bindings[13], (ImageView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[21]);
    ((NestedScrollView) bindings[0]).setTag(null);
    // These three views are written by executeBindings, so their layout tags are cleared before binding.
    this.amountIcon.setTag(null);
    this.detailLabel.setTag(null);
    this.detailListView.setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets the data binding library return
    // this instance for the same view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, and because field initializers run right after the super call,
      // this replaces the all-ones start value when the constructor calls it.
      mDirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit left over means executeBindings has not yet consumed a change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(Ticket.Sale ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Only the view model bit is set, so executeBindings still rebinds because it checks 0x3.
      mDirtyFlags |= 0x1L;
    }

    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing inside one lock means a setViewModel that arrives while bindings run
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelThumbnailImageUrl = null;
    String viewModelDescription = null;
    String viewModelName = null;
    // Read once into a local, so all three values come from the same view model even if mViewModel
    // changes meanwhile.
    Ticket.Sale viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no view model, all three values stay null and are still passed on to the adapters.
      if (viewModel != null) {
        viewModelThumbnailImageUrl = viewModel.getThumbnailImageUrl();
        viewModelDescription = viewModel.getDescription();
        viewModelName = viewModel.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapter.setImageUrl(this.amountIcon, viewModelThumbnailImageUrl);
      TextBindingAdapter.setText(this.detailLabel, viewModelDescription);
      TextBindingAdapter.setText(this.detailListView, viewModelName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
