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
    userId = preferences.userId(),
    request = UpdateIdentityRequest(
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
