/*
 * Converts SimpleUser to and from JSON for Moshi, and all five properties are required. The
 * options table maps each JSON key to the index the when uses, including account_no for accountNo.
 * The type value goes through the adapter Moshi supplies for SimpleUser.UserType, so the mapping
 * of its values is decided there. Values collect in nullable locals and are checked only after
 * endObject, so the key order in the input does not matter.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SimpleUser]; a required field that is missing or null fails with Moshi's
 * JsonDataException, unknown names are skipped.
 */
class SimpleUserJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleUser>() {
    /**
     * Positions here must stay aligned with the when branches below. Reordering one without the
     * other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "account_no", "verified")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<SimpleUser.UserType> = moshi.adapter(SimpleUser.UserType::class.java, emptySet(), "type")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The third argument is the Kotlin property name, used in Moshi's messages if the adapter
     * lookup fails. The JSON key account_no appears only in options and toJson.
     */
    private val accountNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNo")
    /**
     * verified is read as an Int, so a JSON true or false here would fail.
     */
    private val verifiedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "verified")

    override fun toString(): String = "GeneratedJsonAdapter(SimpleUser)"

    override fun fromJson(reader: JsonReader): SimpleUser {
        var id: Long? = null
        var type: SimpleUser.UserType? = null
        var name: String? = null
        var accountNo: String? = null
        var verified: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> accountNo = accountNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNo", "account_no", reader)
                4 -> verified = verifiedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object lacking verified reads every other field and then throws
        // missingProperty, naming verified and its key.
        return SimpleUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            accountNo = accountNo ?: throw Util.missingProperty("accountNo", "account_no", reader),
            verified = verified ?: throw Util.missingProperty("verified", "verified", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SimpleUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("account_no")
        accountNoAdapter.toJson(writer, value_.accountNo)
        writer.name("verified")
        verifiedAdapter.toJson(writer, value_.verified)
        writer.endObject()
    }
}
