/*
 * Converts Identity to and from JSON with Moshi. The init block takes one delegate adapter per
 * property type from the supplied Moshi instance. fromJson reads the object into local nullable
 * slots, checks the required fields, and picks between the primary constructor and Kotlin's
 * defaults constructor depending on which optional keys appeared. toJson writes the properties
 * back under the same keys. The defaults constructor is found by reflection once and cached in a
 * volatile field.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Identity].
 */
class IdentityJsonAdapter(moshi: Moshi) : JsonAdapter<Identity>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson, with user_id as 0 and merchant as 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "wallet_no", "verified", "type", "user_status", "wallet_suspended", "nickname", "devices", "merchant")

    private val longAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String>
    /**
     * Shared by verified and wallet_suspended, since both are plain ints.
     */
    private val intAdapter: JsonAdapter<Int>
    private val accountTypeAdapter: JsonAdapter<Identity.AccountType>
    private val userStatusAdapter: JsonAdapter<Identity.UserStatus>
    private val nicknameAdapter: JsonAdapter<String?>
    private val devicesAdapter: JsonAdapter<List<DeviceDef>?>
    private val merchantAdapter: JsonAdapter<Merchant?>

    /**
     * Filled the first time the defaults constructor is needed; volatile so other threads see the
     * stored value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Identity>? = null

    init {
        longAdapter = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userId")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "walletNo")
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "verified")
        accountTypeAdapter = moshi.adapter(Identity.AccountType::class.java, emptySet(), "type")
        userStatusAdapter = moshi.adapter(Identity.UserStatus::class.java, emptySet(), "userStatus")
        nicknameAdapter = moshi.adapter(String::class.java, emptySet(), "nickname")
        // Built from a parameterized List<DeviceDef> type so that each element is decoded by
        // whatever adapter Moshi resolves for DeviceDef.
        devicesAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, DeviceDef::class.java), emptySet(), "devices")
        merchantAdapter = moshi.adapter(Merchant::class.java, emptySet(), "merchant")
    }

    override fun fromJson(reader: JsonReader): Identity? {
        var userId: Long? = null
        var walletNo: String? = null
        var verified: Int? = null
        var type: Identity.AccountType? = null
        var userStatus: Identity.UserStatus? = null
        var walletSuspended: Int? = null
        var nickname: String? = null
        var devices: List<DeviceDef>? = null
        var merchant: Merchant? = null
        // Bits 6, 7 and 8 stand for nickname, devices and merchant, the constructor parameters at
        // those positions. Starting from all ones, a bit is cleared when its key is read, and any
        // bit still set tells the defaults constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and its value must
                    // both be skipped to move on.
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here, while a key that
                    // never appears fails later, when the object is built.
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                1 -> {
                    walletNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletNo", "wallet_no", reader)
                }
                2 -> {
                    verified = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader)
                }
                3 -> {
                    type = accountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                4 -> {
                    userStatus = userStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userStatus", "user_status", reader)
                }
                5 -> {
                    walletSuspended = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletSuspended", "wallet_suspended", reader)
                }
                6 -> {
                    // A JSON null is kept as null but still counts as present, so the bit is
                    // cleared.
                    nickname = nicknameAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    devices = devicesAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    merchant = merchantAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All optional fields were present, so no default values are needed
        if (mask == 0xfffffe3f.toInt()) {
            return Identity(userId ?: throw Util.missingProperty("userId", "user_id", reader), walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader), verified ?: throw Util.missingProperty("verified", "verified", reader), type ?: throw Util.missingProperty("type", "type", reader), userStatus ?: throw Util.missingProperty("userStatus", "user_status", reader), walletSuspended ?: throw Util.missingProperty("walletSuspended", "wallet_suspended", reader), nickname, devices, merchant)
        } else {
            // Use the synthetic defaults constructor so missing optional fields get their default values
            var ctor = constructorRef
            if (ctor == null) {
                // Kotlin's defaults constructor takes the nine properties, then the int mask, then
                // a DefaultConstructorMarker.
                ctor = Identity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Identity.AccountType::class.java, Identity.UserStatus::class.java, Int::class.javaPrimitiveType, String::class.java, List::class.java, Merchant::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = ctor
            }
            // For example, JSON carrying nickname alone leaves mask at 0xffffffbf, so bits 7 and 8
            // give devices and merchant their null defaults. The trailing null fills the marker
            // slot.
            return ctor.newInstance(userId ?: throw Util.missingProperty("userId", "user_id", reader), walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader), verified ?: throw Util.missingProperty("verified", "verified", reader), type ?: throw Util.missingProperty("type", "type", reader), userStatus ?: throw Util.missingProperty("userStatus", "user_status", reader), walletSuspended ?: throw Util.missingProperty("walletSuspended", "wallet_suspended", reader), nickname, devices, merchant, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Identity?): Unit {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All nine keys are written in a fixed order that matches the options list.
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("wallet_no")
        stringAdapter.toJson(writer, value.walletNo)
        writer.name("verified")
        intAdapter.toJson(writer, value.verified)
        writer.name("type")
        accountTypeAdapter.toJson(writer, value.type)
        writer.name("user_status")
        userStatusAdapter.toJson(writer, value.userStatus)
        writer.name("wallet_suspended")
        intAdapter.toJson(writer, value.walletSuspended)
        writer.name("nickname")
        nicknameAdapter.toJson(writer, value.nickname)
        writer.name("devices")
        devicesAdapter.toJson(writer, value.devices)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Identity)"
}
