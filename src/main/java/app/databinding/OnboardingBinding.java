/*
 * Binds a seven-slot layout with a ConstraintLayout root, passing one text view and two buttons to
 * TwoButtonBinding2. The title, icon and description scroll view are only cast. The public
 * constructor maps views by viewIds and the private one consumes the array. dirtyFlags records
 * whether a rebind is pending, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class OnboardingBinding extends TwoButtonBinding2 {
  public static final SparseIntArray viewIds;

  static {
    // Slot numbers here fix the array indices used below: description is 4, skip_button 5,
    // to_play_store_button 6.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title, 1);
    viewIds.put(R.id.app_icon, 2);
    viewIds.put(R.id.description_view, 3);
    viewIds.put(R.id.description, 4);
    viewIds.put(R.id.skip_button, 5);
    viewIds.put(R.id.to_play_store_button, 6);
  }

  public long dirtyFlags = -1;

  public OnboardingBinding(View rootView, DataBindingComponent bindingComponent) {
    // Seven slots: the root at 0 plus six ids.
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, viewIds));
  }

  private OnboardingBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The text view at slot 4 comes first, then the buttons from slots 5 and 6, in the
    // superclass's parameter order.
    super(
        bindingComponent,
        rootView,
        (TextView) bindings[4],
        (Button) bindings[5],
        (Button) bindings[6]);
    // Views without a field still get their type checked.
    ImageView appIcon = (ImageView) bindings[2];
    ScrollView descriptionView = (ScrollView) bindings[3];
    TextView title = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library find this binding from the root view.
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
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Runs after the lock is released.
    requestRebind();
  }

}
