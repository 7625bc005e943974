/*
 * Abstract base for list layouts that pairs a chip group with a title, subtitle, container and
 * recycler view; subclasses pass the views in and may also fill the two optional fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipListBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ChipGroup chipGroup;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final TextView titleText;

  /** Filled by bindings whose layout has a floating action button. */
  public com.google.android.material.floatingactionbutton.FloatingActionButton fab;

  /** Filled by bindings whose layout has an empty-list hint. */
  public TextView noListHintText;

  static {
    // Zero observable local fields, matching the 0 passed to the ViewDataBinding constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Argument order is chipGroup, container, titleText, subtitleText, recyclerView, which differs
   * from the field order; subclasses must pass views in this order.
   */
  public ChipListBinding(Object _bindingComponent, View _root,
      ChipGroup chipGroup, ConstraintLayout container, TextView titleText, TextView subtitleText,
      RecyclerView recyclerView) {
    super(0, _root, _bindingComponent);
    this.chipGroup = chipGroup;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
  }
}
