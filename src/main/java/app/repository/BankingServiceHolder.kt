/*
 * Bundles the reload, transfer and identity API clients with the config, which is also passed to
 * BaseRepository.
 */
package app.repository

import app.api.BankTransferApi
import app.api.BankingReloadApi
import app.api.IdentityApi
import app.secure.AppConfig

class BankingServiceHolder(
    val client: AppConfig,
    val bankingReloadsApi: BankingReloadApi,
    val accountTransferApi: BankTransferApi,
    val identitiesApi: IdentityApi
) : BaseRepository(client)
