/*
 * Reads and writes PaymentCoins JSON objects. "pay_with" is a list whose elements go through
 * Moshi's adapter for TransactionCoin. It must be present and non-null. "cashback" may be null or
 * absent. Unknown names are skipped, and toJson writes pay_with, then cashback.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentCoinsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCoins>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pay_with",
      "cashback")

  /**
   * The parameterized List<TransactionCoin> type makes Moshi build a list adapter that converts
   * each element with the TransactionCoin adapter.
   */
  private val payWithAdapter: JsonAdapter<List<TransactionCoin>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java),
      emptySet(), "payWith")

  /**
   * javaObjectType selects the boxed Integer, so the adapter can read and return null.
   */
  private val cashbackAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cashback")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentCoins)"

  override fun fromJson(reader: JsonReader): PaymentCoins {
    var payWith: List<TransactionCoin>? = null
    var cashback: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payWith = payWithAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payWith",
            "pay_with", reader)
        // A null or absent cashback both leave null, matching the declared default.
        1 -> cashback = cashbackAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing pay_with throws missingProperty, while an empty JSON array is accepted as an empty
    // list.
    return PaymentCoins(
        payWith = payWith ?: throw Util.missingProperty("payWith", "pay_with", reader),
        cashback = cashback
        )
  }

  override fun toJson(writer: JsonWriter, value: PaymentCoins?) {
    // A null PaymentCoins is rejected; use nullSafe to allow writing null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pay_with")
    payWithAdapter.toJson(writer, value.payWith)
    writer.name("cashback")
    cashbackAdapter.toJson(writer, value.cashback)
    writer.endObject()
  }
}
