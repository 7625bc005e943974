/*
 * Converts UserAttribute to and from JSON. fromJson reads keys in any order, requires only "type",
 * and records in a bit mask which of the five optional keys it saw. That mask then chooses between
 * the primary constructor and Kotlin's synthetic constructor that applies default values. toJson
 * always writes all six keys. The cached reflective constructor is the only state kept between
 * calls.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

class UserAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<UserAttribute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text_value",
      "integer_value", "double_value", "datetime_value", "date_value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textValue")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "integerValue")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "doubleValue")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "datetimeValue")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "dateValue")

  @Volatile
  private var constructorRef: Constructor<UserAttribute>? = null

  override fun fromJson(reader: JsonReader): UserAttribute {
    // Each optional property clears its bit once it has been read.
    var mask = -1
    var type: Int? = null
    var textValue: String? = null
    var integerValue: Long? = null
    var doubleValue: Double? = null
    var datetimeValue: OffsetDateTime? = null
    var dateValue: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type is the only required key; a JSON null for it fails at once, while a missing key
        // fails only after the whole object has been read.
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so "text_value": null counts as present
          // and passes null on to the constructor.
          textValue = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          integerValue = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          doubleValue = nullableDoubleAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          datetimeValue = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          dateValue = nullableLocalDateAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 (all bits set), clearing bits 1 to 5 removes 2+4+8+16+32 = 62, leaving -63.
    // If only "text_value" was read, the mask is -1 and not 2, which is -3, so bits 2 to 5 stay
    // set and those four properties take their defaults.
    if (mask == -63) {
      // Every optional property was present, so the primary constructor is enough.
      return UserAttribute(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          textValue = textValue,
          integerValue = integerValue,
          doubleValue = doubleValue,
          datetimeValue = datetimeValue,
          dateValue = dateValue
      )
    } else {
      // Some were missing: let the synthetic defaults constructor fill them in.
      val localConstructor: Constructor<UserAttribute> = this.constructorRef
          ?: UserAttribute::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Long::class.javaObjectType, Double::class.javaObjectType,
              OffsetDateTime::class.java, LocalDate::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the six values, then the mask, then a marker argument
      // passed as null. For a parameter that has a default, a set bit makes the constructor use
      // that default instead of the value passed.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          textValue,
          integerValue,
          doubleValue,
          datetimeValue,
          dateValue,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserAttribute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("text_value")
    // Null optional values are written as JSON null; whether the name and null actually appear
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.textValue)
    writer.name("integer_value")
    nullableLongAdapter.toJson(writer, value.integerValue)
    writer.name("double_value")
    nullableDoubleAdapter.toJson(writer, value.doubleValue)
    writer.name("datetime_value")
    nullableOffsetDateTimeAdapter.toJson(writer, value.datetimeValue)
    writer.name("date_value")
    nullableLocalDateAdapter.toJson(writer, value.dateValue)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("UserAttribute").append(')') }
}
