/*
 * Task call with key 3. It runs a feature registration's registrar against the client, which
 * completes the call's completion source. It then records the feature in the client context under
 * its listener key. Features and availability are read straight from the registration.
 */
package app.task;

import android.os.RemoteException;

import k5.CompletionSource;
import t3.Feature;

public final class FeatureCheckCall extends TaskApiCall<Void> {

    public final FeatureHolder feature;

    public FeatureCheckCall(FeatureHolder feature, CompletionSource<Void> completer) {
        super(3, completer);
        this.feature = feature;
    }

    @Override
    public final void executeApi(ClientContext<?> clientContext) throws RemoteException {
        FeatureRegistration featureRegistration = feature.registration;
        com.google.android.gms.common.api.a_2.e_2 client = clientContext.client;
        CompletionSource<Void> completer = this.completer;

        ((FeatureRegistrar) featureRegistration).methods.registrar.run(client, completer);

        // Only registrations whose listener holder has a key are recorded. A null key leaves the
        // context's registrations unchanged.
        ListenerHolder.ListenerKey key = feature.registration.listenerHolder.listenerKey;
        if (key != null) {
            clientContext.registrations.put(key, feature);
        }
    }

    @Override
    public final Feature[] getFeatures(ClientContext<?> clientContext) {
        return feature.registration.features;
    }

    @Override
    public final boolean isAvailable(ClientContext<?> clientContext) {
        return feature.registration.autoResolve;
    }

    @Override
    public final void register(PendingResults pendingResults, boolean useBackgroundThreadForStatus) {
        // Nothing to track.
    }

}
