/*
 * Sends the new nickname to identitiesApi under the identity ID from preferences, then saves it
 * locally. SaveNicknameAction binds the nickname and the repository.
 */
package app.repository

import app.model.Result
import jp.elrirel.wallet.data.remote.models.UpdateIdentityRequest

suspend fun UserRepository.saveNickname(nickname: String): Result {
    val request = UpdateIdentityRequest(nickname)
    identitiesApi.updateIdentity(preferences.identityId(), request)
    // store nickname locally
    preferences.nickname = nickname
    return Result.Empty
}

class SaveNicknameAction(private val params: String, private val settings: UserRepository) : suspend () -> Result {
    override suspend fun invoke() = settings.saveNickname(params)
}
