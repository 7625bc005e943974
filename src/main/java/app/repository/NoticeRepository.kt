/*
 * Holds the Moshi instance and OkHttp client that findLatestNotice uses for its HTTP call, and
 * passes the data store to BaseRepository.
 */
package app.repository

import app.secure.AppConfig as AppDataStore
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

class NoticeRepository(
    val moshi: Moshi,
    val dataStore: AppDataStore,
    val okHttpClient: OkHttpClient,
) : BaseRepository(dataStore) {

}
