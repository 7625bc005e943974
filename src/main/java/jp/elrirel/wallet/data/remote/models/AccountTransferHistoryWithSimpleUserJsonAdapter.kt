/*
 * Converts AccountTransferHistoryWithSimpleUser to and from JSON. Sub-adapters for each property
 * type are fetched from the Moshi instance once, at construction, and are shared by fromJson and
 * toJson. fromJson reads keys in any order into nullable locals and records in a bit mask whether
 * the one defaulted property appeared. It then builds the object either through the primary
 * constructor or through Kotlin's synthetic default-arguments constructor, which is found by
 * reflection and cached. toJson writes the properties back in declaration order and hands some key
 * names to KeyUtils.writeKeysetEntry instead of writing them itself.
 */
package jp.elrirel.wallet.data.remote.models

import org.threeten.bp.ZonedDateTime as t_2
import app.common.KeyUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountTransferHistoryWithSimpleUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountTransferHistoryWithSimpleUser>() {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches 0
     * to 8 in fromJson depend on this exact order. Reordering the names or inserting one means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "transaction_no", "reload_application_id", "amount", "requested_at",
        "status", "error_message", "details", "requested_by"
    )

    /**
     * Shared by id, reload_application_id and amount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "id"
    )

    /**
     * Shared by transactionNo and errorMessage.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "transactionNo"
    )

    /**
     * Reads and writes requested_at as a ZonedDateTime, in whatever format the adapter registered
     * for that type with this Moshi instance uses.
     */
    private val instantAdapter: JsonAdapter<t_2> = moshi.adapter(
        t_2::class.java, emptySet(), "requestedAt"
    )

    private val statusAdapter: JsonAdapter<AccountTransferHistoryWithSimpleUser.Status2> = moshi.adapter(
        AccountTransferHistoryWithSimpleUser.Status2::class.java, emptySet(), "status"
    )

    /**
     * Built from a parameterized List<TransactionCoinWithName> type, so Moshi resolves an element
     * adapter instead of treating the value as a raw list.
     */
    private val detailsAdapter: JsonAdapter<List<TransactionCoinWithName>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, TransactionCoinWithName::class.java
        ), emptySet(), "details"
    )

    /**
     * Used only for requested_by, the one property whose decoded value may stay null in fromJson.
     */
    private val addSimpleUserAdapter: JsonAdapter<SimpleUser> = moshi.adapter(
        SimpleUser::class.java, emptySet(), "requestedBy"
    )

    /**
     * Looked up on the first decode that needs default arguments and reused afterwards; if first
     * calls run at the same time, each may do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AccountTransferHistoryWithSimpleUser>? = null

    /**
     * Returns a fully built object or throws. An explicit null for a required key fails at once
     * through Util.unexpectedNull, while a required key that never appears fails after the object
     * ends through Util.missingProperty. Unknown keys are skipped, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): AccountTransferHistoryWithSimpleUser {
        // Starts with all bits set, and a cleared bit marks a defaulted parameter whose key was
        // seen; in this method only bit 8, for requestedBy, is ever cleared.
        var mask = -1
        reader.beginObject()

        var id: Long? = null
        var transactionNo: String? = null
        var reloadApplicationId: Long? = null
        var amount: Long? = null
        var requestedAt: t_2? = null
        var status: AccountTransferHistoryWithSimpleUser.Status2? = null
        var errorMessage: String? = null
        var details: List<TransactionCoinWithName>? = null
        var requestedBy: SimpleUser? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be consumed so that the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id", reader
                )

                1 -> transactionNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "transactionNo", "transaction_no", reader
                    )

                2 -> reloadApplicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reloadApplicationId", "reload_application_id", reader
                    )

                3 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount",
                    "amount", reader
                )

                4 -> requestedAt = instantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "requestedAt", "requested_at", reader
                    )

                5 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status", reader
                )

                6 -> errorMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "errorMessage", "error_message", reader
                    )

                7 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "details",
                    "details", reader
                )

                // The bit is cleared whenever the key appears, even if its value decodes to null.
                // An explicit null and a missing key therefore both end as null but take different
                // constructor paths.
                8 -> {
                    requestedBy = addSimpleUserAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present: call the primary constructor directly
        return if (mask == -257) {
            AccountTransferHistoryWithSimpleUser(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                transactionNo = transactionNo ?: throw Util.missingProperty(
                    "transactionNo", "transaction_no", reader
                ),
                reloadApplicationId = reloadApplicationId
                    ?: throw Util.missingProperty(
                        "reloadApplicationId", "reload_application_id", reader
                    ),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                requestedAt = requestedAt ?: throw Util.missingProperty(
                    "requestedAt", "requested_at", reader
                ),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                errorMessage = errorMessage ?: throw Util.missingProperty(
                    "errorMessage", "error_message", reader
                ),
                details = details ?: throw Util.missingProperty("details", "details", reader),
                requestedBy = requestedBy
            )
        } else {
            // Use the synthetic constructor so absent properties take their default values
            val localConstructor = constructorRef
                ?: AccountTransferHistoryWithSimpleUser::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    t_2::class.java,
                    AccountTransferHistoryWithSimpleUser.Status2::class.java,
                    String::class.java,
                    List::class.java,
                    SimpleUser::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // When bit 8 is still set, the mask tells the synthetic constructor to use the
            // declared default for requestedBy, and the final null fills the
            // DefaultConstructorMarker slot. Required values are still checked here before the
            // call.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                transactionNo ?: throw Util.missingProperty("transactionNo", "transaction_no", reader),
                reloadApplicationId
                    ?: throw Util.missingProperty(
                        "reloadApplicationId", "reload_application_id", reader
                    ),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                requestedAt ?: throw Util.missingProperty("requestedAt", "requested_at", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                errorMessage ?: throw Util.missingProperty("errorMessage", "error_message", reader),
                details ?: throw Util.missingProperty("details", "details", reader),
                requestedBy,
                mask,
                null
            )
        }
    }

    /**
     * Writes the requested_by key even when its value is null, leaving the handling of that null
     * to addSimpleUserAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: AccountTransferHistoryWithSimpleUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // No writer.name call precedes transaction_no, amount or requested_at in this method;
        // those names are passed as the last argument of KeyUtils.writeKeysetEntry together with
        // the value before them.
        KeyUtils.writeKeysetEntry(value_.id, longAdapter, writer, "transaction_no")
        stringAdapter.toJson(writer, value_.transactionNo)
        writer.name("reload_application_id")
        KeyUtils.writeKeysetEntry(value_.reloadApplicationId, longAdapter, writer, "amount")
        KeyUtils.writeKeysetEntry(value_.amount, longAdapter, writer, "requested_at")
        instantAdapter.toJson(writer, value_.requestedAt)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("error_message")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.name("requested_by")
        addSimpleUserAdapter.toJson(writer, value_.requestedBy)
        writer.endObject()
    }

    /**
     * Identifies this adapter by the model type it serves.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AccountTransferHistoryWithSimpleUser)"
}
