/*
 * Base activity for the QR reader that wires in Hilt dependency injection. Its constructor
 * registers a listener that injects members once a context exists. generatedComponent builds the
 * activity component on first use. View models are created through a Hilt-aware factory wrapped
 * around the default one.
 */
package app.qrreader;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectableQrReaderActivity extends BaseActivity implements ComponentManagerOwner {

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built manager, and the second check inside the lock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ContextAvailableListener so injection runs only once.
     */
    public boolean injected = false;

    public InjectableQrReaderActivity() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }
}
