/*
 * Clears the login and settings preferences, then the database and the card, coin and balance
 * caches, and returns Result.Empty. exec only calls invoke.
 */
package app.repository

import app.model.Result

suspend fun AuthRepository.removeLocalData(): Result {
  preferences.prefs.run {
    loginPrefs.clear().apply()
    settingsPrefs.clear().apply()
  }
  database.dao.clear()
  cardCache.dao.clear()
  coinCache.dao.clear()
  balanceCache.dao.clear()

  return Result.Empty
}

class RemoveLocalDataCoroutine(private val pointService: AuthRepository) : suspend () -> Result {
    override suspend fun invoke() = pointService.removeLocalData()
    suspend fun exec() = invoke()
}
