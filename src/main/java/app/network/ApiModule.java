package app.network;

import adapters.d0_2;

import app.network.auth.AuthHeaderInterceptor;

import c7.g_2;
import c7.m;
import c7.n_2;

import hk.z_2;

import java.util.concurrent.TimeUnit;

import lj.s_2;
import lj.v;

import sg.i_2;

public final class ApiModule implements nd.a_2 {
    public static z_2 createRetrofit(
            d0_2 moshi,
            AuthHeaderInterceptor authHeaderInterceptor,
            m configurationProvider) {

        i_2.e("moshi", moshi);

        v.a_2 httpClient = new v.a_2();

        TimeUnit unit = TimeUnit.SECONDS;
        i_2.e("unit", unit);
        // All three timeouts are 30 seconds here, while HttpModule sets one of them to 60.
        httpClient.y = mj.c_2.b(30L, unit);
        httpClient.x = mj.c_2.b(30L, unit);
        httpClient.z = mj.c_2.b(30L, unit);
        httpClient.a(authHeaderInterceptor);
        n_2 interceptors = configurationProvider.u_4();
        // copy every provided interceptor into the client builder
        while (true) {
            g_2 interceptorIterator = (g_2) interceptors;
            if (interceptorIterator.a) {
                break;
            }
            s_2 next = (s_2) interceptorIterator.next();
            i_2.e("interceptor", next);
            // Each provided interceptor is null-checked and appended in the provider's order,
            // after the auth interceptor.
            httpClient.d.add(next);
        }

        v client = new v(httpClient);

        z_2.b_2 retrofitBuilder = new z_2.b_2();
        retrofitBuilder.b = client;
        // The trailing slash keeps relative endpoint paths resolving under api/v1.
        retrofitBuilder.b("https://api.backend.example/api/v1/");
        retrofitBuilder.a(ik.a_2.c(moshi));
        return retrofitBuilder.c();
    }
}
