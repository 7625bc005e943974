/*
 * Abstract binding base for a layout with no named views and no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    public SimpleBinding(Object _bindingComponent, View _root
    
        ) {
        super(0, _root, _bindingComponent);
    }

}
