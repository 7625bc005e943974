package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Superclass for adapters of types that are read from a JSON string.
 */
abstract class StringBasedAdapter<T> : JsonAdapter<T>() {
    /**
     * A JSON null is consumed and returned as null, so fromString never sees null text.
     */
    override fun fromJson(reader: JsonReader): T? {
        return if (reader.peek() != JsonReader.Token.NULL) {
            // Any non-null token is read with nextString, so a JSON number is read as its text.
            fromString(reader.nextString())
        } else {
            reader.nextNull<Any>()
            null
        }
    }

    abstract fun fromString(s: String): T
}
