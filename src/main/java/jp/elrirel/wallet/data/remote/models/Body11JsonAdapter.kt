/*
 * Converts between JSON and Body11, whose one required key is "barcode". fromJson skips every
 * other key and fails if barcode is null or missing. toJson writes just that key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * - See [Body11]
 */
class Body11JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Body11>() {
    private val options: JsonReader.Options = JsonReader.Options.of("barcode")

    private val stringAdapter: JsonAdapter<String?>

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "barcode")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Body11)"

    override fun fromJson(reader: JsonReader): Body11 {
        var barcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "barcode" repeats, the last value is the one kept.
                0 -> barcode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("barcode", "barcode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with barcode null and fails in missingProperty.
        return Body11(
            barcode = barcode ?: throw missingProperty("barcode", "barcode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Body11?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value.barcode)

        writer.endObject()
    }
}
