/*
 * Holds the config storage, push-notification setting source, Retrofit instance and the phone-auth
 * and identity APIs for callers, and passes the storage to BaseRepository.
 */
package app.repository

import app.secure.AppConfig
import app.api.IdentityApi
import app.api.PhoneAuthApi
import app.wallet.integration.PushNotificationSetting
import retrofit2.Retrofit

class IdentityRepository(
    val storage: AppConfig,
    val dataSource: PushNotificationSetting,
    val retrofit: Retrofit,
    val authsApi: PhoneAuthApi,
    val identitiesApi: IdentityApi,
) : BaseRepository(storage) {
    /**
     * Mutable and starts as null, so readers must handle null.
     */
    var name: String? = null
}
