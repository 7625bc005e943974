/*
 * Context-available listener that RallyActivityBase registers in its constructor; the first
 * callback sets the host's injected flag, obtains the lazily built component and calls inject, and
 * every later callback returns without doing anything.
 */
package app.rally;

import jp.elrirel.wallet.presentation.view.rally.RallyActivity;

/*
 * Injects RallyActivity once its context becomes available.
 */
public final class RallyActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final RallyActivityBase host;

    public RallyActivityInjector(RallyActivityBase host) {
        this.host = host;
    }

    // Runs the injection only the first time
    @Override
	public final void onContextAvailable(android.content.Context context) {
	        if (!host.injected) {
	            host.injected = true;
	            // Throws ClassCastException if the component is another type.
	            final RallyActivityComponent component = ((RallyActivityComponent) host.generatedComponent());
	            
	            final RallyActivity that = ((RallyActivity) host);
	                
	                component.inject();
	        }
	}

}
