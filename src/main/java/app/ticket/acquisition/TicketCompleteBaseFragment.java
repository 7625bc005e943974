package app.ticket.acquisition;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionCompleteFragment;

/**
 * Fragment base that wraps its context and calls onDetailClosed once, on the first attach.
 */
public abstract class TicketCompleteBaseFragment extends Fragment implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public boolean injected = false;

    public TicketCompleteBaseFragment() {
        super();
    }

    public TicketCompleteBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void E(Activity activity) {
        // Sets the superclass flag, because this override does not call the superclass.
        M = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = componentContextWrapper;
        // A cached wrapper must belong to this same activity; attaching to a different host fails
        // here.
        ab.a_2.b(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }

        // Guarded by injected, so the callback runs once even when both attach paths run.
        if (!injected) {
            injected = true;

            DetailCallback entryPoint =
                    (DetailCallback) c();

            TicketAcquisitionCompleteFragment self = (TicketAcquisitionCompleteFragment) this;

            entryPoint.onDetailClosed();
        }
    }

    @Override
    public void F(Context context) {
        // The superclass runs first so that super.p() returns the attached context used by the
        // wrapper.
        super.F(context);

        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(),
                            this
                    );
        }

        if (!injected) {
            injected = true;

            DetailCallback entryPoint =
                    (DetailCallback) c();

            TicketAcquisitionCompleteFragment self = (TicketAcquisitionCompleteFragment) this;

            entryPoint
                    .onDetailClosed();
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
        // Double-checked locking creates exactly one manager across threads.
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
        // Returns null before attach; after that it lazily creates and caches a single wrapper.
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
