/*
 * Holds a toolbar with its close button and a progress bar, with no bound variables or rebind
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressToolbarBinding extends ViewDataBinding {
    public final ImageButton btnClose;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    /**
     * The arguments follow field order: close button, progress bar, then toolbar.
     */
    public ProgressToolbarBinding(Object obj, View view, ImageButton imageButton, ProgressBar progressBar2, Toolbar toolbar2) {
        super(0, view, obj);
        this.btnClose = imageButton;
        this.progressBar = progressBar2;
        this.toolbar = toolbar2;
    }
}
