/*
 * Posts the user's gender, birth date and premium flag as user attributes under the stored user
 * id, then returns Result.Empty.
 */
package app.repository

import app.mapper.ErrorTypeMapper
import app.model.Result
import app.model.UserAttribute2
import jp.elrirel.wallet.data.remote.models.PostedUserAttribute

class RegisterAttribute(
    private val userInfo: UserAttribute2,
    private val isPremium: Boolean,
    private val repository: HealthCareRepository,
) : suspend () -> Result {
    override suspend fun invoke(
    ): Result {
        // 性別、生年月日のAPI実行
        val genderIndex = when (ErrorTypeMapper.ordinalOf(userInfo.gender)) {
            // Ordinal 0 is sent as 1 and ordinal 1 as 2. Any other ordinal, for example 5, falls
            // through to 3.
            0 -> 1L
            1 -> 2L
            else -> 3L
        }
        // Each attribute's first argument is its key: 1 carries the gender code, 2 the birth date,
        // and 3 the premium flag as 1 or 0.
        val userAttributes = listOf(
            PostedUserAttribute(1, integerValue = genderIndex),
            PostedUserAttribute(2, dateValue = userInfo.birth),
            PostedUserAttribute(3, integerValue = if (isPremium) 1L else 0L)
        )
        val userId = repository.preferences.userId
        // The call's return value is not inspected, so a failure surfaces here only if the call
        // throws.
        repository.userAttributeApi.postUserAttributes(userId, userAttributes)
        return Result.Empty
    }
}
