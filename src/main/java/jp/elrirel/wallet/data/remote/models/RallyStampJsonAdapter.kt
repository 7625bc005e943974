/*
 * Converts between RallyStamp objects and JSON objects with snake_case keys, using Moshi adapters
 * fetched once per adapter instance for Long, Boolean, String and nullable String values. fromJson
 * reads keys in any order into local variables, fails on missing or null required fields, and
 * records in a bit mask which of the five optional string fields appeared. When all five appeared
 * it calls the RallyStamp constructor directly. Otherwise it looks up and caches the synthetic
 * defaults constructor and passes it the mask, so absent fields take their defaults. toJson writes
 * all thirteen keys in one fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RallyStampJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RallyStamp>() {
    /**
     * Key order fixes the index that selectName returns, so positions 0 to 12 must stay in step
     * with the when branches in fromJson; a key outside this list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stamp_id",
            "seq",
            "name",
            "acquire_type",
            "amount",
            "use_qrcode",
            "use_gps",
            "use_keyword",
            "explanation",
            "description",
            "caution",
            "image_url",
            "code")

    /**
     * One Long adapter serves stamp_id, seq, acquire_type and amount, just as the Boolean adapter
     * below serves all three use_ flags.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "stampId")

    /**
     * Non-null String adapter, used only for name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "useQrcode")

    /**
     * Shared by explanation, description, caution, image_url and code, which may read as JSON null
     * without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "explanation")

    @Volatile
    private var constructorRef: Constructor<RallyStamp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RallyStamp)"

    /**
     * Errors from this method carry the reader's path; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RallyStamp {
        // Null here means the key has not been read yet, which is how missing required fields are
        // detected after the loop.
        var stampId: Long? = null
        var seq: Long? = null
        var name: String? = null
        var acquireType: Long? = null
        var amount: Long? = null
        var useQrcode: Boolean? = null
        var useGps: Boolean? = null
        var useKeyword: Boolean? = null
        var explanation: String? = null
        var description: String? = null
        var caution: String? = null
        var imageUrl: String? = null
        var code: String? = null
        // Each parameter with a default value clears its bit once it has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null at once, before the rest of the
                // object is read.
                0 -> stampId = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("stampId", "stamp_id", reader)
                1 -> seq = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("seq", "seq", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("name", "name", reader)
                3 -> acquireType = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("acquireType", "acquire_type", reader)
                4 -> amount = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("amount", "amount", reader)
                5 -> useQrcode = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("useQrcode", "use_qrcode", reader)
                6 -> useGps = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("useGps", "use_gps", reader)
                7 -> useKeyword = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("useKeyword", "use_keyword", reader)
                8 -> {
                    // An explicit null still clears the bit, so the field becomes null rather than
                    // its default; only an absent key keeps the default.
                    explanation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    caution = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe0ff is -1 with bits 8 to 12 cleared, so it matches only when all five optional
        // keys were read. Example: with only explanation and code present, mask0 is -1 with bits 8
        // and 12 cleared, which is 0xffffeeff, so the else branch runs and bits 9, 10 and 11 stay
        // set.
        if (mask0 == 0xffffe0ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RallyStamp(stampId = stampId ?: throw Util.missingProperty("stampId", "stamp_id", reader),
                    seq = seq ?: throw Util.missingProperty("seq", "seq", reader), name = name ?:
                    throw Util.missingProperty("name", "name", reader), acquireType = acquireType ?: throw
                    Util.missingProperty("acquireType", "acquire_type", reader), amount = amount ?: throw
                    Util.missingProperty("amount", "amount", reader), useQrcode = useQrcode ?: throw
                    Util.missingProperty("useQrcode", "use_qrcode", reader), useGps = useGps ?: throw
                    Util.missingProperty("useGps", "use_gps", reader), useKeyword = useKeyword ?: throw
                    Util.missingProperty("useKeyword", "use_keyword", reader), explanation = explanation,
                    description = description, caution = caution, imageUrl = imageUrl, code = code)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RallyStamp> = this.constructorRef
                    ?: RallyStamp::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the declared parameter order, then the mask, whose set bits tell
            // the constructor which parameters to fill with defaults, then a null marker that only
            // selects this constructor's signature.
            return localConstructor.newInstance(
                    stampId ?: throw Util.missingProperty("stampId", "stamp_id", reader),
                    seq ?: throw Util.missingProperty("seq", "seq", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    acquireType ?: throw Util.missingProperty("acquireType", "acquire_type", reader),
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    useQrcode ?: throw Util.missingProperty("useQrcode", "use_qrcode", reader),
                    useGps ?: throw Util.missingProperty("useGps", "use_gps", reader),
                    useKeyword ?: throw Util.missingProperty("useKeyword", "use_keyword", reader),
                    explanation,
                    description,
                    caution,
                    imageUrl,
                    code,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Rejects a null value instead of writing JSON null; the message points to nullSafe for that
     * case.
     */
    override fun toJson(writer: JsonWriter, value: RallyStamp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is named before its value is written, in the same order as the options list.
        writer.beginObject()
        writer.name("stamp_id")
        longAdapter.toJson(writer, value.stampId)
        writer.name("seq")
        longAdapter.toJson(writer, value.seq)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("acquire_type")
        longAdapter.toJson(writer, value.acquireType)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("use_qrcode")
        booleanAdapter.toJson(writer, value.useQrcode)
        writer.name("use_gps")
        booleanAdapter.toJson(writer, value.useGps)
        writer.name("use_keyword")
        booleanAdapter.toJson(writer, value.useKeyword)
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value.explanation)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("caution")
        nullableStringAdapter.toJson(writer, value.caution)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
