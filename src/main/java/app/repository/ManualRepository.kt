/*
 * Holds the Moshi instance and OkHttp client used by the manual download.
 */
package app.repository

import app.secure.AppConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

class ManualRepository(
    val moshi: Moshi,
    client: AppConfig,
    val okHttpClient: OkHttpClient,
) : BaseRepository(client)
