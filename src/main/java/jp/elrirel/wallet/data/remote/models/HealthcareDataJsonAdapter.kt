/*
 * Converts HealthcareData to and from JSON objects keyed data_type, target_date and data_value,
 * with each value handled by an adapter taken from the given Moshi instance. fromJson gathers the
 * fields into locals and records in a bit mask whether data_value appeared. It then builds the
 * object through the plain constructor or through a cached synthetic default-argument constructor.
 * toJson writes the three keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDate as HealthCareDate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.auth.ValueWriters
import java.lang.reflect.Constructor

class HealthcareDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthcareData>() {

    /**
     * The key order sets the indexes that selectName returns: 0 is data_type, 1 is target_date and
     * 2 is data_value, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data_type", "target_date",
        "data_value")

    private val dataTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dataType")

    private val targetDateAdapter: JsonAdapter<HealthCareDate> = moshi.adapter(HealthCareDate::class.java, emptySet(), "targetDate")

    private val dataValueAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dataValue")

    /**
     * Caches the synthetic constructor after its first lookup; volatile so other threads see the
     * stored value, though threads racing on the first call may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<HealthcareData>? = null

    override fun fromJson(reader: JsonReader): HealthcareData {
        var dataType: Int? = null
        var targetDate: HealthCareDate? = null
        var dataValue: Int? = null
        // Every bit starts set, so every defaultable parameter takes its default; only bit 2 (the
        // third parameter, data_value) is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for an unknown key without consuming it, so both the
                    // name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = dataTypeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("dataType", "data_type", reader)
                    dataType = value
                }
                1 -> {
                    val value = targetDateAdapter.fromJson(reader) ?:
                        throw unexpectedNull("targetDate", "target_date", reader)
                    targetDate = value
                }
                2 -> {
                    dataValue = dataValueAdapter.fromJson(reader)
                    // Clearing bit 2 turns -1 into 0xfffffffb, which records that the key was
                    // present even when its value was null.
                    mask = mask and 0xffff_fffb.toInt()
                }
            }
        }
        reader.endObject()
        // Matches only if data_value was read; an object holding just data_type and target_date
        // keeps mask at -1, so the reflective constructor applies the class default, with the mask
        // choosing defaults and the trailing null filling the marker slot.
        if (mask == 0xffff_fffb.toInt()) {
            // All parameters set - use non-defaulting constructor
            @Suppress("UNCHECKED_CAST")
            return HealthcareData(
                dataType = dataType ?: throw missingProperty("dataType", "data_type", reader),
                targetDate = targetDate ?: throw missingProperty("targetDate", "target_date", reader),
                dataValue = dataValue,
            )
        } else {
            // Reflectively invoke constructor if any parameter has a default value
            @Suppress("UNCHECKED_CAST")
            val localConstructor = (constructorRef ?: HealthcareData::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                HealthCareDate::class.java,
                Integer::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it })
            return localConstructor.newInstance(
                dataType ?: throw missingProperty("dataType", "data_type", reader),
                targetDate ?: throw missingProperty("targetDate", "target_date", reader),
                dataValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HealthcareData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data_type")
        // The next key name is passed to ValueWriters.writeIntEntry instead of being written here,
        // and the target date value is written right after that call.
        ValueWriters.writeIntEntry(value_.dataType, dataTypeAdapter, writer, "target_date")
        targetDateAdapter.toJson(writer, value_.targetDate)
        writer.name("data_value")
        dataValueAdapter.toJson(writer, value_.dataValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HealthcareData)"
}
