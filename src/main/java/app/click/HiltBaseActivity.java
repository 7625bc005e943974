package app.click;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements lc.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The inject callback is registered in the constructor, so it is in place before any later
     * lifecycle step runs it.
     */
    public HiltBaseActivity() {
        x(new MainActivityInjectCallback(this));
    }

    @Override // lc.b_2
    public final Object c() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists, and the second check stops two threads each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it, so the superclass factory stays the
        // fallback.
        return jc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
