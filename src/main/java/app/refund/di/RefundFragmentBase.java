/*
 * Gives the refund form fragment Hilt support. On the first attach it creates a context wrapper
 * tied to this fragment, builds the fragment component on demand and runs the entry point's inject
 * once. getContext, onGetLayoutInflater and the view-model factory all hand out Hilt-aware
 * objects, so views inflated and view models created by the fragment go through the component. The
 * wrapper and injected flag are kept for the fragment's lifetime, which is why a later attach to a
 * different activity is rejected.
 */
package app.refund.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

public abstract class RefundFragmentBase extends Fragment implements component.ComponentManagerOwner {
    /**
     * Built once from the host context and never cleared in this class, so getContext keeps
     * returning it.
     */
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        boolean sameContext = true;
        // A wrapper exists only after an earlier attach, so finding a different activity behind it
        // means the fragment was re-attached elsewhere, and checkState throws with the message
        // below.
        if (currentWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
        // Both onAttach overloads can run for one attach, so this flag limits injectFragment to a
        // single call, whichever overload reaches here first.
        if (this.injected) {
            return;
        }
        this.injected = true;
        RefundFragmentEntryPoint entryPoint = (RefundFragmentEntryPoint) generatedComponent();
        // fails fast unless this base is the concrete fragment
        app.refund.RefundApplyFormFragment refundFragment = (app.refund.RefundApplyFormFragment) this;
        entryPoint.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        RefundFragmentEntryPoint entryPoint = (RefundFragmentEntryPoint) generatedComponent();
        // fails fast unless this base is the concrete fragment
        app.refund.RefundApplyFormFragment refundFragment = (app.refund.RefundApplyFormFragment) this;
        entryPoint.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context as well, so views inflated through it resolve to this
        // fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is neither a host context nor a wrapper. Once the wrapper
        // exists, it is returned in place of the host context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
        return this.contextWrapper;
    }
}
