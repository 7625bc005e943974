/*
 * Converts UrlPaymentClientInfo to and from JSON by walking the object by hand. The constructor
 * looks up one delegate adapter per property type from the given Moshi instance. fromJson reads
 * keys in any order into nullable locals and builds the object only once all six keys have been
 * seen with non-null values. toJson writes all six keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDate

class UrlPaymentClientInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UrlPaymentClientInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "amount",
      "limitDate", "status", "merchant")

  /**
   * One String adapter serves both id and title, and the name passed is only that of the first
   * property using it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "amount")

  /**
   * Lookup runs here at construction, so the Moshi instance must already handle LocalDate and
   * Merchant or building this adapter fails.
   */
  private val limitDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "limitDate")

  private val statusAdapter: JsonAdapter<UrlPaymentClientInfo.PaymentStatus> =
      moshi.adapter(UrlPaymentClientInfo.PaymentStatus::class.java, emptySet(), "status")

  private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java,
      emptySet(), "merchant")

  override fun fromJson(reader: JsonReader): UrlPaymentClientInfo {
    var id: String? = null
    var title: String? = null
    var amount: Long? = null
    var limitDate: LocalDate? = null
    var status: UrlPaymentClientInfo.PaymentStatus? = null
    var merchant: Merchant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails at once, before the rest of the
        // object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        3 -> limitDate = limitDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitDate",
            "limitDate", reader)
        4 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        5 -> merchant = merchantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant",
            "merchant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction fails here naming both
    // property and JSON key; an object without "merchant" is rejected even if the other five are
    // valid.
    return UrlPaymentClientInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        limitDate = limitDate ?: throw Util.missingProperty("limitDate", "limitDate", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UrlPaymentClientInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("amount")
    longAdapter.toJson(writer, value.amount)
    writer.name("limitDate")
    limitDateAdapter.toJson(writer, value.limitDate)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("merchant")
    merchantAdapter.toJson(writer, value.merchant)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UrlPaymentClientInfo").append(')') }
}
