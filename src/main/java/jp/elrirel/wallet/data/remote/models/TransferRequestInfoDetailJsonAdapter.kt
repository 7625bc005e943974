/*
 * Converts TransferRequestInfoDetail to and from a JSON object with the optional keys amount and
 * description. fromJson reads the keys in any order and records in a bitmask which ones appeared.
 * It then uses the plain constructor or Kotlin's defaults constructor, so absent fields keep their
 * declared defaults. toJson always writes both keys in a fixed order through the same per-field
 * adapters. The reflective defaults constructor is looked up once and cached in a volatile field
 * shared by all calls.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [TransferRequestInfoDetail].
 */
class TransferRequestInfoDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferRequestInfoDetail>() {

    /**
     * Index order here sets the numbers selectName returns: 0 for amount and 1 for description, so
     * reordering means changing the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "amount",
            "description"
            )

    private val amountAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, setOf(),
            "amount"
            )
    private val descriptionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(), "description")

    @Volatile
    private var constructorRef: Constructor<TransferRequestInfoDetail>? = null
    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("TransferRequestInfoDetail").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TransferRequestInfoDetail {
        var amount: Long? = null
        var description: String? = null
        // Every bit starts set, and a bit is cleared when its key appears, so a bit still set
        // later means the field takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys were seen. If only amount
        // arrived, the mask is 0xFFFFFFFE, bit 1 stays set, and the defaults constructor fills
        // description.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
                    TransferRequestInfoDetail( amount,
                            description)
                } else {
                    // The defaults constructor takes the fields, the mask and a marker argument,
                    // and it is resolved by reflection the first time it is needed and then
                    // reused.
                    val localConstructor: Constructor<TransferRequestInfoDetail>? = constructorRef
                        ?:TransferRequestInfoDetail::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
                    localConstructor!!.newInstance(
                            amount,
                            description,
                            mask0,
                            null
                            )
                }
    }

    override fun toJson(writer: JsonWriter, value: TransferRequestInfoDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
