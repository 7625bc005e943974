/*
 * Converts ReloadRequestDetail to and from JSON, parsing the nested reload_application object with
 * the adapter Moshi supplies for ReloadRequest. fromJson uses a bit mask to record whether the
 * optional key was present. If it was, the plain constructor is used. Otherwise a
 * default-arguments constructor is found by reflection, called, and cached in constructorRef for
 * later calls.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReloadRequestDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReloadRequestDetail>() {
    /**
     * Set once the constructor is first looked up. Because the field is volatile, other threads
     * see the value once it is set, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReloadRequestDetail>? = null
    private val options = JsonReader.Options.of("reload_application", "code")
    private val reloadApplicationAdapter: JsonAdapter<ReloadRequest?> =
        moshi.adapter(ReloadRequest::class.java, emptySet(), "reloadApplication")
    private val codeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReloadRequestDetail)"
    }

    override fun fromJson(reader: JsonReader): ReloadRequestDetail {
        // All bits start set. Clearing bit 0 records that reload_application was read, even when
        // its value was an explicit null.
        var mask = -1
        var reloadApplication: ReloadRequest? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reloadApplication = reloadApplicationAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, which means the key was present. Example: input
        // holding just code leaves mask at -1, so the else branch runs and the constructor uses
        // the default null for reloadApplication.
        if (mask == -2) {
            return ReloadRequestDetail(
                reloadApplication = reloadApplication,
                code = code ?: throw Util.missingProperty("code", "code", reader)
            )
        } else {
            // An optional property was absent: go through the synthetic default-arguments constructor.
            val localConstructor: Constructor<ReloadRequestDetail> = this.constructorRef
                ?: ReloadRequestDetail::class.java.getDeclaredConstructor(
                    ReloadRequest::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which defaults to apply, and the trailing null fills
            // its marker parameter.
            return localConstructor.newInstance(
                reloadApplication,
                code ?: throw Util.missingProperty("code", "code", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReloadRequestDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reload_application")
        reloadApplicationAdapter.toJson(writer, value_.reloadApplication)
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
