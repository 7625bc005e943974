/*
 * Holds a search toolbar's views as final fields, set once in the constructor: a back button, a
 * search button, two ExAppCompatEditText inputs and two TextInputLayouts. There are no variables
 * and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class SearchToolbarBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final Button searchButton;

  public final ExAppCompatEditText inputFieldOne;

  public final ExAppCompatEditText inputFieldTwo;

  public final TextInputLayout inputLayoutOne;

  public final TextInputLayout inputLayoutTwo;

  public final Toolbar toolbar;

  public SearchToolbarBinding(Object _bindingComponent, View _root,
      ImageButton backButton, Button searchButton, ExAppCompatEditText inputFieldOne,
      ExAppCompatEditText inputFieldTwo, TextInputLayout inputLayoutOne,
      TextInputLayout inputLayoutTwo, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.backButton = backButton;
    this.searchButton = searchButton;
    // Fields and layouts are paired by name only. Nothing here ties inputFieldOne to
    // inputLayoutOne; which layout wraps which field depends on the views the subclass passes.
    this.inputFieldOne = inputFieldOne;
    this.inputFieldTwo = inputFieldTwo;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.toolbar = toolbar;
  }
}
