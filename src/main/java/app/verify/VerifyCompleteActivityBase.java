/*
 * Adds Hilt injection to an activity built on BaseActivity. The constructor registers a
 * VerifyCompleteContextListener that performs the one-time injection. generatedComponent lazily
 * builds the activity's component for that listener, and view models come from the factory
 * HiltViewModelFactories derives from the default one.
 */
package app.verify;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

/**Generated base to add Hilt support to androidx Activities.*/
public abstract class VerifyCompleteActivityBase extends BaseActivity implements ComponentManagerOwner {
  /**
   * Set at most once, under componentLock; volatile so that the unlocked null check sees a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * VerifyCompleteContextListener sets this before injecting, so later notifications do not inject
   * again.
   */
  public boolean injected = false;

  public VerifyCompleteActivityBase() {
    addOnContextAvailableListener(new VerifyCompleteContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Each call reads its component from the one manager created above.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
