/*
 * Converts TransferRequestInfo to and from a JSON object with a required numeric type and an
 * optional detail object, handing detail to the Moshi adapter for TransferRequestInfoDetail.
 * fromJson scans keys in any order and fails on a missing or null type. Its bitmask tracks only
 * detail, so the choice of constructor depends solely on whether a detail key was present. toJson
 * writes type, then detail.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [TransferRequestInfo].
 */
class TransferRequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TransferRequestInfo>() {

    /**
     * Position sets selectName's result: type is 0, detail is 1, and any other key gives -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "detail"
            )

    private val typeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            setOf(), "type")

    private val detailAdapter: JsonAdapter<TransferRequestInfoDetail?> =
            moshi.adapter(TransferRequestInfoDetail::class.java, setOf(), "detail")

    @Volatile
    private var constructorRef: Constructor<TransferRequestInfo>? = null
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("TransferRequestInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TransferRequestInfo {
        var type: Long? = null
        var detail: TransferRequestInfoDetail? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // type has no bit in the mask; a null here fails at once, and a missing key is
                    // caught after the loop.
                    type = typeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    detail = detailAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with only bit 1 cleared, meaning detail appeared, even as a JSON null.
        // Without a detail key the mask stays -1, and the defaults constructor supplies detail's
        // declared default.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
                    TransferRequestInfo(
                            type = type ?: throw Util.missingProperty("type", "type", reader),
                            detail = detail)
                } else {
                    // Looked up once per adapter by parameter types: primitive Long, detail, the
                    // Int mask and the marker. These must match TransferRequestInfo's defaults
                    // constructor, or getDeclaredConstructor throws.
                    val localConstructor: Constructor<TransferRequestInfo> =
                            constructorRef ?:
                                    TransferRequestInfo::class.java.getDeclaredConstructor(
                                            Long::class.javaPrimitiveType,
                                            TransferRequestInfoDetail::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                                    .also { constructorRef = it }
                    localConstructor.newInstance(

                            type ?: throw Util.missingProperty("type", "type", reader),
                            detail,
                            mask0,
                            null
                            )
                }
    }

    override fun toJson(writer: JsonWriter, value: TransferRequestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("detail")
        detailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }
}
