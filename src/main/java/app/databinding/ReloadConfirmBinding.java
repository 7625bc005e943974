/*
 * Holds the views of a bank reload confirmation screen: three buttons, an amount text and the
 * binding of an included layout. The constructor stores each of them under one name and then
 * stores three of them under a second name. The static inflate creates the binding from the
 * fragment_banking_reload_confirm layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReloadConfirmBinding extends ViewDataBinding {
    public static final int ZERO;
    public final Button backToInputButton;
    public final Button backToLoginButton;
    public final Button confirmButton;
    public final TextView amountText;
    /**
     * reloadConfirmBinding is the included layout's binding; the views of that layout are reached
     * through it, not through this class.
     */
    public final FlashTextBinding reloadConfirmBinding;

    static {
        ZERO = 0;
    }

    public ReloadConfirmBinding(final Object _bindingComponent, final View _root
        , final Button backToInputButton
        , final Button backToLoginButton
        , final Button confirmButton
        , final TextView amountText
        , final FlashTextBinding reloadConfirmBinding) {
        super(1, _root, _bindingComponent);
        this.backToInputButton = backToInputButton;
        this.backToLoginButton = backToLoginButton;
        this.confirmButton = confirmButton;
        this.amountText = amountText;
        this.reloadConfirmBinding = reloadConfirmBinding;
        // These final fields are declared below the constructor; Java accepts this because each
        // one is assigned exactly once here.
        this.backToInputReload = backToInputButton;
        this.backToLoginInfoInput = backToLoginButton;
        this.reloadInfoArea = reloadConfirmBinding;
    }

    /** The same views under the names the bank reload confirm screen reads (ids back_to_input_reload, back_to_login_info_input). */
    public final Button backToInputReload;
    public final Button backToLoginInfoInput;
    public final FlashTextBinding reloadInfoArea;

    /**
     * DataBindingUtil.inflate picks the binding for the named layout, and the generic return type
     * lets it come back as ReloadConfirmBinding.
     */
    public static ReloadConfirmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_confirm, root, attachToRoot);
    }
}
