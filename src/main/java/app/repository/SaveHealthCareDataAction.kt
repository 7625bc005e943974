package app.repository

import app.model.HealthCareData
import app.model.Result
import app.rx.helper.MeasurementType
import jp.elrirel.wallet.data.remote.models.HealthcareData

class SaveHealthCareDataAction internal constructor(
    private val healthCareDataList: List<HealthCareData>,
    private val repository: HealthCareRepository
) : suspend () -> Result {
    /**
     * Turns each day's weight and height into separate records and posts them all in one call.
     */
    override suspend fun invoke(): Result {
        val healthCareData = ArrayList<HealthcareData>()
        // All weight records come before all height records. A day with both values gives two
        // records, and a day with neither gives none.
        healthCareData.addAll(
                healthCareDataList
                        .filter { it.weight != null }
                        .map {
                            HealthcareData(
                                    measurementType = MeasurementType.weight.value,
                                    date = it.date,
                                    value = it.weight!!
                            )
                        })
        healthCareData.addAll(
                healthCareDataList
                        .filter { it.height != null }
                        .map {
                            HealthcareData(
                                    measurementType = MeasurementType.height.value,
                                    date = it.date,
                                    value = it.height!!
                            )
                        })
        // An empty list is still posted.
        repository.healthcareApi.postHealthcareData(
                repository.preferences.userId,
                healthCareData
        )
        return Result.Empty
    }
}
