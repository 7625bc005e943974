/*
 * Binds the agreement dialog layout: its views are found by id and passed to the superclass. No
 * data variables are bound, so a rebind only clears the dirty flag. Construction maps the views,
 * clears the root's lookup tag, registers the binding on the root and queues a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class AgreementDialogBinding extends FormToolbarBinding {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.app_bar, 1);
    viewIdIndex.put(R.id.toolbar, 2);
    viewIdIndex.put(R.id.title, 3);
    viewIdIndex.put(R.id.scroll_view, 4);
    viewIdIndex.put(R.id.message, 5);
    viewIdIndex.put(jp.elrirel.toyamakankou.R.id.progressbar, 6);
    viewIdIndex.put(R.id.operation_area, 7);
    viewIdIndex.put(R.id.border_1, 8);
    viewIdIndex.put(R.id.help_link, 9);
    viewIdIndex.put(R.id.check_agree, 10);
    viewIdIndex.put(R.id.cancel_button, 11);
    viewIdIndex.put(R.id.ok_button, 12);
  }

  public AgreementDialogBinding(View root, androidx.databinding.DataBindingComponent bindings) {
    // 13 is the slot count, the root at 0 plus the twelve ids above, and mapBindings returns an
    // array of this size.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, null, viewIdIndex));
  }

  private AgreementDialogBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    // Superclass arguments are picked by slot, not in table order: slot 11 (cancel_button) goes
    // first and slot 12 (ok_button) fifth. Slots 1, 3, 7 and 8 are found but not passed on.
    super(bindings, root,
        (Button) values[11],
        (CheckBox) values[10],
        (Button) values[9],
        (TextView) values[5],
        (Button) values[12],
        (ProgressBar) values[6],
        (ScrollView) values[4],
        (Toolbar) values[2]);
    ((ConstraintLayout) values[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
