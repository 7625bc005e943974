/*
 * Suspend function object that fetches the stored user's type 3 attributes and turns them into a
 * Boolean success.
 */
package app.repository

import app.model.Result2

internal class AnonymousCheckLambda(
        private val repository: HealthCareRepository,
) : suspend () -> Result2<Boolean> {

    // The user is anonymous when attribute type 3 holds the value 1
    override suspend operator fun invoke(): Result2<Boolean> {
        // If the body is null or has no type 3 entry, the comparison gives Success(false), never a
        // null value.
        return repository.userAttributeApi
                .getUserAttributes(
                        id = repository.preferences.getUserId(),
                        type = 3
                )
                .body()
                ?.find { it.type == 3 }
                ?.integerValue
                .let { it == 1L }
                .let { Result2.Success(it) }
    }
}
