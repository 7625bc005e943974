/*
 * Abstract binding base that stores the positive and negative buttons a concrete binding passes
 * in, and binds no data itself. inflate goes through DataBindingUtil.inflate with
 * dialog_transfer_complete and returns the binding created for that layout, cast to this type, so
 * a binding of another type would throw ClassCastException on return.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
    /**********
     * フィールド
     **********/
    public static final int layoutId;
    public final Button negativeButton;
    public final Button positiveButton;

    /**********
     * 固定値
     **********/
    static {
        // layoutId is always 0 and is only handed to the ViewDataBinding constructor.
        layoutId = 0;
    }

    /**********
     * コンストラクタ
     **********/
    public DualButtonBinding(final Object bindingComponent,
            final View root, final Button positiveButton,
            final Button negativeButton) {
        super(layoutId, root, bindingComponent);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    /** The two-button dialog layout (dialog_transfer_complete) bound to this class. */
    public static DualButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.dialog_transfer_complete, root, attachToRoot);
    }
}
