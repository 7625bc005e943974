package app.json.adapters

import com.squareup.moshi.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * TypeAdapter for LocalDate values written as strings.
 */
class LocalDateAdapter2 : StringBasedAdapter<LocalDate>() {
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Parses with the same formatter used in toJson, so written values read back unchanged.
     */
    override fun fromString(s: String): LocalDate {
        return LocalDate.parse(s, formatter)
    }

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // A null date is written as JSON null, as BigDecimalAdapter2 does.
        value?.let { writer.value(it.format(formatter)) } ?: writer.nullValue()
    }
}
