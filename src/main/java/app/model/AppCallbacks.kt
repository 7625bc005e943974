/*
 * Single class that implements several one-method callback interfaces, with one shared instance
 * per role kept in the companion object. The overrides are independent of each other: one encodes
 * strings to bytes, one parses a key/value JSON object, one reports sync failures, one forwards to
 * the Firestore registrar's component factory, and one classifies the device form factor. The
 * companion also maps Gender values to localized display text.
 */
package app.model

import android.content.Context
import android.os.Build
import android.util.JsonReader
import com.google.firebase.firestore.FirestoreRegistrar
import jp.elrirel.toyamakankou.R
import w4.p6_2
import java.nio.charset.Charset

/** Shared singleton implementing several single-method callback interfaces. */
class AppCallbacks : e5.s1_2, h8.b_2.a_2, a3.e_2, o9.f_2.a_2, a7.b_2, z7.f_2 {

    override fun a(): Any? = p6_2.b.a().x()

    /**
     * Uses the platform default charset, so the bytes depend on the device's locale settings.
     */
    override fun apply(o: Any?): Any? = (o as String).toByteArray(Charset.defaultCharset())

    /**
     * Reads one JSON object and ignores unknown names, so extra fields are skipped without error.
     */
    override fun b(reader: JsonReader): Any? {
        reader.beginObject()
        var key: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "key" -> key = reader.nextString() ?: throw NullPointerException("Null key")
                "value" -> value = reader.nextString() ?: throw NullPointerException("Null value")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Collects every missing name before throwing; with both absent the message is "Missing
        // required properties: key value".
        var missing = if (key == null) " key" else ""
        if (value == null) {
            missing += " value"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return g8.c_2(key, value)
    }

    /**
     * Only the exception's string form reaches the log text, so the stack trace is not included.
     */
    override fun c(e: Exception) {
        s6.u1_2.e.f(String.format("Could not sync active asset packs. %s", e))
    }

    override fun d(r: z7.r_2): Any? =
        FirestoreRegistrar.`_lambda$getComponents$0`(r)

    override fun e(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        val pm = context.packageManager
        // The first matching feature wins, so a device reporting both television and watch is
        // "tv"; the result is empty when nothing matches.
        return when {
            pm.hasSystemFeature("android.hardware.type.television") -> {
                "tv"
            }
            pm.hasSystemFeature("android.hardware.type.watch") -> {
                "watch"
            }
            pm.hasSystemFeature("android.hardware.type.automotive") -> {
                "auto"
            }
            // The embedded feature is only checked on API 26 or newer; older devices fall through
            // to the empty string.
            sdkInt >= 26 &&
                    pm.hasSystemFeature("android.hardware.type.embedded") -> {
                "embedded"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Six separate instances of the same class, one per role, so callers can pass each one where
     * its interface is expected.
     */
    companion object {
        @JvmField
        val ASSET_PACK_SOURCE = AppCallbacks()

        @JvmField
        val BYTES_TRANSFORMER = AppCallbacks()

        @JvmField
        val CUSTOM_ATTRIBUTE_PARSER = AppCallbacks()

        @JvmField
        val SYNC_FAILURE_LISTENER = AppCallbacks()

        @JvmField
        val FIRESTORE_FACTORY = AppCallbacks()

        @JvmField
        val DEVICE_FORM_FACTOR_EXTRACTOR = AppCallbacks()

        /** Display text of the given gender. */
        @JvmStatic
        fun genderText(context: Context, type: Gender): String {
            // Any Gender value other than MALE or FEMALE gets the "other" text.
            return when (type) {
                Gender.MALE -> context.getString(R.string.gender_male)
                Gender.FEMALE -> context.getString(R.string.gender_female)
                else -> context.getString(R.string.gender_other)
            }
        }
    }
}
