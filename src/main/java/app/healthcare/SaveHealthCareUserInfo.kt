/*
 * Saves edited user attributes and then body data for the health care feature. A Failure at either
 * step goes to mutableResult and stops the save. It runs the same two steps as the registration
 * flow but does not register a health care ID first.
 */
package app.healthcare

import app.model.HealthCareData
import app.model.Result
import app.model.UserAttribute2
import app.repository.RegisterAttribute
import app.util.logI
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDate

class SaveHealthCareUserInfo(
    private val option: Int,
    private val selectedItem: Int,
    private val month: Int,
    private val viewModel: HealthCareViewModel,
    private val data: Boolean,
    private val height: Int,
    private val age: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        "属性情報を保存します。".logI()
        // Birth takes selectedItem as the year and month as the month, always on day 1.
        val attribute = UserAttribute2(
            gender = option,
            birth = LocalDate.of(selectedItem, month, 1)
        )
        val healthRepository = viewModel.repository.healthRepository
        val result = healthRepository
            .execWithComplete("ユーザー属性情報登録", RegisterAttribute(attribute, data, healthRepository))
        // A Failure result is passed to mutableResult and stops the save; any other result
        // continues.
        if (result is Result.Failure) {
            viewModel.mutableResult.value = result.value
            return
        }
        "ユーザー属性情報の登録に成功したので身長と体重があれば保存します".logI()

        val healthCareData = HealthCareData(
            date = LocalDate.now(),
            height = height,
            weight = age
        )
        viewModel.repository
            .saveHealthScoreBodyData(healthCareData)
            .let { r ->
                if (r is Result.Empty) {
                    viewModel.mutableConfirmed.value = true
                    viewModel.mutableSelectedItem.value = healthCareData
                    return@let
                }
                if (r is Result.Failure) {
                    viewModel.mutableResult.value = r.value
                    return@let
                }
            }
    }
}
