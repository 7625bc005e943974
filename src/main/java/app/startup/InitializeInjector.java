/*
 * Context-available listener that, on the first callback only, casts the host's generated
 * component to InitializeEntryPoint and injects the host as an InitializeActivity.
 */
package app.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.elrirel.wallet.presentation.view.start.InitializeActivity;

public final class InitializeInjector implements OnContextAvailableListener {
    public final InitializeActivityBase host;

    public InitializeInjector(InitializeActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InitializeActivityBase host = this.host;
        if (!host.injected) {
            host.injected = true;
            ((InitializeEntryPoint) host.generatedComponent()).injectInitialize((InitializeActivity) host);
        }
    }
}
