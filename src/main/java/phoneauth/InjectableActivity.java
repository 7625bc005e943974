/*
 * Registers an ActivityContextListener from its constructor, so injection runs once a context is
 * available; that listener reads and sets the injected flag and calls into the component that
 * generatedComponent returns.
 */
package phoneauth;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements ComponentManagerOwner {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public InjectableActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The manager is built once under componentLock; volatile lets the unlocked read see it fully
    // constructed.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }
}
