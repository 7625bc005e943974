/*
 * Converts RefundRequest to and from a flat JSON object of five long fields, one float field and a
 * details list of TransactionCoin. fromJson collects each field into a nullable local, then builds
 * the object once the closing brace is read, throwing if any field is JSON null or absent. toJson
 * writes the fields in a fixed order, routing the long values through KeyUtils.writeKeysetEntry,
 * so the names passed to it must stay in step with that order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.common.KeyUtils

class RefundRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefundRequest>() {
  /**
   * Indexes here drive the when branches in fromJson, from 0 for refund_application_id to 6 for
   * details, so reordering this list means renumbering the branches.
   */
  private val options: Options = Options.of("refund_application_id", "amount", "fee", "fee_rate",
      "base_fee", "tax", "details")

  /**
   * One Long adapter serves all five long fields; fee_rate alone is read as a Float.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "refundApplicationId")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "feeRate")

  private val transactionCoinListAdapter: JsonAdapter<List<TransactionCoin>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java),
          emptySet(), "details")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefundRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RefundRequest {
    var refundApplicationId: Long? = null
    var amount: Long? = null
    var fee: Long? = null
    var feeRate: Float? = null
    var baseFee: Long? = null
    var tax: Long? = null
    var details: List<TransactionCoin>? = null
    reader.beginObject()
    // Keys may arrive in any order; a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> refundApplicationId = longAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("refundApplicationId", "refund_application_id", reader)
        1 -> amount = longAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("amount", "amount", reader)
        2 -> fee = longAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("fee", "fee", reader)
        3 -> feeRate = floatAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("feeRate", "fee_rate", reader)
        4 -> baseFee = longAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("baseFee", "base_fee", reader)
        5 -> tax = longAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("tax", "tax", reader)
        6 -> details = transactionCoinListAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("details", "details", reader)
      }
    }
    reader.endObject()
    // Every field is required: for example, a body lacking tax reaches here with tax still null
    // and throws missingProperty for tax, even though every other field parsed.
    return RefundRequest(
        refundApplicationId = refundApplicationId
          ?: throw Util.missingProperty("refundApplicationId", "refund_application_id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
        feeRate = feeRate ?: throw Util.missingProperty("feeRate", "fee_rate", reader),
        baseFee = baseFee ?: throw Util.missingProperty("baseFee", "base_fee", reader),
        tax = tax ?: throw Util.missingProperty("tax", "tax", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: RefundRequest?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("refund_application_id")
    // Writes the value, then the name of the next property.
    KeyUtils.writeKeysetEntry(
        value.refundApplicationId,
        longAdapter, writer,
      "amount")
    KeyUtils.writeKeysetEntry(
        value.amount,
        longAdapter, writer,
      "fee")
    KeyUtils.writeKeysetEntry(
        value.fee,
        longAdapter, writer,
      "fee_rate")
    // No helper writes a name after fee_rate, so base_fee is named explicitly on the next line
    // before its value.
    floatAdapter.toJson(writer, value.feeRate)
    writer.name("base_fee")
    KeyUtils.writeKeysetEntry(
        value.baseFee,
        longAdapter, writer,
      "tax")
    KeyUtils.writeKeysetEntry(value.tax, longAdapter, writer,
        "details")
    // details is the last property, so endObject follows directly with no trailing name.
    transactionCoinListAdapter.toJson(writer, value.details)
    writer.endObject()
  }
}
