package app.json.adapters

import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

/**
 * TypeAdapter for BigDecimal.
 *
 * Null values are written as JSON null.
 */
class BigDecimalAdapter2: StringBasedAdapter<BigDecimal>() {
    /**
     * Throws NumberFormatException when the text is not a valid decimal; the value is not rounded.
     */
    override fun fromString(s: String): BigDecimal {
        return BigDecimal(s)
    }

    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        if (value != null) {
            writer.value(value)
        } else {
            writer.nullValue()
        }
    }
}
