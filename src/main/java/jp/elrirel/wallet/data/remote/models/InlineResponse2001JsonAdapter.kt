/*
 * Converts InlineResponse2001 to and from a JSON object with two required keys, wallet_no and
 * has_phone_number. fromJson reads the keys in any order and skips unknown ones. It builds the
 * object only after the whole JSON object has been read. toJson writes both keys in a fixed order
 * and rejects a null value.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineResponse2001JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse2001>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("wallet_no", "has_phone_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "walletNo"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasPhoneNumber"
    )

    override fun fromJson(reader: JsonReader): InlineResponse2001 {
        var walletNo: String? = null
        var hasPhoneNumber: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once. A missing key fails only after
                    // endObject, through missingProperty.
                    walletNo = stringAdapter.fromJson(reader)
                    if (walletNo == null) {
                        throw Util.unexpectedNull("walletNo", "wallet_no", reader)
                    }
                }

                1 -> {
                    hasPhoneNumber = booleanAdapter.fromJson(reader)
                    if (hasPhoneNumber == null) {
                        throw Util.unexpectedNull(
                            "hasPhoneNumber",
                            "has_phone_number",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are ignored, so extra fields in the input do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in order, so when both keys are absent the error names
        // walletNo.
        var result = InlineResponse2001(
            walletNo = walletNo ?: throw Util.missingProperty(
                "walletNo",
                "wallet_no",
                reader
            ),
            hasPhoneNumber = hasPhoneNumber
                ?: throw Util.missingProperty(
                    "hasPhoneNumber",
                    "has_phone_number",
                    reader,
                )
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: InlineResponse2001?) {
        // A null object is rejected because this adapter never writes a bare JSON null; wrapping
        // it with nullSafe() allows that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("wallet_no")
        stringAdapter.toJson(writer, value.walletNo)

        writer.name("has_phone_number")
        booleanAdapter.toJson(writer, value.hasPhoneNumber)

        writer.endObject()
    }

    /**
     * The capacity is only the builder's starting size. The text it builds is
     * GeneratedJsonAdapter(InlineResponse2001).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InlineResponse2001").append(')')
    }
}
