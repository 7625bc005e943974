/*
 * Builds Retrofit service implementations. The init block gives the base URL a trailing slash
 * before the lazy Retrofit builder ever reads it. Each createService call chooses the supplied
 * call factory, or else an OkHttp client built from the supplied or default client builder. It
 * attaches that to the shared Retrofit builder and creates the service.
 */
package api.client

import okhttp3.logging.HttpLoggingInterceptor
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient(
    private var baseUrl: String = defaultBasePath,
    private val httpClientBuilder: OkHttpClient.Builder? = null,
    private val serializerBuilder: Moshi.Builder = AdapterRegistry.moshiBuilder,
    private val callFactory: Call.Factory? = null,
    private val converterFactory: Converter.Factory? = null
) {

    companion object {

        /**
         * Read once per process; the local address is used only when the system property is unset.
         */
        val defaultBasePath: String by lazy { System.getProperties().getProperty("org.openapitools.client.baseUrl", "http://localhost/api/v1") }
    }

    private val retrofitBuilder: Retrofit.Builder by lazy {
        // Retrofit tries converter factories in order, so the scalars converter takes plain
        // strings and primitives first. Moshi handles the rest, and the optional factory sees only
        // types both decline.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(serializerBuilder.build()))
            .apply { converterFactory?.let { addConverterFactory(it) } }
    }

    // The supplied builder wins over the default one
    private val clientBuilder: OkHttpClient.Builder by lazy {
        httpClientBuilder ?: defaultClientBuilder
    }

    private val defaultClientBuilder: OkHttpClient.Builder by lazy {
        // Logs whole request and response bodies, but the logger lambda discards every message.
        OkHttpClient().newBuilder().addInterceptor(
            HttpLoggingInterceptor { _ -> }.apply { level = HttpLoggingInterceptor.Level.BODY }
        )
    }

    init {
        if (!baseUrl.endsWith("/"))
            baseUrl += "/"
    }

    fun <S> createService(serviceClass: Class<S>): S {
        // Without a call factory, each call builds a fresh OkHttpClient. It also resets the call
        // factory on the shared Retrofit builder.
        val callFactory = (this.callFactory ?: clientBuilder.build())
        val retrofitBuilder = retrofitBuilder.callFactory(callFactory)
        return retrofitBuilder.build().create(serviceClass)
    }
}
