/*
 * Wraps an already inflated loading view as a ViewBinding. bind stores the root without looking up
 * any child, and getRoot hands back that same view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the loading layout (a progress indicator over the screen); it binds only its
 * root.
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LoadingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Builds a new wrapper on each call, so two calls on one view give two distinct objects
        // that share the root.
        return new LoadingBinding(rootView);
    }
}
