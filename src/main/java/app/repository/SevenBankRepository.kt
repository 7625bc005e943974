package app.repository

import app.api.SevenbankReloadApi
import app.wallet.integration.Firestore as TransferSource
import app.secure.AppConfig

/**
 * Holds the transfer source and reload API for Seven Bank reloads with the shared configuration.
 */
class SevenBankRepository(
    val transferSource: TransferSource,
    val sevenBankApi: SevenbankReloadApi,
    val preferences: AppConfig,
) : BaseRepository(preferences)
