/*
 * A RegisterMethod whose registration just passes the client and completion source to the held
 * registrar's run. Features, autoResolve and the required feature id are handed to the superclass.
 */
package app.task;

import android.os.RemoteException;

import k5.CompletionSource;
import t3.Feature;

public final class RegistrationCall extends RegisterMethod {
    public final Registrar method;

    public RegistrationCall(Registrar method,
                    Feature[] features, boolean autoResolve, int requiredFeatureId) {
        super(features, autoResolve, requiredFeatureId);
        this.method = method;
    }

    @Override
    public final void runRegistration(com.google.android.gms.common.api.a_2.e_2 client, CompletionSource completer)
            throws RemoteException {
            this.method.registrar.run(client,completer);
    }
}
