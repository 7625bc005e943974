package app.network;

import app.network.auth.AuthHeaderInterceptor;

import com.squareup.moshi.Moshi;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiModule {
    /**
     * The API base URL. The system property (set by runs and tests) wins over the server setting
     * wallet.server, which wins over the built-in host.
     * The trailing slash keeps relative endpoint paths resolving under api/v1.
     */
    public static String baseUrl() {
        String server = System.getProperty("wallet.server");
        String url = System.getProperty("org.openapitools.client.baseUrl",
                server != null ? server.replaceAll("/+$", "") + "/api/v1/" : "https://api.backend.example/api/v1/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static Retrofit createRetrofit(
            Moshi moshi,
            AuthHeaderInterceptor authHeaderInterceptor,
            Set<Interceptor> configurationProvider) {

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        TimeUnit unit = TimeUnit.SECONDS;
        // All three timeouts are 30 seconds here, while HttpModule sets one of them to 60.
        httpClient.connectTimeout(30L, unit);
        httpClient.callTimeout(30L, unit);
        httpClient.readTimeout(30L, unit);
        httpClient.addInterceptor(authHeaderInterceptor);
        // copy every provided interceptor into the client builder
        for (Interceptor next : configurationProvider) {
            Intrinsics.checkNotNullParameter(next, "interceptor");
            // Each provided interceptor is null-checked and appended in the provider's order,
            // after the auth interceptor.
            httpClient.networkInterceptors().add(next);
        }

        OkHttpClient client = httpClient.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        retrofitBuilder.baseUrl(baseUrl());
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
        return retrofitBuilder.build();
    }
}
