/*
 * Bundles a title, subtitle and hint TextView with an ExAppCompatEditText input so code can reach
 * them without lookups; nothing here binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

 public abstract class EditFieldBinding extends ViewDataBinding {
      public final ExAppCompatEditText inputField;
     public final TextView subtitleText;
     public final TextView titleText;
     public final TextView hintText;

     /**
      * The input field comes last in the parameters but is assigned first; the order does not
      * matter because each field is set independently.
      */
     public EditFieldBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, TextView hintText, ExAppCompatEditText inputField) {
         super(0, _root, _bindingComponent);
         this.inputField = inputField;
         this.subtitleText = subtitleText;
         this.titleText = titleText;
         this.hintText = hintText;
     }
 }
