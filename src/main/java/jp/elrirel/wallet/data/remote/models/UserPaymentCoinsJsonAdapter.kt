/*
 * Converts UserPaymentCoins to and from JSON for Moshi. fromJson loops over the object's keys,
 * skipping unknown ones, and then builds the object with the ordinary constructor, since neither
 * field has a default. toJson writes both keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [UserPaymentCoins].
 */

internal class UserPaymentCoinsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserPaymentCoins>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key_code",
                "pay_with")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "keyCode")
    /**
     * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
     * the element type TransactionCoin rather than a raw List.
     */
    private val transactionCoinListAdapter: JsonAdapter<List<TransactionCoin>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCoin::class.java),
            emptySet(), "payWith")

    override fun fromJson(reader: JsonReader): UserPaymentCoins {
        var keyCode: String? = null
        var payWith: List<TransactionCoin>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order of names in options, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> keyCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keyCode", "key_code", reader)

                // An explicit null list fails here, while an empty JSON array is accepted and
                // yields an empty list.
                1 -> payWith = transactionCoinListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payWith", "pay_with", reader)

            }
        }
        reader.endObject()
        // A key absent from the input is reported here with missingProperty, after the whole
        // object has been consumed.
        return UserPaymentCoins(
                keyCode = keyCode ?: throw Util.missingProperty("keyCode", "key_code", reader),
                payWith = payWith ?: throw Util.missingProperty("payWith", "pay_with", reader)
        )}

    override fun toJson(writer: JsonWriter, value: UserPaymentCoins?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key_code")
        stringAdapter.toJson(writer, value.keyCode)
        writer.name("pay_with")
        transactionCoinListAdapter.toJson(writer, value.payWith)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserPaymentCoins)"
}
