package app.ticket.acquisition;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Bottom-sheet base that wraps its context for component lookup and injects UsableMerchantsDialog
 * once on attach.
 */
public abstract class HiltBottomSheetDialogFragment extends com.google.android.material.bottomsheet.c_2 implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        // Sets the superclass flag M before anything else, as this override does not call the
        // superclass method.
        M = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = componentContextWrapper;
        // A wrapper that already exists must wrap this same activity. Attaching again to a
        // different activity fails the check, because the wrapper and its component belong to the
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
        // Both attach paths may run; the injected flag keeps injection to one pass.
        if (!injected) {
            injected = true;
            BalanceEntryPoint entryPoint =
                    (BalanceEntryPoint) c();
            UsableMerchantsDialog self = (UsableMerchantsDialog) this;
            entryPoint.injectUsableMerchantsDialog();
        }
    }

    @Override
    public final void F(Context context) {
        // The superclass runs first so that super.p() returns the attached context before it is
        // wrapped.
        super.F(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(super.p(), this);
        }
        if (!injected) {
            injected = true;
            BalanceEntryPoint entryPoint =
                    (BalanceEntryPoint) c();
            UsableMerchantsDialog self = (UsableMerchantsDialog) this;
            entryPoint.injectUsableMerchantsDialog();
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
        // Double-checked lazy creation; the volatile field makes the finished manager visible to
        // other threads.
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
        // Returns null before attach, when neither the host context nor a wrapper exists.
        // Otherwise it always returns the one cached wrapper.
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
