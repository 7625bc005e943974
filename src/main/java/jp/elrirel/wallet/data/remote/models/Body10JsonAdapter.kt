/*
 * Converts between JSON and Body10, reading "serial_no" as a string and "campaign_id" as a Long.
 * fromJson collects both values in any key order and skips unknown keys. It builds Body10 only
 * when both values were present and non-null. toJson writes both keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * - See [Body10]
 */
class Body10JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Body10>() {
    private val options: JsonReader.Options = JsonReader.Options.of("serial_no", "campaign_id")

    private val stringAdapter: JsonAdapter<String?>

    private val longAdapter: JsonAdapter<Long?>

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "serialNo")
        // Looking up the Long class gives Moshi's built-in Long adapter, which fails on JSON
        // numbers that cannot be read as a Long, such as 1.5.
        longAdapter = moshi.adapter(Long::class.java, emptySet(), "campaignId")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Body10)"

    override fun fromJson(reader: JsonReader): Body10 {
        var serialNo: String? = null
        var campaignId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> serialNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serialNo", "serial_no", reader)
                // An explicit null fails here; a missing key fails in missingProperty instead.
                1 -> campaignId = longAdapter.fromJson(reader) ?: throw unexpectedNull("campaignId", "campaign_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"serial_no":"A1"} reaches here with campaignId still null, so missingProperty
        // reports campaign_id.
        return Body10(
            serialNo = serialNo ?: throw missingProperty("serialNo", "serial_no", reader),
            campaignId = campaignId ?: throw missingProperty("campaignId", "campaign_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Body10?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("serial_no")
        stringAdapter.toJson(writer, value.serialNo)

        writer.name("campaign_id")
        longAdapter.toJson(writer, value.campaignId)

        writer.endObject()
    }
}
