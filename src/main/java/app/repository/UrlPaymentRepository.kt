package app.repository

import app.api.UrlPaymentApi
import app.config.AppConfig

/**
 * Holds the URL payment API; it has no methods of its own.
 */
class UrlPaymentRepository(
        private val urlpaymentApi: UrlPaymentApi,
        appConfig: AppConfig
) : BaseRepository(appConfig) {
}
