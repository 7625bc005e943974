/*
 * Binds the authentication-complete layout. Its ScrollView root's step image and completion button
 * go to ImageActionBinding. No variables are pushed into views, so the rebind cycle only tracks a
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class AuthCompleteBinding extends ImageActionBinding {
  /**
   * Maps layout view IDs to slots in the array that mapBindings fills. Slot 0 is the root, so
   * these eight entries cover slots 1 to 8 of the 9-slot array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.start_guideline, 1);
    sViewsWithIds.put(R.id.end_guideline, 2);
    sViewsWithIds.put(R.id.authentication_step_image, 3);
    sViewsWithIds.put(R.id.auth_complete_image, 4);
    sViewsWithIds.put(R.id.complete_label, 5);
    sViewsWithIds.put(R.id.desc_icon, 6);
    sViewsWithIds.put(R.id.desc, 7);
    sViewsWithIds.put(R.id.btn_complete, 8);
  }

  /**
   * Nonzero means a rebind is pending; the initial -1 sets every bit, and the constructor's
   * invalidateAll replaces it with 1.
   */
  public long invalidateFlag = -1L;

  public AuthCompleteBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent,root, 9, null, sViewsWithIds));
  }

  private AuthCompleteBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent,root
        , (ImageView) bindings[3] // authenticationImageView
        , (Button) bindings[8] // completeButtonView
        );
    ((ScrollView) bindings[0]).setTag(null);

    // Stores this binding on the root under the data-binding tag, so library lookups such as
    // DataBindingUtil.getBinding on that root return it.
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is written to views here; clearing the flag is what makes hasPendingBindings
      // report false afterwards.
      invalidateFlag = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.invalidateFlag = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return invalidateFlag != 0L;
    }
  }


}
