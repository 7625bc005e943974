/*
 * Holds six final view references for a detail row: a header, a content ConstraintLayout, a
 * divider, an icon and two text views. There is no variable or setter, so a subclass only supplies
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

 public abstract class DetailBinding2 extends ViewDataBinding {
     public final TextView headerText;
     public final ConstraintLayout contentLayout;
     public final View divider;
     public final ImageView iconImage;
     public final TextView primaryText;
     public final TextView secondaryText;
     /**
      * Each argument is stored in the field of the same name.
      */
     public DetailBinding2(Object _bindingComponent, View _root, TextView headerText, ConstraintLayout contentLayout, View divider, ImageView iconImage, TextView primaryText, TextView secondaryText) {
         super(0, _root, _bindingComponent);
         this.headerText = headerText;
         this.contentLayout = contentLayout;
         this.divider = divider;
         this.iconImage = iconImage;
         this.primaryText = primaryText;
         this.secondaryText = secondaryText;
     }
 }
