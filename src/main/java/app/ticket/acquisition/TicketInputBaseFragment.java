package app.ticket.acquisition;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment;

/**
 * Fragment base that wraps its context and injects TicketAcquisitionInputFragment once, on attach.
 */
public abstract class TicketInputBaseFragment extends Fragment implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public boolean injected = false;

    public TicketInputBaseFragment() {
        super();
    }

    public TicketInputBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void E(Activity activity) {
        // Sets the superclass flag directly, as this override does not delegate.
        M = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = componentContextWrapper;
        // A different activity on reattach fails the check, because the wrapper is bound to the
        // first host.
        ab.a_2.b(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        // Injection runs only on the first attach, whichever attach method comes first.
        if (!injected) {
            injected = true;
            InputFragmentEntryPoint entryPoint =
                    (InputFragmentEntryPoint) c();
            TicketAcquisitionInputFragment self = (TicketAcquisitionInputFragment) this;
            entryPoint.injectTicketAcquisitionInputFragment();
        }
    }

    @Override
    public void F(Context context) {
        // The superclass must run first so that super.p() is set before wrapping.
        super.F(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        if (!injected) {
            injected = true;
            InputFragmentEntryPoint entryPoint =
                    (InputFragmentEntryPoint) c();
            TicketAcquisitionInputFragment self = (TicketAcquisitionInputFragment) this;
            entryPoint.injectTicketAcquisitionInputFragment();
        }
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater inflater = super.M(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(
                        inflater,
                        this
                )
        );
    }

    @Override
    public final Object c() {
        // Double-checked locking ensures a single component manager.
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
    public final androidx.lifecycle.f0_2.b_2 e() {
        return jc.a_2.b(this, super.e());
    }

    @Override
    public final Context p() {
        // Returns null before attach; afterwards always the one cached wrapper.
        if (super.p() == null && componentContextWrapper == null) {
            return null;
        }
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        return componentContextWrapper;
    }
}
