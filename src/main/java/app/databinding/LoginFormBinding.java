package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * Binding for the login form layout. The constructor takes twelve views in a fixed order.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
  public final Button loginButton;

  public final LinearLayout formLayout;

  public final TextView titleText;

  public final CheckBox saveCheckBox;

  public final ExAppCompatEditText idEditText;

  public final TextInputLayout inputLayout;

  public final FlexboxLayout flexLayout;

  public final TextView descriptionText;

  public final Button cancelButton;

  public final TextView noticeText;

  public final Button nextButton;

  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The argument order must match the field assignments below. Several arguments share a type,
   * such as Button or TextView, so swapping two of them still compiles but binds the wrong view.
   */
  public LoginFormBinding(Object _bindingComponent, View _root,
      Button loginButton, LinearLayout formLayout, TextView titleText, CheckBox saveCheckBox,
      ExAppCompatEditText idEditText, TextInputLayout inputLayout, FlexboxLayout flexLayout,
      TextView descriptionText, Button cancelButton, TextView noticeText, Button nextButton,
      androidx.appcompat.widget.Toolbar toolbar) {
    // Zero observable local fields, so form state is not observed through this binding.
    super(0, _root, _bindingComponent);
    this.loginButton = loginButton;
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.saveCheckBox = saveCheckBox;
    this.idEditText = idEditText;
    this.inputLayout = inputLayout;
    this.flexLayout = flexLayout;
    this.descriptionText = descriptionText;
    this.cancelButton = cancelButton;
    this.noticeText = noticeText;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }
}
