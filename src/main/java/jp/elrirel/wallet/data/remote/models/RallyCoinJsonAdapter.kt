/*
 * Converts RallyCoin objects to and from JSON objects keyed coin, seq, amount and expire_at. Each
 * value goes through an adapter obtained once from the Moshi instance at construction. fromJson
 * accepts the keys in any order and rejects null or missing required values. It also records in a
 * bit mask whether the optional key was seen, and that mask picks between the plain constructor
 * and a cached reflective one that fills in Kotlin defaults. toJson writes all four keys back in a
 * fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.OffsetDateTime as DateSelectionHolder
import java.lang.reflect.Constructor

class RallyCoinJsonAdapter(moshi: Moshi) : JsonAdapter<RallyCoin>() {
    /**
     * Positions in this list are the numbers selectName returns and the when branches in fromJson
     * match on, so reordering it means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coin", "seq", "amount", "expire_at")
    private val coinAdapter: JsonAdapter<CoinWithUnit> = moshi.adapter(CoinWithUnit::class.java, emptySet(), "coin")
    /**
     * Shared by seq and amount, both read and written as Long.
     */
    private val seqAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "seq")
    private val expireAtAdapter: JsonAdapter<DateSelectionHolder?> =
        moshi.adapter(DateSelectionHolder::class.java, emptySet(), "expireAt")

    /**
     * Looked up on the first fromJson call that needs Kotlin defaults and reused after that;
     * volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<RallyCoin>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RallyCoin)"

    override fun fromJson(reader: JsonReader): RallyCoin {
        var coin: CoinWithUnit? = null
        var seq: Long? = null
        var amount: Long? = null
        var expireAt: DateSelectionHolder? = null
        // All bits start set, meaning every parameter takes its default, and a present optional
        // key clears its bit; bit 3 matches expireAt, the fourth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coin = coinAdapter.fromJson(reader)
                    if (coin == null) {
                        throw Util.unexpectedNull(
                                "coin",
                                "coin",
                                reader
                        )
                    }
                }
                1 -> {
                    seq = seqAdapter.fromJson(reader)
                    if (seq == null) {
                        throw Util.unexpectedNull(
                                "seq",
                                "seq",
                                reader
                        )
                    }
                }
                2 -> {
                    amount = seqAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull(
                                "amount",
                                "amount",
                                reader
                        )
                    }
                }
                3 -> {
                    expireAt = expireAtAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null is passed
                    // through instead of the default.
                    mask0 = mask0 and 0x0008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 3 cleared is -9, so this path runs only when expire_at appeared; without it
        // mask0 stays -1 and the reflective branch runs.
        return if (mask0 == -9) {
            RallyCoin(
                    coin = coin ?: throw Util.missingProperty("coin", "coin", reader),
                    seq = seq ?: throw Util.missingProperty("seq", "seq", reader),
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    expireAt = expireAt
            )
        } else {
            // Kotlin's defaults constructor takes the parameters, then the int mask, then a
            // marker; these types must match RallyCoin's parameter list exactly or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<RallyCoin> = this.constructorRef ?:
                    RallyCoin::class.java.getDeclaredConstructor(
                            CoinWithUnit::class.java,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            DateSelectionHolder::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required values are still checked here, so a missing coin, seq or amount fails with
            // missingProperty on this path too.
            localConstructor.newInstance(
                    coin ?: throw Util.missingProperty("coin", "coin", reader),
                    seq ?: throw Util.missingProperty("seq", "seq", reader),
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    expireAt,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RallyCoin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coin")
        coinAdapter.toJson(writer, value_.coin)
        writer.name("seq")
        seqAdapter.toJson(writer, value_.seq)
        writer.name("amount")
        seqAdapter.toJson(writer, value_.amount)
        // expire_at is handed to its adapter even when the property is null.
        writer.name("expire_at")
        expireAtAdapter.toJson(writer, value_.expireAt)
        writer.endObject()
    }
}
