/*
 * Builds a shared API descriptor once, at class load, pairing a client builder with its client key
 * under a fixed name.
 */
package app.auth;

import com.google.android.gms.common.api.Api;

public final class InternalAuthApi {
    public static final Api<AuthApiOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        AuthClientBuilder clientBuilder = new AuthClientBuilder();
        API = new Api<>("InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);
    }
}
