/*
 * Moshi adapter for LoginResponse1. fromJson reads keys in any order into nullable locals while a
 * bitmask records which defaulted properties (expire_at, balances) appeared. After the object
 * closes it requires identity and reauth_token. It then uses the plain constructor when both
 * optional keys were seen, and otherwise the reflective defaults constructor, which is cached in a
 * volatile field. toJson always names all four keys.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponse1JsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse1>() {
    /**
     * Order sets the selectName indices: identity 0, reauth_token 1, expire_at 2, balances 3.
     * Parameter positions 2 and 3 are also the mask bits cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity",
            "reauth_token", "expire_at", "balances")

    private val identityAdapter: JsonAdapter<UserIdentity> =
            moshi.adapter(UserIdentity::class.java, emptySet(), "identity")

    private val reauthTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reauthToken")

    private val expireAtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "expireAt")

    private val balancesAdapter: JsonAdapter<List<Balance>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Balance::class.java), emptySet(), "balances")

    @Volatile
    private var constructorRef: Constructor<LoginResponse1>? = null

    override fun fromJson(reader: JsonReader): LoginResponse1 {
        var identity: UserIdentity? =  null
        var reauthToken: String? =  null
        var expireAt: String? =  null
        var balances: List<Balance>? =  null
        // Bits 2 and 3 (values 4 and 8) stand for expireAt and balances; a set bit means the
        // declared default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> identity = this.identityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identity", "identity", reader)
                1 -> reauthToken = this.reauthTokenAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reauthToken", "reauth_token", reader)
                2 -> {
                    expireAt = this.expireAtAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2 (value 4): expire_at was present, even when its
                    // value was JSON null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    balances = this.balancesAdapter.fromJson(reader)
                    // 0xfffffff7 clears bit 3 (value 8) for balances.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 minus 4 and 8, reached only when both optional keys appeared. A response
        // without balances leaves the mask at -5 and takes the else branch.
        return if (mask0 == -13) {
            LoginResponse1(
                    identity = identity ?: throw Util.missingProperty("identity", "identity",
                            reader),
                    reauthToken = reauthToken ?: throw Util.missingProperty("reauthToken",
                            "reauth_token", reader),
                    expireAt = expireAt,
                    balances = balances)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginResponse1> =
                    this.constructorRef ?: LoginResponse1::class.java.getDeclaredConstructor(
                    UserIdentity::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The required properties are checked here as well. For any property whose mask bit is
            // set, the null passed in is replaced by its declared default.
            localConstructor.newInstance(
                    identity ?: throw Util.missingProperty("identity", "identity", reader),
                    reauthToken ?: throw Util.missingProperty("reauthToken", "reauth_token",
                            reader),
                    expireAt,
                    balances,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse1?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        this.identityAdapter.toJson(writer, value.identity)
        writer.name("reauth_token")
        this.reauthTokenAdapter.toJson(writer, value.reauthToken)
        writer.name("expire_at")
        this.expireAtAdapter.toJson(writer, value.expireAt)
        writer.name("balances")
        this.balancesAdapter.toJson(writer, value.balances)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("LoginResponse1")
            append(')')
    }
}
