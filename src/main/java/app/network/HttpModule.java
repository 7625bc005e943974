/*
 * Supplies the application Context and builds an OkHttpClient. Connectivity, auth-header and
 * server-setting interceptors run in that order as application interceptors, and
 * tokenAuthenticator answers authentication challenges. Each interceptor in the injected set is
 * appended as a network interceptor.
 */
package app.network;

import android.content.Context;

import app.network.auth.AuthHeaderInterceptor;
import app.network.auth.ConnectivityInterceptor;
import app.network.auth.TokenAuthenticator;
import app.di.ServerSettingInterceptor;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpModule {
    public static Context provideContext(ApplicationContextModule module) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
        // A null Context from the Hilt module fails here instead of later.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    public static OkHttpClient provideHttpClient(
            ConnectivityInterceptor connectivityInterceptor,
            AuthHeaderInterceptor authHeaderInterceptor,
            TokenAuthenticator tokenAuthenticator,
            Set<Interceptor> configurationProvider) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        TimeUnit unit = TimeUnit.SECONDS;
        // A connect may take 60 seconds, but callTimeout caps the whole call at 30, so a slow
        // connect still ends the call at 30 seconds.
        httpClient.connectTimeout(60L, unit);
        httpClient.callTimeout(30L, unit);
        httpClient.readTimeout(30L, unit);
        httpClient.addInterceptor(connectivityInterceptor);
        httpClient.addInterceptor(authHeaderInterceptor);
        httpClient.addInterceptor(ServerSettingInterceptor.fromSystemProperty());
        httpClient.authenticator(tokenAuthenticator);
        // copy every provided interceptor into the client builder
        for (Interceptor next : configurationProvider) {
            // The set's iteration order fixes the network interceptor order. A null element throws
            // before the client is built.
            Intrinsics.checkNotNullParameter(next, "interceptor");
            httpClient.networkInterceptors().add(next);
        }
        return httpClient.build();
    }
}
