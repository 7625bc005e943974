/*
 * Lists the measurement kinds with their integer codes; Moshi reads and writes each kind as its
 * code written as a JSON string.
 */
package app.rx.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MeasurementType constructor(val value: Int) {
    @Json(name = "0") isUpdate(0),
    @Json(name = "1") stepCount(1),
    @Json(name = "2") height(2),
    @Json(name = "3") weight(3),
    @Json(name = "4") bloodPressure(4),
    @Json(name = "5") bodyFatPercentage(5);
}
