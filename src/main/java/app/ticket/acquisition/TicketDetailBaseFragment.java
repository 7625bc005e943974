package app.ticket.acquisition;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment;

/**
 * Fragment base that wraps its context and calls onActionRequested once, on attach.
 */
public abstract class TicketDetailBaseFragment extends Fragment implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public boolean injected = false;

    public TicketDetailBaseFragment() {
        super();
    }

    public TicketDetailBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void E(Activity activity) {
        // Sets the superclass flag directly, without calling the superclass.
        M = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = componentContextWrapper;
        // Reattaching with a different activity fails, because the existing wrapper is tied to the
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
        // The injected flag keeps the callback to a single call across both attach methods.
        if (!injected) {
            injected = true;
            ActionCallback entryPoint =
                    (ActionCallback) c();
            TicketAcquisitionDetailFragment self = (TicketAcquisitionDetailFragment) this;
            entryPoint.onActionRequested();
        }
    }

    @Override
    public final void F(Context context) {
        // The superclass runs first so the host context exists before wrapping.
        super.F(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        if (!injected) {
            injected = true;
            ActionCallback entryPoint =
                    (ActionCallback) c();
            TicketAcquisitionDetailFragment self = (TicketAcquisitionDetailFragment) this;
            entryPoint.onActionRequested();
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
        // Lazy single creation of the manager under componentLock.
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
        return jc.a_2.b(
                this,
                super.e()
        );
    }

    @Override
    public final Context p() {
        // Null when detached with no wrapper; otherwise the cached wrapper is returned.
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
