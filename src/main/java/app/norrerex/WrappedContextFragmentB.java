/*
 * Sets up Hilt for BankingReloadFragment2. On attach it wraps the host context in a
 * FragmentContextWrapper and then, once, casts the generated component to ReloadCallback and calls
 * onPerform. getContext and onGetLayoutInflater hand out wrapped contexts, and generatedComponent
 * creates the FragmentComponentManager lazily under componentLock.
 */
package app.norrerex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WrappedContextFragmentB extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Set by the first attach or getContext call that finds a context and never cleared, so
    * getContext keeps returning it after that.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public volatile FragmentComponentManager fragmentComponentManager;
   public final Object componentLock = new Object();
   /**
    * Checked and set by both onAttach overloads, so onPerform is called at most once per instance.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // With no wrapper yet the check passes. Once a wrapper exists, an attach to a different
      // activity than the one behind the wrapper fails checkState.
      boolean sameActivity;
      if (wrapper != null) {
         if (FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
         } else {
            sameActivity = false;
         }
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      }

      if (!this.injected) {
         this.injected = true;
         ReloadCallback callback = (ReloadCallback) this.generatedComponent();
         // The cast requires this to be a BankingReloadFragment2, and any other subclass gets a
         // ClassCastException here.
         BankingReloadFragment2 fragment = (BankingReloadFragment2) this;
         callback.onPerform();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // This overload does no same-activity check. It only creates the wrapper if it is missing
      // and calls onPerform once.
      if (this.contextWrapper == null) {
         Context baseContext = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      }

      if (!this.injected) {
         this.injected = true;
         ReloadCallback callback = (ReloadCallback) this.generatedComponent();
         BankingReloadFragment2 fragment = (BankingReloadFragment2) this;
         callback.onPerform();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater in a fresh wrapper, nothing is cached, and the inflater built
      // from it gives inflated views the wrapped context.
      return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking
      if (this.fragmentComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.fragmentComponentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null only when the fragment has no context and no wrapper yet. After the wrapper
      // is made it is returned even if super.getContext() becomes null.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         }

         return this.contextWrapper;
      }
   }
}
