/*
 * Typed Play services API client that passes the context, API descriptor, auth options and
 * settings unchanged to its base client.
 */
package app.auth;

import android.content.Context;

public final class GoogleApi<O extends com.google.android.gms.common.api.a_2.c_2>
        extends com.google.android.gms.common.api.b_2<O> {
    public GoogleApi(Context context, com.google.android.gms.common.api.a_2 api, AuthOptions options,
            com.google.android.gms.common.api.b_2.a_2 settings) {
        super(context, api, options, settings);
    }
}
