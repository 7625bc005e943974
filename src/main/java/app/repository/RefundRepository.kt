/*
 * Holds the app configuration and the refund API, and passes the configuration to BaseRepository.
 */
package app.repository

import app.api.RefundApi
import app.secure.AppConfig

class RefundRepository constructor(
  val apiConfig: AppConfig,
  val refundsApi: RefundApi,
) : BaseRepository(apiConfig) {
}
