package app.repository

import app.model.EmptyResult
import jp.elrirel.wallet.data.remote.models.UpdateIdentityRequest

suspend fun UserRepository.saveNickname(nickname: String): EmptyResult {
    val request = UpdateIdentityRequest(nickname)
    // The local nickname is written only after the remote update returns without throwing.
    identitiesApi.updateIdentity(sessionProvider.identityId(), request)
    // store nickname locally
    sessionProvider.preferences.put(sessionProvider.nicknameKey, nickname)
    return EmptyResult.Success
}
