package qr.transfer;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for {@link jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity}; provides the entry point into Dagger components.
 */
public abstract class TransferSelectActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public TransferSelectActivityBase() {
    this.componentLock = new Object();
    this.injected = false;
    // Registers the listener here; the activity is injected later, when the listener runs.
    this.addOnContextAvailableListener(new TransferSelectActivityInjectionListener(this));
  }

  /**
   * Returns the generated component for this Activity, creating the component manager once under a lock.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking; the volatile field makes the unlocked read valid.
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
    // Wraps the default factory so this activity's view models are injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
