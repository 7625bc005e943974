/*
 * Converts a list of health records into healthcare data points, one for each non-null weight and
 * one for each non-null height. All points are posted together under the stored user id.
 */
package app.repository

import app.model.HealthCareData
import app.model.Result
import app.rx.helper.MeasurementType
import jp.elrirel.wallet.data.remote.models.HealthcareData

class SaveHealthCareDataAction internal constructor(
    private val healthCareDataList: List<HealthCareData>,
    private val repository: HealthCareRepository
) : suspend () -> Result {
    override suspend fun invoke(): Result {
        val healthCareData = ArrayList<HealthcareData>()
        // All weight entries are added before all height entries. For example, [A(w=60,h=170),
        // B(w=null,h=165)] gives weight A, then height A, then height B, so one record's two
        // points need not be adjacent.
        healthCareData.addAll(
                healthCareDataList
                        .filter { it.weight != null }
                        .map {
                            HealthcareData(
                                    dataType = MeasurementType.weight.value,
                                    targetDate = it.date,
                                    dataValue = it.weight!!
                            )
                        })
        healthCareData.addAll(
                healthCareDataList
                        .filter { it.height != null }
                        .map {
                            HealthcareData(
                                    dataType = MeasurementType.height.value,
                                    targetDate = it.date,
                                    dataValue = it.height!!
                            )
                        })
        // An empty list is still posted when no record has either value.
        repository.healthcareApi.postHealthcareData(
                repository.preferences.userId,
                healthCareData
        )
        return Result.Empty
    }
}
