/*
 * Holds the root ConstraintLayout, a close ImageButton, a title TextView and a Toolbar for one
 * layout, with no bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

 public abstract class ToolbarBinding3 extends ViewDataBinding {
     public final ConstraintLayout rootLayout;
     public final ImageButton btnClose;
     public final TextView titleText;
     public final Toolbar toolbar;
     public ToolbarBinding3(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageButton closeButton, TextView titleText, Toolbar toolbar) {
         super(0, _root, _bindingComponent);
         this.rootLayout = rootLayout;
         // The parameter closeButton is stored in the field btnClose; the other parameter names
         // match their fields.
         this.btnClose = closeButton;
         this.titleText = titleText;
         this.toolbar = toolbar;
     }
 }
