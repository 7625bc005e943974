/*
 * Maps Wallet to and from a JSON object with the keys "identity", "expire_at" and "balances".
 * Three delegate adapters, looked up from the Moshi instance when this adapter is built, handle
 * the nested Identity, the ZonedDateTime and the List<Balance>. fromJson collects values into
 * nullable locals in any key order, then checks that identity was present before constructing the
 * Wallet. toJson writes all three keys in a fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.internal.Util

class WalletJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Wallet>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is identity, 1 is expire_at
     * and 2 is balances. Reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "expire_at",
            "balances")

    private val identityAdapter: JsonAdapter<Identity> = moshi.adapter(Identity::class.java,
            emptySet(), "identity")

    /**
     * How expire_at is decoded depends on the adapter the Moshi instance returns for
     * ZonedDateTime.
     */
    private val nullableDateTimeAdapter: JsonAdapter<t_2?> = moshi.adapter(t_2::class.java,
            emptySet(), "expireAt")

    private val nullableListOfBalanceAdapter: JsonAdapter<List<Balance>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Balance::class.java),
            emptySet(), "balances")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(Wallet)"

    override fun fromJson(reader: JsonReader): Wallet {
        var identity: Identity? = null
        var expireAt: t_2? = null
        var balances: List<Balance>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identity = identityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identity", "identity", reader)
                1 -> expireAt = nullableDateTimeAdapter.fromJson(reader)
                2 -> balances = nullableListOfBalanceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"expire_at": null, "balances": []} this throws missingProperty, because identity
        // never arrived. An explicit "identity": null fails earlier, inside the loop.
        return Wallet(
            identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
            expireAt = expireAt,
            balances = balances,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Wallet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        identityAdapter.toJson(writer, value_.identity)
        writer.name("expire_at")
        nullableDateTimeAdapter.toJson(writer, value_.expireAt)
        writer.name("balances")
        nullableListOfBalanceAdapter.toJson(writer, value_.balances)
        writer.endObject()
    }
}
