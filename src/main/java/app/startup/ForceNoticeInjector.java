/*
 * Context-available listener that injects the force-notice activity through its host's generated
 * component on the first callback. Setting the host's injected flag turns later callbacks into
 * no-ops.
 */
package app.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.elrirel.wallet.presentation.view.start.ForceNoticeActivity;

public final class ForceNoticeInjector implements OnContextAvailableListener {
    public final ForceNoticeActivityBase host;

    public ForceNoticeInjector(ForceNoticeActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ForceNoticeActivityBase host = this.host;
        if (!host.injected) {
            host.injected = true;
            ForceNoticeComponent component = (ForceNoticeComponent) host.generatedComponent();
            ForceNoticeActivity activity = (ForceNoticeActivity) host;
            component.injectForceNoticeActivity();
        }
    }
}
