/*
 * Bundles the merchant, favorite, tag and category APIs with their local stores, an OkHttp client,
 * Moshi and the session config. Use-case classes read these members, as UnregisterFavoriteMerchant
 * does with merchantFavoritesApi, merchantsStore and session.userId.
 */
package app.repository

import app.secure.AppConfig
import app.api.CategoryApi
import app.api.MerchantApi
import app.api.MerchantFavoriteApi
import app.api.TagApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import app.wallet.integration.StorageRegistrar
import app.wallet.integration.FirebaseRemoteConfig as RemoteConfigLoader
import dao.PrimaryDaoHolder
import dao.SecondaryDaoHolder
import dao.TertiaryDaoHolder

class MerchantRepository(
    val merchantsApi: MerchantApi,
    val merchantFavoritesApi: MerchantFavoriteApi,
    val tagsApi: TagApi,
    val categoriesApi: CategoryApi,
    val merchantsStore: PrimaryDaoHolder,
    val tagsStore: TertiaryDaoHolder,
    val categoriesStore: SecondaryDaoHolder,
    val favoritesStore: RemoteConfigLoader,
    val favoritesApiStore: StorageRegistrar,
    val okHttpClient: OkHttpClient,
    val moshi: Moshi,
    val session: AppConfig,
) : BaseRepository(
    sharedPrefsDataSource = session,
)
