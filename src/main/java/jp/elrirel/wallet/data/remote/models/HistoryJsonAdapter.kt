/*
 * Converts History to and from JSON. fromJson reads each known key through an adapter for its type
 * and rejects an explicit null for any non-null property. It uses a mask to track only whether
 * done_at appeared, since that is the one property with a default. After the object ends, it
 * checks each required property for absence and builds History either directly or through the
 * reflective defaults constructor. toJson writes all nine keys in declaration order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.ZonedDateTime as DateTime
import java.lang.reflect.Constructor

class HistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<History>() {

    /**
     * selectName returns the position in this list, so the order must match the when branches in
     * fromJson. done_at sits at index 2, which is also constructor parameter 2, so its mask bit is
     * 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "done_at",
        "dealed_with",
        "dealed_with_wallet_no",
        "dealed_with_verified",
        "verified",
        "amount",
        "details"
    )

    /**
     * Each adapter is shared by all properties of its type: longAdapter serves id and amount,
     * stringAdapter both dealed_with fields, and intAdapter both verified fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val historyTypeAdapter: JsonAdapter<History.HistoryType> = moshi.adapter(
        History.HistoryType::class.java,
        emptySet(),
        "type"
    )

    /**
     * doneAt is nullable, so a null from this adapter is kept rather than rejected; reading the
     * timestamp depends on the ZonedDateTime adapter that the Moshi instance resolves.
     */
    private val doneAtAdapter: JsonAdapter<DateTime?> = moshi.adapter(
        DateTime::class.java,
        emptySet(),
        "doneAt"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dealedWith"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "dealedWithVerified"
    )

    private val listAdapter: JsonAdapter<List<TransactionCoinWithName>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TransactionCoinWithName::class.java),
        emptySet(),
        "details"
    )

    @Volatile
    private var cachedConstructor: Constructor<History>? = null

    override fun fromJson(reader: JsonReader): History {
        // The locals are nullable so that a missing key can be detected after the loop, even for
        // properties the model declares non-null.
        var id: Long? = null
        var type: History.HistoryType? = null
        var doneAt: DateTime? = null
        var dealedWith: String? = null
        var dealedWithWalletNo: String? = null
        var dealedWithVerified: Int? = null
        var verified: Int? = null
        var amount: Long? = null
        var details: List<TransactionCoinWithName>? = null

        // Only bit 2 (doneAt) is ever cleared; the other bits stay set and matter only to the
        // defaults constructor, which reads the bit of each parameter that has a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                 0 -> {
                    id = longAdapter.fromJson(reader)
                    // A key present with a null value fails here with unexpectedNull, while a key
                    // that never appears fails later with missingProperty; both errors name the
                    // Kotlin property and the JSON key.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                 1 -> {
                    type = historyTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }
                 2 -> {
                    doneAt = doneAtAdapter.fromJson(reader)
                    // Clearing bit 2 records that done_at appeared, even if its value was null, so
                    // the default is not applied.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                 3 -> {
                    dealedWith = stringAdapter.fromJson(reader)
                    if (dealedWith == null) {
                        throw unexpectedNull("dealedWith", "dealed_with", reader)
                    }
                }
                 4 -> {
                    dealedWithWalletNo = stringAdapter.fromJson(reader)
                    if (dealedWithWalletNo == null) {
                        throw unexpectedNull("dealedWithWalletNo", "dealed_with_wallet_no", reader)
                    }
                }
                 5 -> {
                    dealedWithVerified = intAdapter.fromJson(reader)
                    if (dealedWithVerified == null) {
                        throw unexpectedNull("dealedWithVerified", "dealed_with_verified", reader)
                    }
                }
                 6 -> {
                    verified = intAdapter.fromJson(reader)
                    if (verified == null) {
                        throw unexpectedNull("verified", "verified", reader)
                    }
                }
                 7 -> {
                    amount = longAdapter.fromJson(reader)
                    if (amount == null) {
                        throw unexpectedNull("amount", "amount", reader)
                    }
                }
                 8 -> {
                    details = listAdapter.fromJson(reader)
                    if (details == null) {
                        throw unexpectedNull("details", "details", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFFB only when done_at was read, and then the primary constructor
        // takes doneAt as parsed. Otherwise the mask stays -1 with bit 2 set, and the defaults
        // constructor gives doneAt its null default.
        return if (mask == 0xFFFFFFFB.toInt()) {
            // These checks run in declaration order, so the first absent required key is the one
            // reported.
            if (id == null) {
                throw missingProperty("id", "id", reader)
            }
            if (type == null) {
                throw missingProperty("type", "type", reader)
            }
            if (dealedWith == null) {
                throw missingProperty("dealedWith", "dealed_with", reader)
            }
            if (dealedWithWalletNo == null) {
                throw missingProperty("dealedWithWalletNo", "dealed_with_wallet_no", reader)
            }
            if (dealedWithVerified == null) {
                throw missingProperty("dealedWithVerified", "dealed_with_verified", reader)
            }
            if (verified == null) {
                throw missingProperty("verified", "verified", reader)
            }
            if (amount == null) {
                throw missingProperty("amount", "amount", reader)
            }
            if (details == null) {
                throw missingProperty("details", "details", reader)
            }
            History(
                id,
                type,
                doneAt,
                dealedWith,
                dealedWithWalletNo,
                dealedWithVerified,
                verified,
                amount,
                details
            )
        } else {
            (cachedConstructor ?: History::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                History.HistoryType::class.java,
                DateTime::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The looked-up parameter list mirrors the nine properties plus Kotlin's trailing
                // mask int and marker. It must stay in step with History's constructor, or
                // getDeclaredConstructor throws NoSuchMethodException.
                cachedConstructor = it
            }).newInstance(
                id ?: throw missingProperty("id", "id", reader),
                type ?: throw missingProperty("type", "type", reader),
                doneAt,
                dealedWith ?: throw missingProperty("dealedWith", "dealed_with", reader),
                dealedWithWalletNo ?: throw missingProperty(
                    "dealedWithWalletNo",
                    "dealed_with_wallet_no",
                    reader
                ),
                dealedWithVerified ?: throw missingProperty(
                    "dealedWithVerified",
                    "dealed_with_verified",
                    reader
                ),
                verified ?: throw missingProperty("verified", "verified", reader),
                amount ?: throw missingProperty("amount", "amount", reader),
                details ?: throw missingProperty("details", "details", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: History?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // done_at is written even when doneAt is null; whether that null reaches the output
        // depends on the writer's serializeNulls setting.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("type")
        historyTypeAdapter.toJson(writer, value.type)
        writer.name("done_at")
        doneAtAdapter.toJson(writer, value.doneAt)
        writer.name("dealed_with")
        stringAdapter.toJson(writer, value.dealedWith)
        writer.name("dealed_with_wallet_no")
        stringAdapter.toJson(writer, value.dealedWithWalletNo)
        writer.name("dealed_with_verified")
        intAdapter.toJson(writer, value.dealedWithVerified)
        writer.name("verified")
        intAdapter.toJson(writer, value.verified)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.name("details")
        listAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("History").append(')')
    }
}
