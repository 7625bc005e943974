/*
 * Groups the app config, utility-bills API, remote config loader and storage registrar for
 * utility-bill calls; the class body adds no members.
 */
package app.repository

import app.api.UtilityBillsApi
import app.secure.AppConfig
import app.wallet.integration.FirebaseRemoteConfig as RemoteConfigLoader
import app.wallet.integration.StorageRegistrar

class UtilityBillsRepository(
    val client: AppConfig,
    val utilityBillsApi: UtilityBillsApi,
    val cache: RemoteConfigLoader,
    val settings: StorageRegistrar
) : BaseRepository(client) {

}
