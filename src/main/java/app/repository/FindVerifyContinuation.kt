/*
 * Fetches the identification info and returns its url as a Verify, using an empty string when the
 * url is null.
 */
package app.repository

import app.model.Result2
import app.model.Verify

internal suspend fun findVerifyContinuation(userRepository: UserRepository): Result2<Verify> {
    val identification = userRepository.identificationApi.getIdentification()
    return Result2.Success(
        Verify(
            identification.url ?: ""
        )
    )
}
