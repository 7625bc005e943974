/*
 * Base activity that sets up Hilt injection for AppAboutActivity. The constructor registers an
 * AppAboutInjectListener, which takes the component from componentManager() and injects through
 * it. The component manager is created lazily, and Hilt's ViewModel factory wraps the superclass
 * default.
 */
package app.ui.about;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltcomponents.ComponentManagerOwner;

import viewmodel.HiltViewModelFactories;

public abstract class AppAboutActivityBase extends BaseActivity implements ComponentManagerOwner {
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AppAboutActivityBase() {
        addOnContextAvailableListener(new AppAboutInjectListener(this));
    }

    @Override
    public final Object componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from each creating one.
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
