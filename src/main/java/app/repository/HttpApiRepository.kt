/*
 * Exposes a Moshi instance and an OkHttp client, and hands the app config to BaseRepository.
 */
package app.repository

import app.secure.AppConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

class HttpApiRepository(
    val moshi: Moshi,
    appConfig: AppConfig,
    val okHttpClient: OkHttpClient
) : BaseRepository(appConfig)
