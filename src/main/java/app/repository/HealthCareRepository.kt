/*
 * Holds the config, the healthcare and user-attribute APIs, an HTTP client and Moshi for
 * healthcare callers, plus status codes they compare against.
 */
package app.repository

import app.api.HealthcareApi
import app.api.UserAttributeApi
import com.squareup.moshi.Moshi
import app.secure.AppConfig
import okhttp3.OkHttpClient

class HealthCareRepository(
    val preferences: AppConfig,
    val healthcareApi: HealthcareApi,
    val userAttributeApi: UserAttributeApi,
    val okHttpClient: OkHttpClient,
    val moshi: Moshi
) : BaseRepository(preferences) {
    val notFoundCode = 404
    val deletedCode = 404
    /**
     * HealthCareStepSaver treats this status as a quiet success.
     */
    val conflictCode = 409
}
