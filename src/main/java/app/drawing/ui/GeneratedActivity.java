package app.drawing.ui;

import androidx.lifecycle.ViewModelProvider;
import app.click.BaseActivity;

/**
 * Activity base that lazily owns its component manager and injects itself through
 * ContextAvailableListener.
 */
public abstract class GeneratedActivity extends BaseActivity implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedActivity() {
        x(new ContextAvailableListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked locking on the volatile field, so concurrent first calls create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory e() {
        return jc.a_2.a(
                this,
                super.e());
    }
}
