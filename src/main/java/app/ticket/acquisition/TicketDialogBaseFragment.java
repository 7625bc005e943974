package app.ticket.acquisition;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Dialog fragment base that wraps its context and injects TicketSortDialogFragment once.
 */
public abstract class TicketDialogBaseFragment extends androidx.fragment.app.o_2 implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        // Sets the superclass flag directly, without calling the superclass method.
        M = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = componentContextWrapper;
        // The wrapper is bound to its first activity, so attaching to another host fails this
        // check.
        ab.a_2.b(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        // The injected flag prevents double injection when both attach methods run.
        if (!injected) {
            injected = true;
            DetailEntryPoint entryPoint =
                    (DetailEntryPoint) c();
            TicketSortDialogFragment self = (TicketSortDialogFragment) this;
            entryPoint.injectTicketSortDialogFragment();
        }
    }

    @Override
    public final void F(Context context) {
        // The superclass runs first so that super.p() holds the attached context.
        super.F(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        if (!injected) {
            injected = true;
            DetailEntryPoint entryPoint =
                    (DetailEntryPoint) c();
            TicketSortDialogFragment self = (TicketSortDialogFragment) this;
            entryPoint.injectTicketSortDialogFragment();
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
        // Lazy creation under a lock, using the volatile field for safe publication.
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
        // Null before attach; after that, a single cached wrapper.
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
