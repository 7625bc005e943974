/*
 * Exposes the input views of a form: three ExAppCompatEditText fields, an autocomplete suggestion
 * input, a helper TextView, a checkbox and a confirm button. A subclass finds these views and
 * passes them in. This class only stores them, and they are never reassigned because every field
 * is final.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

 public abstract class InputFormBinding2 extends ViewDataBinding {
     public static final int DEFAULT_VALUE;
     public final ExAppCompatEditText nameInput;
     public final Button confirmButton;
     public final AppCompatAutoCompleteTextView suggestionInput;
     public final ExAppCompatEditText passwordInput;
     public final TextView helperText;
     public final CheckBox agreeCheck;
     public final ExAppCompatEditText confirmInput;

     static {
         DEFAULT_VALUE = 0;
     }

     /**
      * Parameters arrive in the same order as the fields are declared, and each is stored
      * unchanged.
      */
     public InputFormBinding2(Object _bindingComponent, View _root, ExAppCompatEditText nameInput, Button confirmButton, AppCompatAutoCompleteTextView suggestionInput, ExAppCompatEditText passwordInput, TextView helperText, CheckBox agreeCheck, ExAppCompatEditText confirmInput) {
         super(0, _root, _bindingComponent);
         this.nameInput = nameInput;
         this.confirmButton = confirmButton;
         this.suggestionInput = suggestionInput;
         this.passwordInput = passwordInput;
         this.helperText = helperText;
         this.agreeCheck = agreeCheck;
         this.confirmInput = confirmInput;
     }
 }
