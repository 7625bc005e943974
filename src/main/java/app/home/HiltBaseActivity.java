/*
 * Base activity that lazily creates a Hilt activity component manager and hands out its component.
 * It also routes default ViewModel creation through Hilt's factories, while the listener added in
 * the constructor triggers the injection itself.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected;

  public HiltBaseActivity() {
    super();
    injected = false;
    addOnContextAvailableListener( new ContextAvailableListener( this ) );
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and the lock together ensure only one manager is
    // built even if several threads ask at once, and later calls skip the lock entirely.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager( this );
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
