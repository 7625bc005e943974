/*
 * Reads and writes Campaign as a JSON object keyed image_url, url, command, needVerified and
 * queries. On reading, each key's value goes into a local variable, with later duplicates
 * overwriting earlier ones and unknown keys skipped. Then one of two construction paths is chosen:
 * the ordinary constructor when command was present, or the reflective default-aware constructor
 * when it was absent. Explicit nulls in required fields throw unexpectedNull, and absent required
 * fields throw missingProperty.
 */
package jp.elrirel.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class CampaignJsonAdapter(moshi: Moshi) : JsonAdapter<Campaign>() {
    /**
     * Caches the reflective constructor after its first lookup. If two threads make their first
     * call at the same time, each may look it up and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Campaign>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Campaign)"

    /**
     * The key order here fixes the indices that selectName returns in fromJson: 0 is image_url and
     * 4 is queries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url",
            "url",
            "command",
            "needVerified",
            "queries")

    /**
     * The one non-null String adapter reads and writes both image_url and url.
     */
    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    private val commandAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "command")

    private val needVerifiedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "needVerified")

    /**
     * Reads queries as a list of string-to-string maps, using the registered Moshi adapters for
     * List and Map.
     */
    private val queriesAdapter: JsonAdapter<List<Map<String, String>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
            emptySet(), "queries")

    override fun fromJson(reader: JsonReader): Campaign {
        var imageUrl: String? = null
        var url: String? = null
        var command: String? = null
        var needVerified: Boolean? = null
        var queries: List<Map<String, String>>? = null
        // Bit 2 stands for command's default: it starts set and is cleared when the key appears.
        // All other bits stay set, so a read that includes command leaves -1 & ~4, which is -5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw
                        unexpectedNull("imageUrl", "image_url", reader)
                1 -> url = imageUrlAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                        reader)
                2 -> {
                  // An explicit JSON null is accepted here and still clears the bit, so the
                  // ordinary constructor later receives null.
                  command = commandAdapter.fromJson(reader)
                  // command was given, so its default is not needed
                  mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> needVerified = needVerifiedAdapter.fromJson(reader) ?: throw
                        unexpectedNull("needVerified", "needVerified", reader)
                4 -> queries = queriesAdapter.fromJson(reader) ?: throw
                        unexpectedNull("queries", "queries", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when command was read. Its absence leaves mask0 at -1, which selects the
        // reflective branch.
        if (mask0 == (1 shl 2).inv()) {
            return Campaign(
                    imageUrl = imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
                    url = url ?: throw missingProperty("url", "url", reader),
                    command = command, 
                    needVerified = needVerified ?: throw missingProperty("needVerified", "needVerified",
                    reader), 
                    queries = queries ?: throw missingProperty("queries", "queries", reader)
            )
        } else {
            // command was absent: use the synthetic constructor so its default applies
            val localConstructor: Constructor<Campaign> = this.constructorRef
                    ?: Campaign::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Boolean::class.java, List::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask and null marker match the signature of Kotlin's default-argument
            // constructor. Mask bit 2 makes command fall back to its declared default of null.
            return localConstructor.newInstance(
                    imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
                    url ?: throw missingProperty("url", "url", reader),
                    command,
                    needVerified ?: throw missingProperty("needVerified", "needVerified", reader),
                    queries ?: throw missingProperty("queries", "queries", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects a null Campaign, since this adapter only writes objects; nullSafe() wraps it so that
     * null can be written.
     */
    override fun toJson(writer: JsonWriter, value_: Campaign?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("url")
        imageUrlAdapter.toJson(writer, value_.url)
        writer.name("command")
        // command is always passed to the writer, even when null; whether the key then appears
        // depends on the writer's null settings.
        commandAdapter.toJson(writer, value_.command)
        writer.name("needVerified")
        needVerifiedAdapter.toJson(writer, value_.needVerified)
        writer.name("queries")
        queriesAdapter.toJson(writer, value_.queries)
        writer.endObject()
    }
}
