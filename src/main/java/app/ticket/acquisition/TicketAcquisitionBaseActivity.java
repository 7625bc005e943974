package app.ticket.acquisition;

import app.click.BaseActivity;

/**
 * Activity base for ticket acquisition; it registers its injection listener in the constructor,
 * before any context is available.
 */
public abstract class TicketAcquisitionBaseActivity extends BaseActivity implements lc.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TicketAcquisitionBaseActivity() {
        x(new TicketAcquisitionContextListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked locking ensures a single component manager even under concurrent first
        // access.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final androidx.lifecycle.f0_2.b_2 e() {
        return jc.a_2.a(
                this,
                super.e());
    }
}
