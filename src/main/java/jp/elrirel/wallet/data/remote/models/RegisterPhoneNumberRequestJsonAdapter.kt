/*
 * Converts RegisterPhoneNumberRequest to and from JSON, tracking in a bit mask whether
 * phone_number appeared so the Kotlin default can be applied when it did not. A present key uses
 * the plain constructor; an absent key goes through the reflective default-arguments constructor,
 * which is cached after first use.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterPhoneNumberRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPhoneNumberRequest>() {
  private val options: Options = Options.of("phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * Cached reflective constructor; concurrent first calls may each look it up, and the last write
   * stays.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterPhoneNumberRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RegisterPhoneNumberRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RegisterPhoneNumberRequest {
    // -1 sets every bit, meaning every defaultable parameter still needs its default.
    var mask0 = -1
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          // Bit 0 cleared: phone_number was present.
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 0 of -1 gives -2, the only value meaning phone_number was read.
    if (mask0 == -2) {
      return RegisterPhoneNumberRequest(
          phoneNumber = phoneNumber
          )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<RegisterPhoneNumberRequest> = this.constructorRef
          ?: RegisterPhoneNumberRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Passing mask0 of -1 tells the synthetic constructor to use the default null for
      // phoneNumber.
      return localConstructor.newInstance(
          phoneNumber,
          mask0,
          /* DefaultConstructorMarker */ null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: RegisterPhoneNumberRequest?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
