package app.receive;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

/**
 * Base for the receive activity that holds its Hilt component and registers injection in the
 * constructor.
 */
public abstract class ReceiveBaseActivity extends BaseActivity implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ReceiveBaseActivity() {
        // Registered here so injection runs before subclass code needs its fields.
        x(new ReceiveInjectListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked locking: volatile plus the lock creates exactly one component manager
        // even when called from several threads.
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
        return jc.a_2.a(this, super.e());
    }
}
