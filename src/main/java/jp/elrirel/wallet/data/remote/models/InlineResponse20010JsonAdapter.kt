/*
 * Converts JSON objects with thirteen snake_case keys to and from InlineResponse20010 through
 * Moshi. fromJson reads keys in any order into nullable locals and skips unknown keys. It rejects
 * null or absent values for the seven required keys and records in a bit mask which of the six
 * optional keys appeared. When all six appeared it calls the constructor directly; otherwise it
 * calls the Kotlin default-argument constructor, found by reflection once and cached, so absent
 * keys take the class defaults. toJson writes every key in a fixed order through the same delegate
 * adapters.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.ZonedDateTime as DateTime
import com.squareup.moshi.internal.Util
import jp.elrirel.wallet.data.remote.tools.XNullable
import java.lang.reflect.Constructor

class InlineResponse20010JsonAdapter(
    moshi: Moshi
) : JsonAdapter<InlineResponse20010>() {

    @Volatile
    private var constructorRef: Constructor<InlineResponse20010>? = null

    /**
     * The position of each name here is its case number in fromJson, so reordering these strings
     * means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "acquire_id", "code", "name", "times", "acquired_at", "merchant_wallet_no",
            "image_url", "description", "expire_start_at", "expire_end_at", "expire_at", "payment"
        )

    /**
     * Shared by id, acquire_id and times; the last argument only labels the property in Moshi's
     * error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val acquiredAtAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "acquiredAt")

    /**
     * Declared as nullable String and reused for description, so both image_url and description
     * accept JSON null.
     */
    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Carries the XNullable qualifier and serves all three expiry timestamps, so whichever adapter
     * Moshi resolves for that qualifier parses each of them.
     */
    private val expireAtAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, setOf(XNullable()), "expireStartAt")

    private val paymentAdapter: JsonAdapter<List<TransactionCoinWithName>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoinWithName::class.java), emptySet(), "payment")

    override fun fromJson(reader: JsonReader): InlineResponse20010 {
        var id: Long? = null
        var acquireId: Long? = null
        var code: String? = null
        var name: String? = null
        var times: Long? = null
        var acquiredAt: DateTime? = null
        var merchantWalletNo: String? = null
        var imageUrl: String? = null
        var description: String? = null
        var expireStartAt: DateTime? = null
        var expireEndAt: DateTime? = null
        var expireAt: DateTime? = null
        var payment: List<TransactionCoinWithName>? = null
        // Starts with every bit set, and reading the key at index n (7 to 12) clears bit n. An
        // explicit JSON null still clears its bit, so that property gets null rather than its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: its name and its whole value, nested objects or arrays
                    // included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key whose value is null fails here with unexpectedNull; an absent
                // required key is reported after the loop by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> acquireId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acquireId", "acquire_id", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> times = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("times", "times", reader)
                5 -> acquiredAt = acquiredAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acquiredAt", "acquired_at", reader)
                6 -> merchantWalletNo =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantWalletNo", "merchant_wallet_no", reader)
                7 -> {
                    imageUrl = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    description = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    expireStartAt = expireAtAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    expireEndAt = expireAtAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    expireAt = expireAtAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    payment = paymentAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 7 to 12 removes 128+256+512+1024+2048+4096 = 8064 from -1, giving -8065,
        // so this branch runs only when all six optional keys were read. With only image_url
        // present, mask0 is -1 & ~128 = -129 and the reflective branch runs.
        return if (mask0 == -8065) {
            @Suppress("UNCHECKED_CAST")
            InlineResponse20010(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                acquireId = acquireId ?: throw Util.missingProperty("acquireId", "acquire_id", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                times = times ?: throw Util.missingProperty("times", "times", reader),
                acquiredAt = acquiredAt ?: throw Util.missingProperty("acquiredAt", "acquired_at", reader),
                merchantWalletNo = merchantWalletNo ?: throw Util.missingProperty("merchantWalletNo", "merchant_wallet_no", reader),
                imageUrl = imageUrl,
                description = description,
                expireStartAt = expireStartAt,
                expireEndAt = expireEndAt,
                expireAt = expireAt,
                payment = payment
            )
        } else {
            // The thirteen property types in declaration order, followed by the Int mask and the
            // marker class that Kotlin appends to default-argument constructors.
            val constructorRef = constructorRef ?: InlineResponse20010::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, DateTime::class.java, String::class.java, String::class.java,
                String::class.java, DateTime::class.java, DateTime::class.java, DateTime::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required values are still checked first; mask0 shows which optional keys were
            // absent, and the trailing null fills the marker slot.
            constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                acquireId ?: throw Util.missingProperty("acquireId", "acquire_id", reader),
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                times ?: throw Util.missingProperty("times", "times", reader),
                acquiredAt ?: throw Util.missingProperty("acquiredAt", "acquired_at", reader),
                merchantWalletNo ?: throw Util.missingProperty("merchantWalletNo", "merchant_wallet_no", reader),
                imageUrl, description, expireStartAt, expireEndAt, expireAt, payment, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InlineResponse20010?) {
        // A null value throws instead of writing JSON null; callers that need null support wrap
        // this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written; with Moshi's default writer settings a null optional value drops
        // its key, while serializeNulls writes it as null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("acquire_id")
        longAdapter.toJson(writer, value_.acquireId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("times")
        longAdapter.toJson(writer, value_.times)
        writer.name("acquired_at")
        acquiredAtAdapter.toJson(writer, value_.acquiredAt)
        writer.name("merchant_wallet_no")
        stringAdapter.toJson(writer, value_.merchantWalletNo)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("description")
        imageUrlAdapter.toJson(writer, value_.description)
        writer.name("expire_start_at")
        expireAtAdapter.toJson(writer, value_.expireStartAt)
        writer.name("expire_end_at")
        expireAtAdapter.toJson(writer, value_.expireEndAt)
        writer.name("expire_at")
        expireAtAdapter.toJson(writer, value_.expireAt)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InlineResponse20010)"
    }
}
