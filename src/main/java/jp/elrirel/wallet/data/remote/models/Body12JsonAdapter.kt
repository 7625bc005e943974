/*
 * Converts between JSON and Body12, which has a required "barcode" string and a required
 * "pay_with" array of TransactionCoin objects. fromJson collects both values in any order, skips
 * unknown keys, and builds Body12 only once both are present. toJson writes them in a fixed order
 * and hands the list to the element-aware list adapter.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * - See [Body12]
 */
class Body12JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Body12>() {
    private val options: JsonReader.Options = JsonReader.Options.of("barcode", "pay_with")

    private val stringAdapter: JsonAdapter<String?>

    private val listAdapter: JsonAdapter<List<TransactionCoin>?>

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "barcode")
        // The parameterized List<TransactionCoin> type makes Moshi supply a collection adapter
        // that reads each array element with the TransactionCoin adapter.
        listAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java), emptySet(), "payWith")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Body12)"

    override fun fromJson(reader: JsonReader): Body12 {
        var barcode: String? = null
        var payWith: List<TransactionCoin>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> barcode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("barcode", "barcode", reader)
                // An empty array yields an empty list and passes; a JSON null for the array fails
                // here.
                1 -> payWith = listAdapter.fromJson(reader) ?: throw unexpectedNull("payWith", "pay_with", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Body12(
            barcode = barcode ?: throw missingProperty("barcode", "barcode", reader),
            payWith = payWith ?: throw missingProperty("payWith", "pay_with", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Body12?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value.barcode)

        writer.name("pay_with")
        // Each list element is written through the TransactionCoin adapter, in list order.
        listAdapter.toJson(writer, value.payWith)

        writer.endObject()
    }
}
