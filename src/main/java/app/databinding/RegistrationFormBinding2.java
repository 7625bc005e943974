/*
 * Holds the views of the login layout and builds that layout with inflate() through
 * DataBindingUtil. The views are a password field and a confirm field, each in a TextInputLayout,
 * plus an agree check box, next and skip buttons, a hint text and a ConstraintLayout Group.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class RegistrationFormBinding2 extends ViewDataBinding {
    public static final int ZERO;
    public final TextInputLayout confirmLayout;
    public final ExAppCompatEditText confirmInput;
    public final CheckBox agreeCheckBox;
    public final Group groupView;
    public final TextView hintText;
    public final Button nextButton;
    public final TextInputLayout passwordLayout;
    public final ExAppCompatEditText passwordInput;
    public final Button skipButton;

    static {
        ZERO = 0;
    }

    public RegistrationFormBinding2(Object obj, View view, Button nextButton, CheckBox agreeCheckBox, ExAppCompatEditText passwordInput, ExAppCompatEditText confirmInput, TextInputLayout passwordLayout, Button skipButton, TextView hintText, TextInputLayout confirmLayout, Group groupView) {
        super(0, view, obj);
        // The parameter order differs from the field order, so callers must pass the views in
        // parameter order: nextButton, agreeCheckBox, passwordInput, confirmInput and so on.
        this.nextButton = nextButton;
        this.agreeCheckBox = agreeCheckBox;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.passwordLayout = passwordLayout;
        this.skipButton = skipButton;
        this.hintText = hintText;
        this.confirmLayout = confirmLayout;
        this.groupView = groupView;
    }

    public static RegistrationFormBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to this class by the generic call, so fragment_login must
        // produce a RegistrationFormBinding2.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_login, root, attachToRoot);
    }
}
