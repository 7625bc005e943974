/*
 * Exposes the campaign API on top of the shared base repository.
 */
package app.repository

import app.api.CampaignApi
import app.secure.AppConfig

class CampaignQrRepository(val campaignsApi: CampaignApi, config: AppConfig) : BaseRepository(config)
