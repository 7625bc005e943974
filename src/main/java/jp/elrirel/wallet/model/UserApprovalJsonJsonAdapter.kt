/*
 * Converts UserApprovalJson to and from a JSON object with the keys version, message and url, in
 * the style of a Moshi generated adapter. Reading matches each key against a prebuilt Options
 * table and passes the value to a nullable Int or String adapter taken from the Moshi instance.
 * Writing emits all three keys in a fixed order through the same adapters.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** UserApprovalJson を変換する為のクラス */
class UserApprovalJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserApprovalJson>() {

    /** JSON 内部の項目をアクセスする為に利用する Options を作成 */
    val options = JsonReader.Options.of("version", "message", "url")

    /** Int? 型を変換するアダプター */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    /** String? 型を変換するアダプター */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * JSONを読み込む
     */
    override fun fromJson(reader: JsonReader): UserApprovalJson {
        // Keys missing from the input leave these at null, so an empty object {} yields a
        // UserApprovalJson with all three fields null.
        var version: Int? = null
        var message: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options (0 version, 1 message, 2 url),
            // or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> version = nullableIntAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                // url reuses the String adapter fetched for message, because reading depends only
                // on the type.
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // skip unknown name
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserApprovalJson(
            version = version,
            message = message,
            url = url,
        )
    }

    /**
     * JSONに書き込む
     */
    override fun toJson(writer: JsonWriter, value_: UserApprovalJson?) {
        // Null is rejected here rather than written as JSON null; a nullable value needs the
        // nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named even when its value is null, and whether a pair such as "version":
        // null then appears depends on the writer's serializeNulls setting.
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserApprovalJson)"
    }
}
