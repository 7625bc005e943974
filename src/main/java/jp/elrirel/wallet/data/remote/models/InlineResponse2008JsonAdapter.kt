/*
 * Reads and writes InlineResponse2008 as a JSON object with six keys. fromJson collects each
 * property into a local and records in a bitmask which of the four optional keys appeared. It then
 * picks a constructor: the plain one when all four appeared, and otherwise Kotlin's synthetic
 * default-arguments constructor, which is found by reflection once and cached in constructorRef.
 * id and name are required, and a null or missing value for either throws. toJson writes all six
 * keys in declaration order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InlineResponse2008JsonAdapter(moshi: Moshi) : JsonAdapter<InlineResponse2008>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "rewards", "image_url", "member")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This is the same String lookup as stringAdapter, and the nullable type only lets its result
     * be stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    private val memberAdapter: JsonAdapter<WalletswalletNoclubsMember?> = moshi.adapter(WalletswalletNoclubsMember::class.java, emptySet(), "member")

    @Volatile
    private var constructorRef: Constructor<InlineResponse2008>? = null

    override fun fromJson(reader: JsonReader): InlineResponse2008 {
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var rewards: String? = null
        var imageUrl: String? = null
        var member: WalletswalletNoclubsMember? = null

        // Each cleared bit marks an optional property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Bit 2 matches description's parameter position (id is 0 and name is 1),
                    // which is how the synthetic constructor reads the mask.
                    mask = mask and 4.inv()
                }
                3 -> {
                    rewards = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    member = memberAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // An unknown key is dropped together with its value, so the loop stays lined
                    // up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so no defaults are needed.
        if (mask == -61) {
            // Clearing bits 2 to 5 from -1 removes 60 and leaves -61. If only rewards is missing,
            // bit 3 stays set and mask is -53, so the else branch runs instead.
            return InlineResponse2008(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    description = description,
                    rewards = rewards,
                    imageUrl = imageUrl,
                    member = member
            )
        } else {
            // Uses the synthetic constructor that fills in defaults for the missing properties.
            val localConstructor: Constructor<InlineResponse2008> = constructorRef ?:
            InlineResponse2008::class.java.getDeclaredConstructor(kotlin.Long::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, WalletswalletNoclubsMember::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The last two arguments are the mask and a null. The set bits in the mask make the
            // constructor substitute defaults for those parameters, and the null fills the marker
            // parameter that only distinguishes this constructor's signature.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    description,
                    rewards,
                    imageUrl,
                    member,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InlineResponse2008?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        // A null optional value is passed on to the writer. With Moshi's default setting, the
        // writer then drops the name too unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("rewards")
        nullableStringAdapter.toJson(writer, value_.rewards)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("member")
        memberAdapter.toJson(writer, value_.member)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InlineResponse2008)"
}
