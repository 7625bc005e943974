/*
 * Abstract base that stores a divider and three text views of the account-modify layout. Its
 * inflate method is a shortcut through DataBindingUtil for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ManualHeaderBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final View border3;
    public final TextView modifyPasswordArea;
    public final TextView modifyEmailArea;
    public final TextView modifyPhoneNumberArea;

    /**
     * Parameter names differ from the fields: the second text argument becomes modifyEmailArea and
     * the third becomes modifyPasswordArea, so callers must pass views in that order.
     */
    public ManualHeaderBinding(Object bindingComponent, View view, View divider2, TextView titleText2, TextView subtitleText2, TextView valueText2) {
        super(0, view, bindingComponent);
        this.border3 = divider2;
        this.modifyEmailArea = titleText2;
        this.modifyPasswordArea = subtitleText2;
        this.modifyPhoneNumberArea = valueText2;
    }

    public static ManualHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The declared return type fixes the generic result of DataBindingUtil.inflate, so the
        // binding made for this layout has to be a ManualHeaderBinding.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_user_account_modify, root, attachToRoot);
    }
}
