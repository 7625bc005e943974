package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing only the root constraint layout.
 */
public abstract class RootLayoutBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public RootLayoutBinding2(Object bindings, View root, ConstraintLayout rootLayout) {
    // No observable fields are tracked.
    super(0, root, bindings);
    this.rootLayout = rootLayout;
    this.container = rootLayout;
  }

  /** The same root layout, under the name the Mina bank reload branch screen's observer reads. */
  public final ConstraintLayout container;
}
