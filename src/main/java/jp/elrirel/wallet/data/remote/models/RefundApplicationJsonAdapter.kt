/*
 * Converts RefundApplication values to and from a JSON object with eleven snake_case names, using
 * one delegate adapter per value type obtained from Moshi at construction. fromJson reads names in
 * any order into nullable locals, rejects JSON null for the six required values, and records in a
 * bit mask which of the five optional values it saw. When all five appear it calls the primary
 * constructor; otherwise it calls the constructor that takes the mask, looked up by reflection and
 * kept in constructorRef. toJson writes the properties in the same order as options.
 */
package jp.elrirel.wallet.data.remote.models

import app.common.KeyUtils
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime as DateTime

class RefundApplicationJsonAdapter(moshi: Moshi) : JsonAdapter<RefundApplication>() {
    /**
     * Each position here is the index selectName returns, so the order must match the when
     * branches in fromJson (refund_application_id is 0, status is 10); reordering one without the
     * other reads values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "refund_application_id", "wallet_no", "amount", "fee", "tax",
        "details", "merchant_name", "nickname", "requested_at",
        "accepted_at", "status"
    )

    /**
     * Serves all four Long properties (id, amount, fee, tax) in both directions.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "refundApplicationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "walletNo")

    private val detailsAdapter: JsonAdapter<List<TransactionCoinWithName>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TransactionCoinWithName::class.java), emptySet(), "details")

    /**
     * Also reads and writes nickname; unlike walletNo, the call sites for these two keep a null
     * result instead of throwing.
     */
    private val merchantNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantName")

    /**
     * Serves both requested_at and accepted_at.
     */
    private val requestedAtAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "requestedAt")

    private val statusAdapter: JsonAdapter<RefundApplication.RefundApplicationStatus> = moshi.adapter(
        RefundApplication.RefundApplicationStatus::class.java, emptySet(), "status")

    // Constructor that also takes the defaults mask, looked up once when needed
    @Volatile
    private var constructorRef: Constructor<RefundApplication>? = null

    /**
     * Consumes exactly one JSON object. A name that appears twice keeps its last value, and names
     * not in options are skipped with their values. A required value that arrives as JSON null
     * fails at once with unexpectedNull, while a required name that never appears fails after
     * endObject with missingProperty.
     */
    override fun fromJson(reader: JsonReader): RefundApplication {
        var refundApplicationId: Long? = null
        var walletNo: String? = null
        var amount: Long? = null
        var fee: Long? = null
        var tax: Long? = null
        var details: List<TransactionCoinWithName>? = null
        var merchantName: String? = null
        var nickname: String? = null
        var requestedAt: DateTime? = null
        var acceptedAt: DateTime? = null
        var status: RefundApplication.RefundApplicationStatus? = null
        // Bits 6..10 are cleared for each optional property found in the JSON
        var mask0 = -1


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    refundApplicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundApplicationId", "refund_application_id", reader)
                }

                1 -> {
                    walletNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletNo", "wallet_no", reader)
                }

                2 -> {
                    amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }

                3 -> {
                    fee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
                }

                4 -> {
                    tax = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "tax", reader)
                }

                5 -> {
                    details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                }

                6 -> {
                    merchantName = merchantNameAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a present null is
                    // passed on as null rather than replaced by the default.
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    nickname = merchantNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    requestedAt = requestedAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    acceptedAt = requestedAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The five optional bits are 0x40+0x80+0x100+0x200+0x400 = 0x7C0 = 1984, so clearing all
        // of them from -1 gives -1 - 1984 = -1985, the value tested next; bits 0..5 are never
        // cleared.
        reader.endObject()
        // All optional properties were present: call the constructor directly
        if (mask0 == -1985) {
            // Required values are checked here rather than in the loop because their absence is
            // only known once the whole object has been read.
            return RefundApplication(
                refundApplicationId ?: throw Util.missingProperty("refundApplicationId", "refund_application_id", reader),
                walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                fee ?: throw Util.missingProperty("fee", "fee", reader),
                tax ?: throw Util.missingProperty("tax", "tax", reader),
                details ?: throw Util.missingProperty("details", "details", reader),
                merchantName,
                nickname,
                requestedAt,
                acceptedAt,
                status
            )
        } else {
            // Some optional properties were absent: let the defaults constructor fill them in
            val localConstructor: Constructor<RefundApplication> = this.constructorRef
                ?: RefundApplication::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    DateTime::class.java,
                    DateTime::class.java,
                    RefundApplication.RefundApplicationStatus::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which optionals take their declared defaults, and the
            // trailing null fills the marker parameter. For example, JSON without status and
            // accepted_at leaves 0x200 and 0x400 set, so those two get defaults while the other
            // three use the parsed values. The reflective lookup above runs only while
            // constructorRef is null; two threads arriving together may each look it up and store
            // their own result.
            return localConstructor.newInstance(
                refundApplicationId ?: throw Util.missingProperty("refundApplicationId", "refund_application_id", reader),
                walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                fee ?: throw Util.missingProperty("fee", "fee", reader),
                tax ?: throw Util.missingProperty("tax", "tax", reader),
                details ?: throw Util.missingProperty("details", "details", reader),
                merchantName,
                nickname,
                requestedAt,
                acceptedAt,
                status,
                mask0,
                null
            )
        }
    }

    /**
     * A null RefundApplication throws instead of writing JSON null; callers who need that must
     * wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RefundApplication?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refund_application_id")
        // Writes the value with the adapter, then the name of the next property
        KeyUtils.writeKeysetEntry(value.refundApplicationId, longAdapter, writer, "wallet_no")
        // No name call is needed here because the previous call already wrote wallet_no.
        stringAdapter.toJson(writer, value.walletNo)
        writer.name("amount")
        KeyUtils.writeKeysetEntry(value.amount, longAdapter, writer, "fee")
        KeyUtils.writeKeysetEntry(value.fee, longAdapter, writer, "tax")
        KeyUtils.writeKeysetEntry(value.tax, longAdapter, writer, "details")
        // The details name was written by the tax call above.
        detailsAdapter.toJson(writer, value.details)
        writer.name("merchant_name")
        merchantNameAdapter.toJson(writer, value.merchantName)
        writer.name("nickname")
        merchantNameAdapter.toJson(writer, value.nickname)
        writer.name("requested_at")
        requestedAtAdapter.toJson(writer, value.requestedAt)
        writer.name("accepted_at")
        requestedAtAdapter.toJson(writer, value.acceptedAt)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefundApplication)"
}
