package app.receive;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for the other receive fragment: wraps its context, injects once on attach and creates
 * its component lazily.
 */
public abstract class OtherReceiveBaseFragment extends Fragment implements lc.b_2 {
    public ViewComponentManager$FragmentContextWrapper fragmentContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        M = true;
        ViewComponentManager$FragmentContextWrapper wrapper = fragmentContext;
        // Passes when no wrapper exists yet or the wrapper sits on this same activity; reattaching
        // to another activity fails the check.
        boolean isActivity = wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity;
        ab.a_2.b(isActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (fragmentContext == null) {
            fragmentContext = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        // Both attach paths may run, so the flag limits injection to one time.
        if (!injected) {
            injected = true;
            OtherFragmentInjector injector = (OtherFragmentInjector) c();
            // Cast fails at runtime unless this base is the other receive fragment.
            OtherReceiveFragment fragment = (OtherReceiveFragment) this;
            injector.inject();
        }
    }

    @Override
    public void F(Context context) {
        super.F(context);
        if (fragmentContext == null) {
            fragmentContext = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        if (!injected) {
            injected = true;
            OtherFragmentInjector injector = (OtherFragmentInjector) c();
            OtherReceiveFragment fragment = (OtherReceiveFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater inflater = super.M(bundle);
        // Inflated views get the wrapped context, so view code sees the fragment's component.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context p() {
        // Returns null while detached and before any wrapper exists, as the base fragment does.
        if (super.p() == null && fragmentContext == null) {
            return null;
        }
        // The wrapper is built once and reused, so every caller gets the same context object.
        if (fragmentContext == null) {
            fragmentContext = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        return  fragmentContext;
    }

    @Override
    public final Object c() {
        // Double-checked locking creates one component manager per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory e() {
        return jc.a_2.b(this, super.e());
    }
}
