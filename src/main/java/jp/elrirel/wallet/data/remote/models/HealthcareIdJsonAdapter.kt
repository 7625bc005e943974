/*
 * Converts HealthcareId to and from a JSON object keyed id, activate_datetime and
 * last_update_date, with one Moshi-supplied adapter per field. fromJson reads the fields in any
 * order and skips unknown keys. A mask bit records whether last_update_date appeared, and the mask
 * picks between the plain constructor and a cached synthetic default-argument constructor. toJson
 * writes the keys in a fixed order.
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
import app.common.KeyUtils
import java.lang.reflect.Constructor

class HealthcareIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthcareId>() {

    /**
     * Position in this list gives the selectName index: 0 is id, 1 is activate_datetime and 2 is
     * last_update_date.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "activate_datetime",
        "last_update_date")

    /**
     * Built for the primitive long type, so the id can never be stored as null.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val activateDatetimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "activateDatetime")

    private val lastUpdateDateAdapter: JsonAdapter<HealthCareDate?> =
        moshi.adapter(HealthCareDate::class.java, emptySet(), "lastUpdateDate")

    @Volatile
    private var constructorRef: Constructor<HealthcareId>? = null

    override fun fromJson(reader: JsonReader): HealthcareId {
        var id: Long? = null
        var activateDatetime: DateTime? = null
        var lastUpdateDate: HealthCareDate? = null
        // All bits start set, meaning "use the default"; only bit 2, for last_update_date, is ever
        // cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key gets -1 from selectName, which leaves both its name and
                    // value to skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = idAdapter.fromJson(reader) ?:
                        throw unexpectedNull("id", "id", reader)
                    id = value
                }
                1 -> {
                    val value = activateDatetimeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("activateDatetime", "activate_datetime", reader)
                    activateDatetime = value
                }
                2 -> {
                    lastUpdateDate = lastUpdateDateAdapter.fromJson(reader)
                    // Clearing bit 2 gives 0xfffffffb, recording the key as present even when its
                    // value is null.
                    mask = mask and 0xffff_fffb.toInt()
                }
            }
        }
        reader.endObject()
        // An object containing only id and activate_datetime keeps mask at -1 and takes the
        // reflective branch, where the class default for lastUpdateDate applies.
        if (mask == 0xffff_fffb.toInt()) {
            // All parameters set - use non-defaulting constructor
            @Suppress("UNCHECKED_CAST")
            return HealthcareId(
                id = id ?: throw missingProperty("id", "id", reader),
                activateDatetime = activateDatetime ?: throw missingProperty("activateDatetime",
                    "activate_datetime", reader),
                lastUpdateDate = lastUpdateDate,
            )
        } else {
            // Reflectively invoke constructor if any parameter has a default value
            @Suppress("UNCHECKED_CAST")
            val localConstructor = (constructorRef ?: HealthcareId::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                DateTime::class.java,
                HealthCareDate::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it })
            // The synthetic constructor replaces each argument whose mask bit is set with its
            // default, and the last argument fills the marker slot with null.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                activateDatetime ?: throw missingProperty("activateDatetime", "activate_datetime", reader),
                lastUpdateDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HealthcareId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The following key name is handed to KeyUtils.writeKeysetEntry rather than written here,
        // and the activation datetime value is written right after.
        KeyUtils.writeKeysetEntry(value_.id, idAdapter, writer, "activate_datetime")
        activateDatetimeAdapter.toJson(writer, value_.activateDatetime)
        writer.name("last_update_date")
        lastUpdateDateAdapter.toJson(writer, value_.lastUpdateDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HealthcareId)"
}
