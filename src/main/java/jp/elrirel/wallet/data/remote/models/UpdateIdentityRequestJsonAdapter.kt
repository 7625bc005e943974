/*
 * Converts UpdateIdentityRequest to and from a JSON object with four optional keys. fromJson reads
 * keys in any order and clears one mask bit for each key it sees. It builds through the primary
 * constructor only when all four keys appeared; otherwise it uses the reflective defaults
 * constructor, which is cached after first use. toJson always writes all four keys in a fixed
 * order, each through the adapter for its type. nickname and postal_code share one String adapter.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDate as HealthCareDate
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [UpdateIdentityRequest].
 */
class UpdateIdentityRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateIdentityRequest>() {

    /**
     * Array position sets both selectName's result and the bit index: nickname 0, gender 1,
     * birth_date 2, postal_code 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "nickname",
            "gender",
            "birth_date",
            "postal_code"
            )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "nickname")
    private val intAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, setOf(), "gender")
    /**
     * Resolved from the Moshi instance for the aliased date type, so the date's JSON form depends
     * on the adapter that instance provides.
     */
    private val healthCareDateAdapter: JsonAdapter<HealthCareDate?> =
            moshi.adapter(HealthCareDate::class.java, setOf(), "birthDate")

    @Volatile
    private var constructorRef: Constructor<UpdateIdentityRequest>? = null
    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("UpdateIdentityRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateIdentityRequest {
        var nickname: String? = null
        var gender: Int? = null
        var birthDate: HealthCareDate? = null
        var postalCode: String? = null
        // Bit i stays set while key i is absent, and a set bit tells the defaults constructor to
        // use that field's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nickname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    gender = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    birthDate = healthCareDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means bits 0 to 3 were all cleared. For example, with only nickname and
        // postal_code present the mask is 0xFFFFFFF6. Bits 1 and 2 stay set, so gender and
        // birthDate take their declared null defaults.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
                    UpdateIdentityRequest( nickname,
                            gender,
                            birthDate,
                            postalCode)
                } else {
                    // Parameter types follow the data class order, then the Int mask and the
                    // marker, so adding or reordering fields must be mirrored here.
                    val localConstructor: Constructor<UpdateIdentityRequest> = constructorRef ?:
                        UpdateIdentityRequest::class.java.getDeclaredConstructor(String::class.java,
                                Int::class.javaObjectType,
                                HealthCareDate::class.java, String::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
                    localConstructor.newInstance(
                            nickname,
                            gender,
                            birthDate,
                            postalCode,
                            mask0,
                            null
                            )
                }
    }

    override fun toJson(writer: JsonWriter, value: UpdateIdentityRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("gender")
        intAdapter.toJson(writer, value.gender)
        writer.name("birth_date")
        healthCareDateAdapter.toJson(writer, value.birthDate)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }
}
