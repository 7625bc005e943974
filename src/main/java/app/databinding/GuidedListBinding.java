/*
 * Concrete binding for a bottom sheet with a close button, a progress bar, a hint text and a list.
 * The constructor asks ViewDataBinding.mapBindings to gather the views listed in the id table into
 * a five-slot array, copies slots 1 to 4 into the fields and registers itself on the root. The
 * layout has no variables, so the dirty-flag methods only record and clear one pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

/**
 * Binds the ticket use history bottom sheet (layout bottom_sheet_ticket_use_history): the close
 * button, the progress, the no-history hint and the history list; no variables.
 */
public final class GuidedListBinding extends SimpleBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
   * root, so the ids start at 1 and the size passed to mapBindings (5) must be one more than the
   * largest slot.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.hint_text, 3);
    sViewsWithIds.put(R.id.list_view, 4);
  }

  public final Button closeButton;

  public final ProgressBar progress;

  public final TextView hintText;

  public final RecyclerView listView;

  /**
   * Starts at -1 with every bit set. The constructor's invalidateAll replaces it with 0x1, and
   * executeBindings clears it to 0.
   */
  public long dirtyFlags = -1;

  public GuidedListBinding(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
  }

  private GuidedListBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, rootView);
    this.closeButton = (Button) bindings[1];
    this.progress = (ProgressBar) bindings[2];
    this.hintText = (TextView) bindings[3];
    this.listView = (RecyclerView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // The root's layout tag has just been cleared, now that mapBindings has read it. Storing this
    // object under R.id.dataBinding lets DataBindingUtil.getBinding on the root return it.
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container
   * itself. DataBindingUtil picks the binding class for the layout, and that class must be this
   * one for the return type to hold.
   */
  public static GuidedListBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_ticket_use_history, null, false);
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
      // Assigns the single flag rather than OR-ing because there are no variables to track.
      // requestRebind then schedules executeBindings, which resets it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
