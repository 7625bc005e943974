/*
 * Holds an icon ImageView and an action Button for one layout, with no bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

 public abstract class ImageActionBinding extends ViewDataBinding {
     /**
      * Assigned 0 in the static initializer; being final, it never changes.
      */
     public static final int DEFAULT_VALUE;
     public final ImageView iconImage;
     public final Button actionButton;

     static {
         DEFAULT_VALUE = 0;
     }

     public ImageActionBinding(Object _bindingComponent, View _root, ImageView iconImage, Button actionButton) {
         super(0, _root, _bindingComponent);
         this.iconImage = iconImage;
         this.actionButton = actionButton;
     }
 }
