/*
 * Reads single values from Firebase Remote Config. Each loader gets the shared instance with a
 * minimum fetch interval set, suspends until fetchAndActivate completes, and then reads one key.
 * app_review is read as a Boolean, while the sound and marker keys are read as Strings. Each
 * loader repeats this fetch on every call.
 */
package app.wallet.integration

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.tasks.await

class FirebaseRemoteConfig {

    suspend fun loadAppReviewSetting() : Boolean {
        val config : com.google.firebase.remoteconfig.FirebaseRemoteConfig = createRemoteConfig()
        // If the fetch task fails, await rethrows its exception, so the loader throws rather than
        // returning a value.
        config.fetchAndActivate().await()
        return config.getBoolean("app_review")
    }

    suspend fun loadPaymentSoundUrl() : String {
        val config : com.google.firebase.remoteconfig.FirebaseRemoteConfig = createRemoteConfig()
        config.fetchAndActivate().await()
        return config.getString("payment_sound_url")
    }

    suspend fun loadMerchantMarkerIcon() : String {
        val config : com.google.firebase.remoteconfig.FirebaseRemoteConfig = createRemoteConfig()
        config.fetchAndActivate().await()
        return config.getString("merchant_marker_icon_url")
    }

    companion object {
        fun createRemoteConfig(): com.google.firebase.remoteconfig.FirebaseRemoteConfig {
            val settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1800L)
                .build()
            val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig =
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            return remoteConfig.also {
                // also returns the same instance the settings call was made on.
                it.setConfigSettingsAsync(settings)
            }
        }
    }
}
