/*
 * Converts DeviceDef to and from JSON with Moshi. fromJson reads popinfo_id as a nullable string
 * and pin_code_reset as a required int, and tracks in mask0 whether popinfo_id appeared. It then
 * calls the plain constructor if it did, or the cached reflective defaults constructor if not.
 * toJson writes both keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceDefJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDef>() {
  private val options: JsonReader.Options = JsonReader.Options.of("popinfo_id", "pin_code_reset")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "popinfoId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pinCodeReset")

  @Volatile
  private var constructorRef: Constructor<DeviceDef>? = null

  override fun fromJson(reader: JsonReader): DeviceDef {
    // Only bit 0 is used. It stands for popinfoId, the sole parameter with a default, and it is
    // cleared when the key is read, even if the value is null.
    var mask0 = -1
    var popinfoId: String? = null
    var pinCodeReset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          popinfoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        // pinCodeReset has no default, so an explicit JSON null throws at once. A repeated key
        // keeps the last value.
        1 -> pinCodeReset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinCodeReset",
            "pin_code_reset", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default was read: call the constructor directly
    if (mask0 == -2) {
      return DeviceDef(
          popinfoId = popinfoId,
          pinCodeReset = pinCodeReset ?: throw Util.missingProperty("pinCodeReset", "pin_code_reset",
              reader)
      )
    } else {
      // Use the synthetic defaults constructor so missing values get their defaults
      val localConstructor: Constructor<DeviceDef> = this.constructorRef
          ?: DeviceDef::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The boxed pinCodeReset is unboxed by reflection into the int parameter. The missing-key
      // check still runs first on this path.
      return localConstructor.newInstance(
          popinfoId,
          pinCodeReset ?: throw Util.missingProperty("pinCodeReset", "pin_code_reset", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Null input is refused; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceDef?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("popinfo_id")
    nullableStringAdapter.toJson(writer, value_.popinfoId)
    writer.name("pin_code_reset")
    intAdapter.toJson(writer, value_.pinCodeReset)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DeviceDef").append(')') }
}
