/*
 * Base binding with no view fields; it only passes the root view and binding component to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AuthRepository extends ViewDataBinding {

    public AuthRepository(View rootView, Object bindingComponent) {
        super(0, rootView, bindingComponent);
    }
}
