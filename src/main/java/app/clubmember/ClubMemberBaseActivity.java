/*
 * Base activity that connects the club member screen to Hilt. Its constructor registers an
 * injector that runs once a context exists. The component manager is built lazily on first request
 * and then reused. View models come from a Hilt-aware factory that wraps the default factory.
 */
package app.clubmember;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class ClubMemberBaseActivity extends BaseActivity implements ComponentManagerOwner {
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ClubMemberBaseActivity() {
        addOnContextAvailableListener(new ClubMemberActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock means only one manager is created, even when
        // several threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
