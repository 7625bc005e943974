/*
 * Converts a SessonRefreshResponse to and from JSON using one delegate adapter per property, each
 * resolved once from Moshi at construction. fromJson fills local variables from the stream, throws
 * if identity or reauth_token is null or missing, and tracks which of the four optional keys
 * appeared in a bit mask. If all four appeared, the normal constructor is called. Otherwise the
 * default-argument constructor is looked up reflectively, cached, and given the mask so absent
 * fields get their declared defaults. toJson writes all six names in declaration order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import org.threeten.bp.ZonedDateTime as DateTime

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SessonRefreshResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SessonRefreshResponse>() {
    /**
     * Option indices 0 to 5 follow the constructor parameter order, and those indices are the bit
     * positions used in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "reauth_token",
            "expire_at", "balances", "merchant_roles", "financial_role")

    private val identityAdapter: JsonAdapter<IdentityWithEmailAddress> =
            moshi.adapter<IdentityWithEmailAddress>(IdentityWithEmailAddress::class.java, emptySet(),
            "identity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "reauthToken")

    /**
     * Because the lookup happens here, the Moshi instance passed in decides how expire_at is
     * parsed and formatted.
     */
    private val expireAtAdapter: JsonAdapter<DateTime?> = moshi.adapter<DateTime?>(DateTime::class.java,
            emptySet(), "expireAt")

    /**
     * A parameterized List<Balance> type makes elements decode as Balance instead of untyped maps;
     * the same holds for merchant roles below.
     */
    private val balancesAdapter: JsonAdapter<List<Balance>?> = moshi.adapter<List<Balance>?>(Types.newParameterizedType(List::class.java,
            Balance::class.java), emptySet(), "balances")

    private val merchantRolesAdapter: JsonAdapter<List<MerchantUser>?> =
            moshi.adapter<List<MerchantUser>?>(Types.newParameterizedType(List::class.java,
            MerchantUser::class.java), emptySet(), "merchantRoles")

    private val financialRoleAdapter: JsonAdapter<FinancialUser?> = moshi.adapter<FinancialUser?>(FinancialUser::class.java,
            emptySet(), "financialRole")

    /**
     * Filled on the first response that lacks an optional key, then reused; a race only costs a
     * second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SessonRefreshResponse>? = null

    override fun fromJson(reader: JsonReader): SessonRefreshResponse {
        var identity: IdentityWithEmailAddress? = null
        var reauthToken: String? = null
        var expireAt: DateTime? = null
        var balances: List<Balance>? = null
        var merchantRoles: List<MerchantUser>? = null
        var financialRole: FinancialUser? = null
        // Bits 2, 3, 4 and 5 (0x4, 0x8, 0x10, 0x20) stand for expireAt, balances, merchantRoles
        // and financialRole, and a set bit means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identity = identityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity",
                        "identity", reader)
                1 -> reauthToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reauthToken",
                        "reauth_token", reader)
                // An explicit "expire_at": null still clears the bit: the key counts as present
                // with a null value, which matches the default here.
                2 -> {
                    expireAt = expireAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    balances = balancesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    merchantRoles = merchantRolesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    financialRole = financialRoleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc3 is -1 with 0x3c cleared, true only when all four optional keys appeared. For
        // example, a response without "balances" keeps bit 3 and gives 0xffffffcb, so the
        // reflective path runs.
        return if (mask0 == 0xffffffc3.toInt()) {
            SessonRefreshResponse(
                    identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
                    reauthToken = reauthToken ?: throw Util.missingProperty("reauthToken", "reauth_token", reader),
                    expireAt = expireAt,
                    balances = balances,
                    merchantRoles = merchantRoles,
                    financialRole = financialRole
            )
        } else {
            // Six property types followed by the Int mask and the marker select the
            // default-argument constructor; the raw List classes stand for both list parameters.
            val localConstructor = constructorRef ?: SessonRefreshResponse::class.java.getDeclaredConstructor(IdentityWithEmailAddress::class.java, String::class.java, DateTime::class.java, List::class.java, List::class.java, FinancialUser::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The required checks come before the reflective call, so a missing identity or
            // reauth_token throws missingProperty on this path as well.
            localConstructor.newInstance(
                    identity ?: throw Util.missingProperty("identity", "identity", reader),
                    reauthToken ?: throw Util.missingProperty("reauthToken", "reauth_token", reader),
                    expireAt,
                    balances,
                    merchantRoles,
                    financialRole,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every property is written, including nulls, subject to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SessonRefreshResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        identityAdapter.toJson(writer, value_.identity)
        writer.name("reauth_token")
        stringAdapter.toJson(writer, value_.reauthToken)
        writer.name("expire_at")
        expireAtAdapter.toJson(writer, value_.expireAt)
        writer.name("balances")
        balancesAdapter.toJson(writer, value_.balances)
        writer.name("merchant_roles")
        merchantRolesAdapter.toJson(writer, value_.merchantRoles)
        writer.name("financial_role")
        financialRoleAdapter.toJson(writer, value_.financialRole)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessonRefreshResponse)"
}
