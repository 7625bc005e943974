package app.repository

import app.api.MynaPointApi
import app.config.AppConfig

/**
 * Holds the Mynapoint API; it has no methods of its own.
 */
class MynapointRepository(
        private val mynapointApi: MynaPointApi,
        appConfig: AppConfig
) : BaseRepository(appConfig) {
}
