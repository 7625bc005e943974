/*
 * Converts CoinWithUnit for Moshi. fromJson reads the object into nullable locals by options
 * index. After endObject it requires id and name and lets unit stay null. toJson writes id, name
 * and unit in that order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [CoinWithUnit]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class CoinWithUnitJsonAdapter(moshi: Moshi) : JsonAdapter<CoinWithUnit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "unit")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * unitAdapter is typed nullable, so a JSON null unit is stored as null instead of throwing.
     */
    private val unitAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun toString(): String = "GeneratedJsonAdapter(CoinWithUnit)"

    override fun fromJson(reader: JsonReader): CoinWithUnit {
        var id: Long? = null
        var name: String? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id or name fails at once. An absent one fails only at construction, after
                // the whole object has been read.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> unit = unitAdapter.fromJson(reader)
                -1 -> {
                    // skipName and skipValue drop the unmatched pair so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"name":"x"} gives unit null. {"name":"x","unit":"pt"} fails with
        // missingProperty for id.
        return CoinWithUnit(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            unit = unit
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoinWithUnit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("unit")
        unitAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
