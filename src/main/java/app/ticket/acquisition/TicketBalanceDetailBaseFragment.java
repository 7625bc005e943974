package app.ticket.acquisition;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionBalanceDetailFragment;

/**
 * Fragment base that wraps its context for component lookup and calls onBalanceUpdated once, on
 * the first attach.
 */
public abstract class TicketBalanceDetailBaseFragment extends Fragment implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public boolean injected = false;

    public TicketBalanceDetailBaseFragment() {
        super();
    }

    public TicketBalanceDetailBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void E(Activity activity) {
        // Sets the superclass flag directly, since this override does not delegate to the
        // superclass.
        M = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = componentContextWrapper;
        // Reattaching to a different activity fails this check, because the cached wrapper is
        // bound to the first one.
        ab.a_2.b(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        // Both attach overloads can run, so the injected flag ensures the callback fires only
        // once.
        if (!injected) {
            injected = true;
            BalanceDetailCallback entryPoint =
                    (BalanceDetailCallback) c();
            TicketAcquisitionBalanceDetailFragment self = (TicketAcquisitionBalanceDetailFragment) this;
            entryPoint.onBalanceUpdated();
        }
    }

    @Override
    public void F(Context context) {
        // The superclass runs first so that super.p() holds the host context before it is wrapped.
        super.F(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        if (!injected) {
            injected = true;
            BalanceDetailCallback entryPoint =
                    (BalanceDetailCallback) c();
            TicketAcquisitionBalanceDetailFragment self = (TicketAcquisitionBalanceDetailFragment) this;
            entryPoint.onBalanceUpdated();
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
        // Double-checked lazy initialization of the volatile manager, guarded by componentLock.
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
                super.e());
    }

    @Override
    public final Context p() {
        // Null only while detached with no wrapper. After that, the same wrapper is returned on
        // every call.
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
