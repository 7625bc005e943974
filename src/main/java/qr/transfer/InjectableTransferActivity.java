package qr.transfer;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for {@link jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity}; provides the entry point into Dagger components.
 */
public abstract class InjectableTransferActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first null check in generatedComponent() sees a manager published by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public InjectableTransferActivity() {
    this.componentLock = new Object();
    this.injected = false;
    // Injection is deferred to the registered listener rather than done in the constructor, so it
    // runs once the activity is ready.
    this.addOnContextAvailableListener(new TransferActivityInjectionListener(this));
  }

  /**
   * Returns the generated component for this Activity, creating the component manager once under a lock.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still null, and at most
    // one manager is ever created.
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
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created for this activity can receive injected
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
