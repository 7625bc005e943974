/*
 * Converts HistoryComment to and from JSON. fromJson walks the object key by key and records in a
 * bit mask which of the five properties appeared. It then calls either the primary constructor or
 * Kotlin's synthetic defaults constructor, which it finds by reflection. toJson writes the five
 * keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryComment>() {

    /**
     * The position in this list is what selectName returns, and each position is also the mask bit
     * cleared and the constructor parameter index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transaction_id",
        "comment",
        "public",
        "id",
        "wallet_no"
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "transactionId"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comment"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "public"
    )

    @Volatile
    private var cachedConstructor: Constructor<HistoryComment>? = null

    override fun fromJson(reader: JsonReader): HistoryComment {
        var transactionId: Long? = null
        var comment: String? = null
        var `public`: Int? = null
        var id: Long? = null
        var walletNo: String? = null

        // All bits start set, and a bit that is still set means its property was not seen and
        // takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                    transactionId = longAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                 1 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                 2 -> {
                    `public` = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                 3 -> {
                    id = longAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                 4 -> {
                    walletNo = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    // Keys outside the list are skipped together with their values, and a repeated
                    // key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The plain constructor is used only when all five low bits are cleared, which means every
        // key appeared, even with a null value. Example: an object with only comment and id leaves
        // the mask at 0xFFFFFFF5. Bits 0, 2 and 4 stay set, so transactionId, public and walletNo
        // take their null defaults.
        return if (mask == 0xFFFFFFE0.toInt()) {
            HistoryComment(
                transactionId,
                comment,
                `public`,
                id,
                walletNo
            )
        } else {
            (cachedConstructor ?: HistoryComment::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                cachedConstructor = it
            }).newInstance(
                transactionId,
                comment,
                `public`,
                id,
                walletNo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HistoryComment?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written, including those with null values; whether nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("transaction_id")
        longAdapter.toJson(writer, value.transactionId)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("public")
        integerAdapter.toJson(writer, value.`public`)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("wallet_no")
        stringAdapter.toJson(writer, value.walletNo)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HistoryComment").append(')')
    }
}
