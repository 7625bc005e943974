/*
 * Converts UtilityBillsPaymentInfo to and from JSON for Moshi. fromJson reads keys into nullable
 * locals and skips unknown keys. After endObject it builds the object with its plain constructor,
 * since all five fields are required. toJson writes them back in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UtilityBillsPaymentInfo].
 */

internal class UtilityBillsPaymentInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UtilityBillsPaymentInfo>() {
    /**
     * Positions here give the indexes 0 to 4 used by the when branches in fromJson, so both must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
                "deal_with",
                "agent_name",
                "amount",
                "identity")
    /**
     * One adapter serves title, dealWith and agentName, both when reading and in toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")
    /**
     * amount is read as a primitive long, so a JSON number with a fraction or outside the Long
     * range fails rather than being rounded.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "amount")
    private val identityAdapter: JsonAdapter<Identity> = moshi.adapter(Identity::class.java,
            emptySet(), "identity")

    override fun fromJson(reader: JsonReader): UtilityBillsPaymentInfo {
        var title: String? = null
        var dealWith: String? = null
        var agentName: String? = null
        var amount: Long? = null
        var identity: Identity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> dealWith = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dealWith", "deal_with", reader)

                2 -> agentName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agentName", "agent_name", reader)

                // A JSON null amount fails here instead of defaulting to zero.
                3 -> amount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)

                4 -> identity = identityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identity", "identity", reader)

            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the loop, so the error names the first missing
        // field in the order these checks run, starting with title.
        return UtilityBillsPaymentInfo(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                dealWith = dealWith ?: throw Util.missingProperty("dealWith", "deal_with", reader),
                agentName = agentName ?: throw Util.missingProperty("agentName", "agent_name", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                identity = identity ?: throw Util.missingProperty("identity", "identity", reader)
        )}

    override fun toJson(writer: JsonWriter, value: UtilityBillsPaymentInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("deal_with")
        stringAdapter.toJson(writer, value.dealWith)
        writer.name("agent_name")
        stringAdapter.toJson(writer, value.agentName)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("identity")
        // The nested Identity is written through its own adapter, just as it is read.
        identityAdapter.toJson(writer, value.identity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UtilityBillsPaymentInfo)"
}
