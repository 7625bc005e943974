/*
 * Exposes a title TextView and a ConstraintLayout root for data binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public final TextView titleLabel;

    /**
     * The binding component comes last here, after the two views, and is forwarded to
     * ViewDataBinding.
     */
    public AbstractTitleBinding(View rootView, TextView titleLabel, ConstraintLayout root, Object bindingComponent) {
        super(0, rootView, bindingComponent);
        this.titleLabel = titleLabel;
        this.root = root;
    }
}
