package app.network;

import android.content.Context;

import app.network.auth.AuthHeaderInterceptor;
import app.network.auth.ConnectivityInterceptor;
import app.network.auth.TokenAuthenticator;

import c7.g_2;
import c7.m;
import c7.n_2;

import app.core.x0;

import java.util.concurrent.TimeUnit;

import lj.s_2;
import lj.v;

import sg.i_2;

public final class HttpModule implements nd.a_2 {
    public static Context provideContext(ConfigReader configReader) {
        Context context = configReader.context;
        x0.k(context);
        return context;
    }

    public static v provideHttpClient(
            ConnectivityInterceptor connectivityInterceptor,
            AuthHeaderInterceptor authHeaderInterceptor,
            TokenAuthenticator tokenAuthenticator,
            m configurationProvider) {
        v.a_2 httpClient = new v.a_2();

        TimeUnit unit = TimeUnit.SECONDS;
        i_2.e("unit", unit);
        // One timeout is 60 seconds and the other two are 30. ApiModule builds a separate client
        // with all three at 30.
        httpClient.y = mj.c_2.b(60L, unit);
        httpClient.x = mj.c_2.b(30L, unit);
        httpClient.z = mj.c_2.b(30L, unit);
        // The connectivity and auth interceptors are added first, in this order, ahead of any
        // provided interceptors.
        httpClient.a(connectivityInterceptor);
        httpClient.a(authHeaderInterceptor);
        // Only this client gets the token authenticator; ApiModule's client has none.
        httpClient.g = tokenAuthenticator;
        n_2 interceptors = configurationProvider.u_4();
        // copy every provided interceptor into the client builder
        while (true) {
            g_2 interceptorIterator = (g_2) interceptors;
            if (interceptorIterator.a) {
                break;
            }
            s_2 next = (s_2) interceptorIterator.next();
            // Each provided interceptor is null-checked before being appended, keeping the
            // provider's order.
            i_2.e("interceptor", next);
            httpClient.d.add(next);
        }
        return new v(httpClient);
    }
}
