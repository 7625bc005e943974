/*
 * Converts Balance to and from JSON. It handles one defaulted property, details, alongside five
 * required ones. fromJson reads keys in any order into nullable locals and uses a bit mask to
 * track whether details appeared. If details was present it calls the primary constructor. If not,
 * it calls Kotlin's synthetic default-argument constructor, found by reflection and cached in
 * constructorRef. toJson always writes all six keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Balance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "transferable", "refundable",
      "amount", "name", "details")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "transferable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val detailsAdapter: JsonAdapter<List<CoinLifeTime>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoinLifeTime::class.java), emptySet(), "details")

  /**
   * Caches the reflected default-argument constructor. Volatile makes a stored value visible to
   * other threads, though concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Balance>? = null

  /**
   * Missing or null required fields throw as in the other adapters. A details key is accepted even
   * when the adapter returns null for its value.
   */
  override fun fromJson(reader: JsonReader): Balance {
    // Bit 5 is cleared once "details" has been read.
    var mask0 = -1
    var id: Long? = null
    var transferable: Int? = null
    var refundable: Int? = null
    var amount: Long? = null
    var name: String? = null
    var details: List<CoinLifeTime>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> transferable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferable",
            "transferable", reader)
        2 -> refundable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundable",
            "refundable", reader)
        3 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Clearing bit 5 records that details was present. -1 and the inverse of 32 gives -33,
        // which is the value the check after endObject requires for the direct constructor call.
        5 -> {
          details = detailsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When details was never seen, mask0 stays -1 and bit 5 is still set, so the else branch lets
    // the synthetic constructor apply the default.
    if (mask0 == (1 shl 5).inv()) {
      return Balance(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          transferable = transferable ?: throw Util.missingProperty("transferable", "transferable",
              reader),
          refundable = refundable ?: throw Util.missingProperty("refundable", "refundable", reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          details = details
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing "details".
      val localConstructor: Constructor<Balance> = this.constructorRef
          ?: Balance::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, whose set bits select
      // parameters to default, then null for the marker slot. Only details has a default, so the
      // other set bits have no effect.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          transferable ?: throw Util.missingProperty("transferable", "transferable", reader),
          refundable ?: throw Util.missingProperty("refundable", "refundable", reader),
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          details,
          mask0,
          null
      )
    }
  }

  /**
   * Writing never consults a mask: details is always emitted and is passed to detailsAdapter even
   * when it is null.
   */
  override fun toJson(writer: JsonWriter, value: Balance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("transferable")
    intAdapter.toJson(writer, value.transferable)
    writer.name("refundable")
    intAdapter.toJson(writer, value.refundable)
    writer.name("amount")
    longAdapter.toJson(writer, value.amount)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Balance)"
}
