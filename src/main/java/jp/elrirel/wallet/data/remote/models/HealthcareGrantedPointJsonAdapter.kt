/*
 * Reads and writes HealthcareGrantedPoint as a JSON object with four keys, using one
 * Moshi-supplied adapter per field. fromJson stores each recognised field in a local variable,
 * throws if a required field is null or missing, and clears a mask bit when granted_target_date
 * appears. The mask then decides whether the object is built through its regular constructor or
 * through the cached synthetic constructor that fills defaults. toJson writes the keys in
 * declaration order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.ZonedDateTime as DateTime
import org.threeten.bp.LocalDate as HealthCareDate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.auth.ValueWriters
import java.lang.reflect.Constructor

class HealthcareGrantedPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthcareGrantedPoint>() {

    /**
     * The names here fix the indexes 0 to 3 that selectName returns and that the when branches
     * below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("granted_condition_name",
        "granted_point", "granted_datetime", "granted_target_date")

    private val grantedConditionNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "grantedConditionName")

    private val grantedPointAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "grantedPoint")

    private val grantedDatetimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "grantedDatetime")

    /**
     * Nullable result type, so an explicit null for granted_target_date is stored as is instead of
     * causing an error.
     */
    private val grantedTargetDateAdapter: JsonAdapter<HealthCareDate?> =
        moshi.adapter(HealthCareDate::class.java, emptySet(), "grantedTargetDate")

    /**
     * Caches the reflective constructor after the first lookup; volatile so other threads see the
     * stored value, though racing first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<HealthcareGrantedPoint>? = null

    override fun fromJson(reader: JsonReader): HealthcareGrantedPoint {
        var grantedConditionName: String? = null
        var grantedPoint: Int? = null
        var grantedDatetime: DateTime? = null
        var grantedTargetDate: HealthCareDate? = null
        // -1 sets every bit, which means "use the default" for each defaultable parameter; only
        // bit 3, the fourth parameter, is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails here, while a key that never appears
                    // fails later through missingProperty.
                    val value = grantedConditionNameAdapter.fromJson(reader) ?:
                        throw unexpectedNull("grantedConditionName",
                            "granted_condition_name", reader)
                    grantedConditionName = value
                }
                1 -> {
                    val value = grantedPointAdapter.fromJson(reader) ?:
                        throw unexpectedNull("grantedPoint", "granted_point", reader)
                    grantedPoint = value
                }
                2 -> {
                    val value = grantedDatetimeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("grantedDatetime", "granted_datetime",
                            reader)
                    grantedDatetime = value
                }
                3 -> {
                    grantedTargetDate = grantedTargetDateAdapter.fromJson(reader)
                    // -1 and 0xfffffff7 gives 0xfffffff7, which marks granted_target_date as
                    // supplied even when its value is null.
                    mask = mask and 0xffff_fff7.toInt()
                }
            }
        }
        reader.endObject()
        // An object without granted_target_date leaves mask at -1, so the else branch runs and the
        // class default for that field applies.
        if (mask == 0xffff_fff7.toInt()) {
            // All parameters set - use non-defaulting constructor
            return HealthcareGrantedPoint(
                grantedConditionName = grantedConditionName ?: throw
                    missingProperty("grantedConditionName", "granted_condition_name", reader),
                grantedPoint = grantedPoint ?: throw missingProperty("grantedPoint",
                    "granted_point", reader),
                grantedDatetime = grantedDatetime ?: throw missingProperty("grantedDatetime",
                    "granted_datetime", reader),
                grantedTargetDate = grantedTargetDate,
            )
        } else {
            // Reflectively invoke constructor if any parameter has a default value
            val localConstructor = constructorRef ?:
                HealthcareGrantedPoint::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DateTime::class.java,
                    HealthCareDate::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the final null fills the marker parameter; required fields are checked for
            // absence before the call.
            return localConstructor.newInstance(
                grantedConditionName ?: throw missingProperty("grantedConditionName",
                    "granted_condition_name", reader),
                grantedPoint ?: throw missingProperty("grantedPoint", "granted_point", reader),
                grantedDatetime ?: throw missingProperty("grantedDatetime", "granted_datetime",
                    reader),
                grantedTargetDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HealthcareGrantedPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("granted_condition_name")
        grantedConditionNameAdapter.toJson(writer, value_.grantedConditionName)
        writer.name("granted_point")
        // The next key name, granted_datetime, is passed to ValueWriters.writeIntEntry instead of
        // being written here, and the datetime value follows straight after.
        ValueWriters.writeIntEntry(value_.grantedPoint, grantedPointAdapter, writer, "granted_datetime")
        grantedDatetimeAdapter.toJson(writer, value_.grantedDatetime)
        writer.name("granted_target_date")
        grantedTargetDateAdapter.toJson(writer, value_.grantedTargetDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HealthcareGrantedPoint)"
}
