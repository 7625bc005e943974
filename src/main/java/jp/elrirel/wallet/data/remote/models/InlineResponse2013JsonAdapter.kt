/*
 * Converts between JSON objects and InlineResponse2013 with Moshi's streaming reader and writer,
 * mapping "payment_user_id", "security_code" and "status" to its three properties. fromJson
 * gathers each value into a nullable local as keys arrive in any order, and builds the object only
 * after the object ends. The build throws if any of the three is absent or JSON null. toJson
 * writes the same three keys in a fixed order, and one string adapter serves both string fields.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineResponse2013JsonAdapter(
    moshi: Moshi
) : JsonAdapter<InlineResponse2013>() {
    /**
     * The position of each name here is the index that selectName returns, which the when branches
     * in fromJson match: 0, 1, 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_user_id", "security_code", "status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "paymentUserId")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "status")

    override fun fromJson(reader: JsonReader): InlineResponse2013 {
        var paymentUserId: String? =  null
        var securityCode: String? =  null
        var status: Long? =  null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not listed in options, so extra keys are skipped
            // instead of failing the parse.
            when (reader.selectName(this.options)) {
                0 -> paymentUserId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentUserId", "payment_user_id", reader)
                1 -> securityCode = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("securityCode", "security_code", reader)
                2 -> status = this.longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty fires. For example,
        // {"status":1} fails on payment_user_id first, because arguments are checked in order.
        return InlineResponse2013(
                paymentUserId = paymentUserId ?: throw
                        Util.missingProperty("paymentUserId", "payment_user_id", reader),
                securityCode = securityCode ?: throw
                        Util.missingProperty("securityCode", "security_code", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value: InlineResponse2013?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_user_id")
        this.stringAdapter.toJson(writer, value.paymentUserId)
        writer.name("security_code")
        this.stringAdapter.toJson(writer, value.securityCode)
        writer.name("status")
        this.longAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("InlineResponse2013")
            append(')')
    }
}
