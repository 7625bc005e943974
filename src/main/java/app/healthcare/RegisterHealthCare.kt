/*
 * Registers a new health care user with three repository calls run in sequence: the health care
 * ID, then the user attributes, then the body data. Each step runs only if the one before it did
 * not fail. Outcomes reach the UI through view model state, not through a return value.
 */
package app.healthcare

import app.model.HealthCareData
import app.model.Result
import app.model.UserAttribute2
import app.repository.RegisterAttribute
import app.repository.RegisterHealthCareAction
import app.util.logI
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDate

class RegisterHealthCare(
    private val viewModel: HealthCareViewModel,
    private val option: Int,
    private val selectedItem: Int,
    private val month: Int,
    private val data: Boolean,
    private val height: Int,
    private val age: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs three steps in order and stops at the first one that returns Result.Failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val healthCareIdResult = viewModel.repository.healthRepository.let { healthRepository ->
            healthRepository.execWithComplete("ヘルスケアID登録", RegisterHealthCareAction(healthRepository))
        }
        // Here Failure carries a value for mutableResult and ends the flow; any other result
        // counts as the ID step succeeding.
        if (healthCareIdResult is Result.Failure) {
            viewModel.mutableResult.value = healthCareIdResult.value
            return
        }
        "ヘルスケアID登録に成功したので属性情報を登録します。".logI()
        // Birth takes selectedItem as the year and month as the month, with the day fixed at 1.
        // LocalDate.of throws if month is outside 1 to 12, and that ends the whole flow.
        val attribute = UserAttribute2(
            gender = option,
            birth = LocalDate.of(selectedItem, month, 1)
        )
        val attributeResult = viewModel.repository.healthRepository.let { healthRepository ->
            healthRepository.execWithComplete("ユーザー属性情報登録", RegisterAttribute(attribute, data, healthRepository))
        }
        if (attributeResult is Result.Failure) {
            viewModel.mutableResult.value = attributeResult.value
            return
        }
        "ユーザー属性情報の登録に成功したので身長と体重があれば登録します".logI()
        val healthCareData = HealthCareData(
            date = LocalDate.now(),
            height = height,
            weight = age
        )
        // Only Empty counts as success here, and it sets mutableEnabled. Any result other than
        // Empty or Failure leaves the view model as it was.
        viewModel.repository
            .saveHealthScoreBodyData(healthCareData)
            .let { result2 ->
                if (result2 is Result.Empty) {
                    viewModel.mutableEnabled.value = true
                    return@let
                }
                if (result2 is Result.Failure) {
                    viewModel.mutableResult.value = result2.value
                    return@let
                }
            }
    }
}
