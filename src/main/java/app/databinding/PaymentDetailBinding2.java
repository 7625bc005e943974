package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binds the URL payment confirm screen (layout fragment_url_payment_confirm): the root only, no views by id and no variables.
 */
public final class PaymentDetailBinding2 extends SimpleBinding {

  public long dirtyFlags = -1;

  public PaymentDetailBinding2(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null));
  }

  private PaymentDetailBinding2(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, rootView);
    ((View) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
