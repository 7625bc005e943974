/*
 * Sends the user's identity to the identities API, then stores the nickname in preferences and
 * returns Result.Empty. SaveUserAttributeCoroutine binds all three values and runs the call.
 */
package app.repository

import app.model.GenderCodes
import app.model.Result
import app.model.UserAttribute2
import jp.elrirel.wallet.data.remote.models.UpdateIdentityRequest

suspend fun UserRepository.saveUserAttribute(
  attributeTypeValue: String,
  userAttribute: UserAttribute2,
  attributeValue: String
): Result {
  // attributeTypeValue is sent as the nickname and attributeValue as the postal code, and gender
  // is converted to its code. Because the API call comes first, a failure there throws before the
  // nickname is written locally.
  identitiesApi.updateIdentity(
    id = preferences.userId,
    body = UpdateIdentityRequest(
      nickname = attributeTypeValue,
      gender = GenderCodes.genderCodeValue(userAttribute.gender),
      birthDate = userAttribute.birth,
      postalCode = attributeValue
    )
  )
  // Only the nickname is kept locally; gender, birth date and postal code are not.
  preferences.prefs.putString(
    preferences.nicknameKey,
    attributeTypeValue
  )
  return Result.Empty
}

class SaveUserAttributeCoroutine(
  private val attributeTypeValue: String,
  private val userAttribute: UserAttribute2,
  private val attributeValue: String,
  private val settings: UserRepository,
) : suspend () -> Result {
  override suspend fun invoke() = settings.saveUserAttribute(attributeTypeValue, userAttribute, attributeValue)
}
