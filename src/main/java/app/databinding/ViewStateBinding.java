/*
 * Abstract base keeping two text views and a container layout, plus a public Category3 field for a
 * view state. The constructor stores the views and declares no observable fields. Each subclass
 * decides how setViewState applies a state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Category3;

public abstract class ViewStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Public and non-final; only subclasses' setViewState code gives it meaning.
   */
  public Category3 mViewState;

  public ViewStateBinding(Object _bindingComponent, View _root,
      TextView subtitleText, TextView titleText, ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
  }

  /**
   * Accepts null, as its annotation allows.
   */
  public abstract void setViewState(@Nullable Category3 viewState);
}
