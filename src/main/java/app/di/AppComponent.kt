package app.di

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import api.client.AdapterRegistry
import app.api.AppInfoApi
import app.api.IdentificationApi
import app.api.IdentityApi
import app.api.IdentityCredentialApi
import app.api.PasswordResetApi
import app.api.WalletApi
import app.network.ApiModule
import app.repository.AppSettingRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.usecase.AppStartUseCase
import app.wallet.integration.AnalyticsLogger
import app.wallet.integration.FirebaseRemoteConfig
import app.wallet.integration.Firestore
import jp.elrirel.wallet.data.local.database.DaoHolder
import app.network.HttpModule
import app.network.auth.AuthHeaderInterceptor
import app.network.auth.ConnectivityInterceptor
import app.network.auth.TokenAuthenticator
import app.secure.AppConfig
import app.secure.EncryptedPrefs
import app.secure.PrivateKeyProvider
import app.wallet.integration.PushNotificationSetting
import com.squareup.moshi.Moshi
import jp.elrirel.wallet.App
import jp.elrirel.wallet.service.PushNotificationCallback
import jp.elrirel.wallet.data.local.database.AppDatabase
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Singleton component, the app's composition root: HiltApplication's ComponentSupplier returns it;
 * it holds the app-wide objects (HTTP client, API clients, database, repositories, use cases) and
 * builds the activity-retained components that ActivityRetainedComponentManager asks for.
 */
class AppComponent(val application: HiltApplication) :
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    PushNotificationCallback.CallbackEntryPoint,
    AppInjector {

    /** The app's Moshi (the OpenAPI client's adapters). */
    val moshi: Moshi by lazy { AdapterRegistry.moshiBuilder.build() }

    val appConfig: AppConfig by lazy { AppConfig(EncryptedPrefs(application, PrivateKeyProvider())) }

    val database: AppDatabase by lazy { AppDatabase.getInstance(application) }

    val pushNotificationSetting: PushNotificationSetting by lazy { PushNotificationSetting(application, appConfig) }

    override fun getPushNotification(): PushNotificationSetting = pushNotificationSetting

    /**
     * The API client (base URL from ApiModule.baseUrl(), which follows the server setting
     * wallet.server) with the auth header on @Authenticated calls.
     */
    val retrofit: Retrofit by lazy {
        ApiModule.createRetrofit(moshi, AuthHeaderInterceptor(appConfig), emptySet())
    }

    /** The client for the JSON files (and the token refresh); ServerSettingInterceptor redirects *.example hosts. */
    val okHttpClient: OkHttpClient by lazy {
        HttpModule.provideHttpClient(
            ConnectivityInterceptor(application),
            AuthHeaderInterceptor(appConfig),
            TokenAuthenticator(appConfig, pushNotificationSetting, retrofit),
            emptySet(),
        )
    }

    /** The API clients, one per Retrofit interface of app.api. */
    private val apis = HashMap<Class<*>, Any>()

    fun <T> api(type: Class<T>): T = synchronized(apis) {
        type.cast(apis.getOrPut(type) { retrofit.create(type) as Any })
    }

    val analytics: AnalyticsLogger by lazy { AnalyticsLogger(application) }

    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig() }

    val firestore: Firestore by lazy { Firestore() }

    // The repositories and use cases that the screens' view models are made with.

    val appSettingRepository: AppSettingRepository by lazy {
        AppSettingRepository(
            api(AppInfoApi::class.java), api(PasswordResetApi::class.java), DaoHolder(database.appSettingDao),
            appConfig, okHttpClient, moshi, pushNotificationSetting, remoteConfig,
        )
    }

    val walletRepository: WalletRepository by lazy {
        WalletRepository(appConfig, api(WalletApi::class.java), api(IdentityApi::class.java), pushNotificationSetting, firestore)
    }

    val userRepository: UserRepository by lazy {
        UserRepository(
            appConfig, pushNotificationSetting, api(IdentityApi::class.java), api(IdentityCredentialApi::class.java),
            api(IdentificationApi::class.java), api(PasswordResetApi::class.java),
        )
    }

    val appStartUseCase: AppStartUseCase by lazy { AppStartUseCase(appSettingRepository, walletRepository, userRepository) }

    override fun inject(application: App) {
        // App declares no injected members.
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            this.holder = holder
            return this
        }

        override fun build(): ActivityRetainedComponent = AppRetainedComponent(this@AppComponent, holder)
    }

}
