/*
 * Converts LoginResponse objects to and from JSON objects through Moshi. The constructor resolves
 * one delegate adapter per property, and each delegate is tied to the JSON name at the same index
 * in options. fromJson gathers values into locals and clears a bit in mask0 for each optional
 * property it meets. It then builds the result either directly or through a reflected defaults
 * constructor, which is looked up once and kept in constructorRef. toJson always writes all six
 * names in the same fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.ZonedDateTime as t_2
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering this list
     * would route values to the wrong property; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "reauth_token", "expire_at", "balances",
            "merchant_roles", "financial_role")

    private val identityAdapter: JsonAdapter<Identity> = moshi.adapter<Identity>(Identity::class.java,
            emptySet(), "identity")

    private val reauthTokenAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "reauthToken")

    private val expireAtAdapter: JsonAdapter<t_2?> =
            moshi.adapter<t_2?>(t_2::class.java, emptySet(), "expireAt")

    private val balancesAdapter: JsonAdapter<List<Balance>?> = moshi.adapter<List<Balance>?>(Types.newParameterizedType(List::class.java, Balance::class.java),
            emptySet(), "balances")

    private val merchantRolesAdapter: JsonAdapter<List<MerchantUser>?> = moshi.adapter<List<MerchantUser>?>(Types.newParameterizedType(List::class.java, MerchantUser::class.java),
            emptySet(), "merchantRoles")

    private val financialRoleAdapter: JsonAdapter<FinancialUser?> = moshi.adapter<FinancialUser?>(FinancialUser::class.java,
            emptySet(), "financialRole")

    /**
     * Set on first use of the defaults path; it is volatile so that calls on other threads see the
     * stored constructor instead of looking it up again.
     */
    @Volatile
    private var constructorRef: Constructor<LoginResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LoginResponse"})"

    override fun fromJson(reader: JsonReader): LoginResponse {
        var identity: Identity? = null
        var reauthToken: String? = null
        var expireAt: t_2? = null
        var balances: List<Balance>? = null
        var merchantRoles: List<MerchantUser>? = null
        var financialRole: FinancialUser? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for identity throws here, while an absent identity fails
                // later with a missing-property error; bit 0 of mask0 is never cleared.
                0 -> identity = identityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity",
                    "identity", reader)

                1 -> {
                    // An explicit null still clears the bit, so a null in the JSON is kept rather
                    // than replaced by the default.
                    reauthToken = reauthTokenAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    expireAt = expireAtAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    balances = balancesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    merchantRoles = merchantRolesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    financialRole = financialRoleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When bits 1 to 5 are all cleared, mask0 is -1 minus 62, which is -63, meaning every
        // optional property appeared. For example, JSON holding only identity and expire_at leaves
        // mask0 at -5, which takes the else branch.
        if (mask0 == -63) {
            return LoginResponse(
                    identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
                    reauthToken = reauthToken,
                    expireAt = expireAt,
                    balances = balances,
                    merchantRoles = merchantRoles,
                    financialRole = financialRole
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<LoginResponse> = this.constructorRef
                    ?: LoginResponse::class.java.getDeclaredConstructor(Identity::class.java, String::class.java,
                            t_2::class.java, List::class.java, List::class.java, FinancialUser::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing arguments are the mask, whose set bits tell the constructor which
            // parameters to default, and a null marker argument.
            return localConstructor.newInstance(
                    identity ?: throw Util.missingProperty("identity", "identity", reader),
                    reauthToken,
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
     * Nullable properties go through delegates from moshi.adapter, which write a JSON null for a
     * null value; whether the name then appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        identityAdapter.toJson(writer, value.identity)
        writer.name("reauth_token")
        reauthTokenAdapter.toJson(writer, value.reauthToken)
        writer.name("expire_at")
        expireAtAdapter.toJson(writer, value.expireAt)
        writer.name("balances")
        balancesAdapter.toJson(writer, value.balances)
        writer.name("merchant_roles")
        merchantRolesAdapter.toJson(writer, value.merchantRoles)
        writer.name("financial_role")
        financialRoleAdapter.toJson(writer, value.financialRole)
        writer.endObject()
    }
}
