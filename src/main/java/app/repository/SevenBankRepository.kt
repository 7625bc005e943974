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
) : BaseRepository(preferences) {
    /**
     * The company number the Seven Bank ATM asks for, shown on the company-code screen: read with
     * the operation screen's attention from the same Firestore document.
     */
    var companyCode: String = ""
}
