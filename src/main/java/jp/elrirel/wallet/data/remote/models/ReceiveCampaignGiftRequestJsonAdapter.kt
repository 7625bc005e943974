/*
 * Reads and writes ReceiveCampaignGiftRequest as a JSON object with two required string keys.
 * fromJson collects campaign_code and serial_no in any order, skipping other keys, and then calls
 * the constructor. toJson writes both keys back in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiveCampaignGiftRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceiveCampaignGiftRequest>() {
    /**
     * Index 0 maps to campaign_code and index 1 to serial_no in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_code", "serial_no")

    /**
     * One adapter serves both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "campaignCode")

    override fun fromJson(reader: JsonReader): ReceiveCampaignGiftRequest {
        var campaignCode: String? = null
        var serialNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails here immediately, and a repeated key keeps its
                // last value.
                0 -> campaignCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "campaignCode", "campaign_code", reader)
                1 -> serialNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serialNo",
                    "serial_no", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject. A key missing from the object, as in
        // {"campaign_code":"A"}, raises a missing-property error naming serial_no.
        return ReceiveCampaignGiftRequest(
                campaignCode = campaignCode ?: throw Util.missingProperty("campaignCode",
                    "campaign_code", reader),
                serialNo = serialNo ?: throw Util.missingProperty("serialNo", "serial_no", reader)
        )
    }

    /**
     * Throws on a null value_ instead of writing JSON null; a caller that needs null output must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReceiveCampaignGiftRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign_code")
        stringAdapter.toJson(writer, value_.campaignCode)
        writer.name("serial_no")
        stringAdapter.toJson(writer, value_.serialNo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReceiveCampaignGiftRequest)"
}
