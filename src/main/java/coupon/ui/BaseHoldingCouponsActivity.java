package coupon.ui;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodel.HiltViewModelFactories;
import component.ComponentManagerOwner;

/**
 * Base activity that lazily creates its component and injects itself once.
 */
public abstract class BaseHoldingCouponsActivity extends BaseActivity implements ComponentManagerOwner {

  /** Manages the generation of Activity component instances. */
  public volatile ActivityComponentManager componentManager;

  /** Guards the creation of {@link #componentManager}. */
  public final Object componentLock = new Object();

  /** Whether the injection has already run. */
  public boolean injected = false;

  /**
   * Registers the listener in the constructor so injection is tied to this instance from the
   * start.
   */
  public BaseHoldingCouponsActivity() {
    super();
    this.addOnContextAvailableListener(new ActivityInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking; the field is volatile so another thread sees a fully built manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) this.componentManager = new ActivityComponentManager(this);
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default view model factory so that Hilt view models can be created.
    return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
