/*
 * Binds the service id screen: mapBindings finds seventeen views by id, and nine are handed to
 * LoadingScreenBinding. These are the close buttons, the status image, the service id and security
 * code texts with their progress bars, the id card and the snackbar area. Labels, app bar,
 * toolbar, copy icon and the security code card are found but not kept. No variables are bound, so
 * a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ServiceIdBinding extends LoadingScreenBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts as all bits set, so a pass is pending from creation.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.register_status_view, 4);
    sViewsWithIds.put(R.id.overview, 5);
    sViewsWithIds.put(R.id.copy_service_id_label, 6);
    sViewsWithIds.put(R.id.service_id_card_view, 7);
    sViewsWithIds.put(R.id.service_id_label, 8);
    sViewsWithIds.put(R.id.service_id, 9);
    sViewsWithIds.put(R.id.copy_icon, 10);
    sViewsWithIds.put(R.id.service_id_progressbar, 11);
    sViewsWithIds.put(R.id.security_code_card_layout, 12);
    sViewsWithIds.put(R.id.security_code_label, 13);
    sViewsWithIds.put(R.id.security_code, 14);
    sViewsWithIds.put(R.id.security_code_progressbar, 15);
    sViewsWithIds.put(R.id.close_button, 16);
    sViewsWithIds.put(R.id.show_snackbar_area, 17);
  }

  public ServiceIdBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent) {
    // Eighteen slots: the root at 0 and ids 1 to 17.
    this(_ui, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _ui, 18, null, sViewsWithIds));
  }

  private ServiceIdBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // Order follows the base constructor: top close button (3), bottom close button (16), status
    // image (4), security code (14) and its bar (15), service id (9), id card (7), its bar (11),
    // snackbar area (17).
    super(bindingComponent, _ui, (ImageButton) bindings[3],
            (Button) bindings[16],
            (ImageView) bindings[4],
            (TextView) bindings[14],
            (ProgressBar) bindings[15],
            (TextView) bindings[9],
            (CardView) bindings[7],
            (ProgressBar) bindings[11],
            (CoordinatorLayout) bindings[17]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the root so it can be looked up from the view.
    _ui.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No expressions, so only the flag is cleared.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a pass pending; requestRebind then schedules it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
