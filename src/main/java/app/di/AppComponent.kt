/*
 * Builds and caches the app-wide objects by hand, using reflection where generated Dagger code
 * would normally go. Lazy properties create the core singletons on first use. provide() returns
 * one cached instance per requested class, filling the cache through resolve(), while create()
 * calls a constructor and obtains each argument through provide() again. injectMembers() walks a
 * screen's class chain to fill its @Inject fields, and retainedComponentBuilder() starts the chain
 * of retained, activity and fragment components, all of which lead back here for their objects.
 */
package app.di

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import api.client.AdapterRegistry
import app.model.BrowserCampaignHandler
import app.model.CampaignAction
import app.model.CampaignHandler2
import app.model.CampaignHandlers
import app.model.CampaignLauncher
import app.network.ApiModule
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
import jp.elrirel.wallet.service.ElriRelFirebaseMessagingService
import jp.elrirel.wallet.data.local.database.AppDatabase
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * Singleton component, the app's composition root: HiltApplication's ComponentSupplier returns it;
 * it holds the app-wide objects (HTTP client, API clients, database, repositories, use cases) and
 * builds the activity-retained components that ActivityRetainedComponentManager asks for.
 */
class AppComponent(val application: HiltApplication) :
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    PushNotificationCallback.CallbackEntryPoint,
    ElriRelFirebaseMessagingService.FirebaseEntryPoint,
    AppInjector {

    /** Every campaign handler, in their sort order: the home screen's banners go to the first that applies. */
    val campaignHandlers: CampaignHandlers by lazy {
        // Sorting by getSortOrder() fixes which handler is tried first; sortedBy is stable, so
        // handlers with equal order keep the order listed here.
        CampaignHandlers(
            listOf(
                CampaignAction(0), CampaignAction(1), BrowserCampaignHandler(), CampaignHandler2(0),
                CampaignHandler2(1), CampaignLauncher(0), CampaignLauncher(1),
            ).sortedBy { it.getSortOrder() },
        )
    }

    /** The app's Moshi (the OpenAPI client's adapters). */
    val moshi: Moshi by lazy { AdapterRegistry.moshiBuilder.add(app.json.adapters.MerchantTagsAdapterFactory()).build() }

    /**
     * Wraps one EncryptedPrefs over the application; the auth interceptors, the token
     * authenticator and the push setting all share this single instance.
     */
    val appConfig: AppConfig by lazy { AppConfig(EncryptedPrefs(application, PrivateKeyProvider())) }

    /**
     * The DAOs that resolve() hands out are taken from this database instance.
     */
    val database: AppDatabase by lazy { AppDatabase.getInstance(application) }

    val pushNotificationSetting: PushNotificationSetting by lazy { PushNotificationSetting(application, appConfig) }

    /**
     * Returns the lazy property, so the push callback entry point and the Firebase service entry
     * point get the same object that the token authenticator receives.
     */
    override fun getPushNotification(): PushNotificationSetting = pushNotificationSetting

    /**
     * The API client (base URL from ApiModule.baseUrl(), which follows the server setting
     * wallet.server) with the auth header on @Authenticated calls.
     */
    val retrofit: Retrofit by lazy {
        // Built without okHttpClient: the token authenticator in okHttpClient takes retrofit, so
        // if retrofit also needed okHttpClient the two lazy properties would initialize each other
        // in a cycle.
        ApiModule.createRetrofit(moshi, AuthHeaderInterceptor(appConfig), emptySet())
    }

    /** The client for the JSON files (and the token refresh); ServerSettingInterceptor redirects *.example hosts. */
    val okHttpClient: OkHttpClient by lazy {
        // Gets its own AuthHeaderInterceptor, separate from retrofit's, but both read the same
        // appConfig.
        HttpModule.provideHttpClient(
            ConnectivityInterceptor(application),
            AuthHeaderInterceptor(appConfig),
            TokenAuthenticator(appConfig, pushNotificationSetting, retrofit),
            emptySet(),
        )
    }

    /** The API clients, one per Retrofit interface of app.api. */
    private val apis = HashMap<Class<*>, Any>()

    /**
     * Creates each Retrofit interface proxy once and caches it by class under the apis lock, so
     * concurrent first calls get one instance; type.cast keeps the generic return type checked.
     */
    fun <T> api(type: Class<T>): T = synchronized(apis) {
        type.cast(apis.getOrPut(type) { retrofit.create(type) as Any })
    }

    /** The objects made for injection by type (repositories, use cases, ...), one of each. */
    private val made = HashMap<Class<*>, Any>()

    /**
     * The object of a type that a screen injects or a constructor takes (what Dagger's bindings do):
     * the application, a property of this component of that type, the API client of an app.api
     * interface, a DAO of the database, else one made once with its constructor.
     */
    fun provide(type: Class<*>): Any = synchronized(made) {
        // Returns the cached object, or resolves it and caches it under the made lock. resolve may
        // call provide again on the same thread for constructor arguments, which works because
        // Java monitors are reentrant.
        made[type] ?: resolve(type).also { made[type] = it }
    }

    private fun resolve(type: Class<*>): Any {
        // Any supertype or interface of HiltApplication yields the application. Object is
        // excluded, so a request for Any does not receive the application.
        if (type.isAssignableFrom(HiltApplication::class.java) && type != Any::class.java) return application
        // Next comes the first public no-argument get… method of this class whose return type
        // equals type exactly. For example, Moshi finds getMoshi() of the lazy moshi property, so
        // the same instance is shared. A subtype or supertype of a property's type does not match
        // here.
        AppComponent::class.java.methods.firstOrNull { it.parameterCount == 0 && it.returnType == type && it.name.startsWith("get") }
            ?.let { return it.invoke(this) }
        // Interfaces in the app.api package go to the Retrofit proxy cache.
        if (type.isInterface && type.name.startsWith("app.api.")) return api(type)
        // Then comes any no-argument method of AppDatabase that returns exactly this type, such as
        // a DAO accessor; it is invoked on the shared database.
        AppDatabase::class.java.methods.firstOrNull { it.parameterCount == 0 && it.returnType == type }
            ?.let { return it.invoke(database) }
        // Everything else is built from its constructor.
        return create(type)
    }

    /**
     * A new object of a class, made with its (@Inject or longest) constructor, each argument provided by type;
     * a Kotlin object is its one instance.
     */
    fun create(type: Class<*>): Any {
        // A Kotlin object has a static INSTANCE field of its own type; returning it keeps the
        // single instance, and its private constructor would not appear among the public ones
        // anyway.
        type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type && java.lang.reflect.Modifier.isStatic(it.modifiers) }
            ?.let { return it.get(null) }
        // Class.constructors lists only public constructors; synthetic ones are dropped.
        val constructors = type.constructors.filter { !it.isSynthetic }
        // An @Inject constructor wins. Otherwise the one with the most parameters is used, and on
        // a tie maxByOrNull keeps the first in the order the constructors were returned.
        val constructor = constructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: constructors.maxByOrNull { it.parameterCount }
            ?: error("no public constructor to make $type")
        // Each parameter type goes through provide, so arguments are built first, depth-first, and
        // are the same cached instances other callers receive.
        return constructor.newInstance(*constructor.parameterTypes.map { provide(it) }.toTypedArray())
    }

    /** @Inject fields that the screen's own observers set when their data arrive (the payment sound, from its bytes). */
    private val setByScreen = setOf<Class<*>>(jp.elrirel.wallet.presentation.component.PaymentSound::class.java)

    /** Sets the @Inject fields of a screen (its class and superclasses), as a Dagger members injector does. */
    fun injectMembers(target: Any) {
        // Starts at the runtime class and climbs to, but not including, Object, so @Inject fields
        // declared in base classes are set too.
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                // Types in setByScreen are skipped. Every other @Inject field gets the cached
                // object for its raw declared class, so generic arguments and qualifier
                // annotations on the field make no difference.
                if (field.isAnnotationPresent(Inject::class.java) && field.type !in setByScreen) {
                    field.isAccessible = true
                    field.set(target, provide(field.type))
                }
            }
            type = type.superclass
        }
    }

    override fun inject(application: App) {
        // App declares no injected members.
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            this.holder = holder
            return this
        }

        // holder stays null if savedStateHandleHolder() was not called first, and is passed on as
        // it is.
        override fun build(): ActivityRetainedComponent = AppRetainedComponent(this@AppComponent, holder)
    }

}
