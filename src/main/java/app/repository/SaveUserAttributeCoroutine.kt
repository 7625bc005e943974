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
  // The server update runs first, so a failed call leaves the local preference unchanged.
  identitiesApi.updateIdentity(
    id = preferences.userId(),
    body = UpdateIdentityRequest(
      attributeType = attributeTypeValue,
      gender = GenderCodes.genderCodeValue(userAttribute.gender),
      birth = userAttribute.birth,
      attributeValue = attributeValue
    )
  )
  // Only the attribute type is kept locally; gender, birth and value are not.
  preferences.prefs.putString(
    preferences.attributeKeyName,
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
