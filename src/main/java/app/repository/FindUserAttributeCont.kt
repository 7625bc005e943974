/*
 * Reads the current user's stored attribute records from the API and builds a UserAttribute2 from
 * the gender and birth records, or null when either is missing. A null result is logged as an
 * error but still returned as Result2.Success. FindUserAttributeCont wraps the call as a
 * no-argument suspend function.
 */
package app.repository

import org.threeten.bp.LocalDate as f_2
import app.model.Result2
import app.model.UserAttribute2
import app.util.Logger2
import kotlin.coroutines.Continuation

/**
 * ユーザー属性情報を取得する
 */
suspend fun HealthCareRepository.findUserAttribute(): Result2<UserAttribute2?> {
  val userId = preferences.getUserId()
  val response = userAttributeApi.getUserAttributes(userId, null)
  val records = response.body()
  var attribute: UserAttribute2? = null
  if (records != null) {
    val genderRecord = records.find { it.type == 1 }
    // The gender record (type 1) maps integerValue 1 to 1, 2 to 2 and any other value to 3. A
    // missing record gives 0, which stops the attribute from being built.
    val genderCode = if (genderRecord == null) {
      0
    } else {
      when (genderRecord.integerValue){
        1L -> {
            1
        }
        2L -> {
            2
        }
        else -> {
            3
        }
      }
    }
    val birthRecord = records.find { it.type == 2 }
    val date = birthRecord?.dateValue
    if (genderCode != 0 && date != null) {
      val year = date.year
      val month = date.monthValue.toInt()
      // Only the year and month are kept, and the day is always set to 1, so every day in a month
      // maps to its first day.
      val birth = f_2.of(year, month, 1)
      attribute = UserAttribute2(genderCode, birth)
    }
  }

  if (attribute == null) {
    val error = IllegalStateException("前回登録したユーザー属性情報がnullでした。")
    val targetUserId = preferences.getUserId()
    Logger2.error("対象ユーザーID: $targetUserId", error)
  }

  return Result2.Success(attribute)
}

class FindUserAttributeCont(private val repository: HealthCareRepository, completion: Continuation<*>?) :
  suspend () -> Result2<UserAttribute2?> {
  override suspend fun invoke() = repository.findUserAttribute()
}
