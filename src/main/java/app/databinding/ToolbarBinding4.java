/*
 * Holds a toolbar with a back button and a title for layout bindings, and offers them through two
 * getters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding4 extends ViewDataBinding {
  public final ImageButton backButton;

  public final Toolbar toolbar;

  public final TextView title;

  public ToolbarBinding4(View root, ImageButton backButton, TextView title, Toolbar toolbar,
      Object bindings) {
    super(0, root, bindings);
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.title = title;
  }

  /**
   * Returns backButton, so callers asking for a close button get that same view.
   */
  public ImageButton getBtnClose() {
    return backButton;
  }

  public TextView getTitleText() {
    return title;
  }
}
