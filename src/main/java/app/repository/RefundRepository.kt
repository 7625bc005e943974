package app.repository

import app.api.RefundApi
import td.AppConfig

/**
 * Holds the refund API client but defines no operations of its own.
 */
class RefundRepository constructor(
  private val apiConfig: AppConfig,
  private val refundsApi: RefundApi,
) : BaseRepository(apiConfig) {
}
