/*
 * Converts between JSON and BankingReloadDetail, whose only property is a nullable ReloadRequest
 * with a default. fromJson records in a bit mask whether the key appeared. It then calls either
 * the primary constructor or the Kotlin defaults constructor, so an absent key takes the declared
 * default. The reflective constructor is looked up once and cached in constructorRef. toJson
 * always writes the key and passes a null request through to the nested adapter.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * - See [BankingReloadDetail]
 */
class BankingReloadDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankingReloadDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reload_application")

    private val reloadApplicationAdapter: JsonAdapter<ReloadRequest?>

    /**
     * Volatile, so a constructor found on one thread is seen by other threads; two first calls may
     * both look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BankingReloadDetail>? = null

    init {
        reloadApplicationAdapter = moshi.adapter(ReloadRequest::class.java, emptySet(), "reloadApplication")
    }

    override fun toString(): String = "GeneratedJsonAdapter(BankingReloadDetail)"

    override fun fromJson(reader: JsonReader): BankingReloadDetail {
        var reloadApplication: ReloadRequest? = null
        // All bits start set, which means every property still needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here because the property is nullable, and it still
                    // counts as given.
                    reloadApplication = reloadApplicationAdapter.fromJson(reader)
                    // clear bit 0: reloadApplication was given, so its default is not used
                    mask0 = mask0 and 0xffff_fffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localReloadApplication = reloadApplication
        // Example: when "reload_application" is present the mask is 0xfffffffe and the plain
        // constructor runs. When it is absent the mask stays -1, bit 0 is still set, and the
        // default is applied.
        return if (mask0 == 0xffff_fffe.toInt()) {
            BankingReloadDetail(reloadApplication = localReloadApplication)
        } else {
            // Use the synthetic defaults constructor so that missing properties get their default values
            val localConstructor: Constructor<BankingReloadDetail> = this.constructorRef
                ?: BankingReloadDetail::class.java.getDeclaredConstructor(
                    ReloadRequest::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments are the value, the mask that tells which defaults to apply, and null
            // for the marker parameter.
            localConstructor.newInstance(
                localReloadApplication,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BankingReloadDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reload_application")
        reloadApplicationAdapter.toJson(writer, value.reloadApplication)

        writer.endObject()
    }
}
