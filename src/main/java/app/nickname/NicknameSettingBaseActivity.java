/*
 * Wires Hilt injection for NicknameSettingActivity. The constructor registers
 * NicknameSettingInjector to run once a context is available, and that injector pulls the
 * component from generatedComponent and injects. The ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package app.nickname;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class NicknameSettingBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * volatile is what lets the unlocked null check in generatedComponent see a fully built manager
    * that another thread created under componentLock.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * NicknameSettingInjector sets this flag before injecting, so injection runs at most once per
    * instance.
    */
   public boolean injected = false;

   public NicknameSettingBaseActivity() {
      addOnContextAvailableListener(new NicknameSettingInjector(this));
   }

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
