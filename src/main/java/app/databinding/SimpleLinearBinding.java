/*
 * Holds a linear layout and its title text view for a layout binding, storing both as given and
 * passing the root view to the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView title;

  public SimpleLinearBinding(Object bindings, View root, LinearLayout rootLayout, TextView title) {
    super(0, root, bindings);
    this.rootLayout = rootLayout;
    this.title = title;
  }
}
