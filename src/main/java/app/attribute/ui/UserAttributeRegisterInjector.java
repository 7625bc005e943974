/*
 * Context-available listener that UserAttributeRegisterActivityBase registers; the first callback
 * sets the host's injected flag before injecting, so later callbacks do nothing, and it gets the
 * component lazily through host.generatedComponent().
 */
package app.attribute.ui;

import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity;

/*
 * Injects UserAttributeRegisterActivity once its context becomes available.
 */
public final class UserAttributeRegisterInjector implements contextaware.ContextAvailableListener {

    public final UserAttributeRegisterActivityBase host;

    public UserAttributeRegisterInjector(UserAttributeRegisterActivityBase host) {
        this.host = host;
    }

    // Runs the injection only the first time
    @Override
	public final void onContextAvailable() {
	        if (!host.injected) {
	            host.injected = true;
	            // The casts throw ClassCastException if the component or the host is of another
	            // type.
	            final UserAttributeRegisterComponent component = ((UserAttributeRegisterComponent) host.generatedComponent());
	            
	            final UserAttributeRegisterActivity that = ((UserAttributeRegisterActivity) host);
	                
	                component.inject();
	        }
	}

}
