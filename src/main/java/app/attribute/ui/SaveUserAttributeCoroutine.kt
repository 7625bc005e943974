/*
 * Saves the user's name, gender and birth month through the repository's user settings and reports
 * the outcome to the view model. The suspend function builds the attribute and the save action,
 * runs them via execWithComplete and branches on the result. The class only wraps that call as a
 * coroutine-scope lambda.
 */
package app.attribute.ui

import app.model.Result
import app.model.UserAttribute2
import app.repository.SaveUserAttributeCoroutine
import org.threeten.bp.LocalDate as HealthCareDate
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun saveUserAttribute(
    model: UserAttributeViewModel,
    lastName: String,
    firstName: String,
    gender: Int,
    birthYear: Int,
    birthMonth: Int
) {
    val userSettings = model.repository.userSettings
    // The day is fixed at 1, so (1990, 4) gives 1990-04-01; LocalDate.of throws if birthMonth is
    // outside 1 to 12.
    val healthCareDate = HealthCareDate.of(birthYear, birthMonth, 1)
    val userAttribute = UserAttribute2(gender, healthCareDate)
    val action = SaveUserAttributeCoroutine(lastName, userAttribute, firstName, userSettings)
    val result = userSettings.execWithComplete("属性情報登録", action)
    // Any other result type changes neither value.
    if (result is Result.Empty) {
        model.mutableSaveEnabled.value = true
    } else if (result is Result.Failure) {
        model.mutableResult.value = result.value
    }
}

class SaveUserAttributeCoroutine(
    private val model: UserAttributeViewModel,
    private val lastName: String,
    private val firstName: String,
    private val gender: Int,
    private val birthYear: Int,
    private val birthMonth: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        saveUserAttribute(model, lastName, firstName, gender, birthYear, birthMonth)
}
