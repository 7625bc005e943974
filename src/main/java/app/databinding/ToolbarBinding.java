/*
 * Abstract binding base that stores the close button, logo, progress bar and toolbar views a
 * concrete binding passes in; it binds no data and has no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    /**********
     * フィールド
     **********/
    public final ImageButton closeButton;
    public final ImageView logoView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;

    /**********
     * コンストラクタ
     **********/
    public ToolbarBinding(final Object bindingComponent, final View root,
            final ImageButton closeButton, final ImageView logoView, final ProgressBar progressBar,
            final Toolbar toolbar) {
        // Passes a literal 0, with root and bindingComponent, to the ViewDataBinding constructor;
        // the four views are stored as given.
        super(0, root, bindingComponent);
        this.closeButton = closeButton;
        this.logoView = logoView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
