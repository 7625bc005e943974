/*
 * Converts UpdatePointUseInfoByIDRequest to and from a JSON object with one required use_point
 * number. fromJson ignores unknown keys. It fails on a null use_point as soon as it is read, and
 * on a missing one after the object closes. With no optional fields it calls the constructor
 * directly. toJson writes just that key.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [UpdatePointUseInfoByIDRequest].
 */
class UpdatePointUseInfoByIDRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePointUseInfoByIDRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "use_point"
            )

    private val usePointAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            setOf(), "usePoint")

    override fun toString(): String {
        return buildString(64) {
            append("GeneratedJsonAdapter(").append("UpdatePointUseInfoByIDRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdatePointUseInfoByIDRequest {
        var usePoint: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated use_point key overwrites the earlier value, so only the last one
                // reaches the constructor.
                0 -> usePoint = usePointAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("usePoint", "use_point", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The local is Long? only so that absence can be detected; missingProperty then reports
        // both the Kotlin and JSON names.
        return UpdatePointUseInfoByIDRequest(
                usePoint =
                        usePoint ?: throw Util.missingProperty("usePoint", "use_point", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePointUseInfoByIDRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("use_point")
        usePointAdapter.toJson(writer, value.usePoint)
        writer.endObject()
    }
}
