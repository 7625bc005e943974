/*
 * Passes preferences to the base repository and exposes the club API.
 */
package app.repository

import app.api.ClubApi
import app.secure.AppConfig

class ClubsRepository(
    preferences: AppConfig,
    val clubsApi: ClubApi,
) : BaseRepository(preferences)
