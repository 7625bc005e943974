/*
 * Holds only the URL payment API and BaseRepository's configuration.
 */
package app.repository

import app.api.UrlPaymentApi
import app.secure.AppConfig

class UrlPaymentRepository(
        val urlPaymentApi: UrlPaymentApi,
        appConfig: AppConfig
) : BaseRepository(appConfig) {
}
