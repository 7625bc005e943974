/*
 * Converts UserIdentity to and from JSON for Moshi. fromJson reads the object key by key into
 * nullable locals and uses a bit mask to record which of the two defaulted parameters appeared. It
 * then builds the object through the normal constructor or, if a defaulted field was absent,
 * through Kotlin's defaults constructor, which it finds by reflection and caches. toJson writes
 * all eight keys in a fixed order. Required fields throw when they are missing or explicitly null.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [UserIdentity].
 */

internal class UserIdentityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserIdentity>() {
    /**
     * The order of keys here fixes the indexes that selectName returns and that the when branches
     * in fromJson rely on, so reordering means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id",
                "wallet_no",
                "verified",
                "user_status",
                "wallet_suspended",
                "device",
                "nickname",
                "email_address")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "walletNo")
    /**
     * Shared by verified and walletSuspended, which are both plain Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "verified")
    private val userStatusAdapter: JsonAdapter<UserIdentity.UserStatus> =
                        moshi.adapter(UserIdentity.UserStatus::class.java, emptySet(), "userStatus")
    private val deviceAdapter: JsonAdapter<DeviceDef> =
                        moshi.adapter(DeviceDef::class.java, emptySet(), "device")
    /**
     * Differs from stringAdapter only in declared nullability, because nickname and emailAddress
     * accept an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
                        moshi.adapter(String::class.java, emptySet(), "nickname")

    /**
     * The defaults constructor, looked up once by reflection. Being volatile, a value stored by
     * one thread is seen by others, although two threads may both look it up before either stores
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<UserIdentity>? = null

    override fun fromJson(reader: JsonReader): UserIdentity {
        var userId: Long? = null
        var walletNo: String? = null
        var verified: Int? = null
        var userStatus: UserIdentity.UserStatus? = null
        var walletSuspended: Int? = null
        var device: DeviceDef? = null
        var nickname: String? = null
        var emailAddress: String? = null
        // Starts with every bit set. Bit 0x40 (parameter 6, nickname) and bit 0x80 (parameter 7,
        // emailAddress) are cleared when their keys appear. A bit left set tells the defaults
        // constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index into options. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with JSON null fails here with unexpectedNull, which is
                // separate from a missing key, reported after the loop.
                0 -> userId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)

                1 -> walletNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("walletNo", "wallet_no", reader)

                2 -> verified = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("verified", "verified", reader)

                3 -> userStatus = userStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userStatus", "user_status", reader)

                4 -> walletSuspended = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("walletSuspended", "wallet_suspended", reader)

                5 -> device = deviceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("device", "device", reader)

                6 -> {
                    // An explicit null counts as supplied: the bit is still cleared and nickname
                    // stays null.
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    emailAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x40 and 0x80 cleared equals 0xffffff3f. For example, if only nickname
        // came, mask is 0xffffffbf and this branch is skipped.
        if (mask == 0xffffff3f.toInt()) {
            // All parameters with defaults are provided, evaluate on Kotlin directly
            return UserIdentity(
                    userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    walletNo = walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader),
                    verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
                    userStatus = userStatus ?: throw Util.missingProperty("userStatus",
                            "user_status", reader),
                    walletSuspended = walletSuspended ?: throw Util.missingProperty("walletSuspended",
                            "wallet_suspended", reader),
                    device = device ?: throw Util.missingProperty("device", "device", reader),
                    nickname = nickname,
                    emailAddress = emailAddress
            )
        }
        // Some defaulted parameters are missing: use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<UserIdentity> = this.constructorRef ?:
                UserIdentity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType,
                UserIdentity.UserStatus::class.java, Int::class.javaPrimitiveType,
                DeviceDef::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter list, then the mask and a null marker.
        // Required fields are still checked for absence first, and any bit left set makes Kotlin
        // apply that parameter's default of null.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader),
            verified ?: throw Util.missingProperty("verified", "verified", reader),
            userStatus ?: throw Util.missingProperty("userStatus",
                "user_status", reader),
            walletSuspended ?: throw Util.missingProperty("walletSuspended",
                "wallet_suspended", reader),
            device ?: throw Util.missingProperty("device", "device", reader),
            nickname,
            emailAddress,
            mask,
            null
        )}

    override fun toJson(writer: JsonWriter, value: UserIdentity?) {
        // This adapter never writes null itself, so a null UserIdentity is a caller error.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("wallet_no")
        stringAdapter.toJson(writer, value.walletNo)
        writer.name("verified")
        intAdapter.toJson(writer, value.verified)
        writer.name("user_status")
        userStatusAdapter.toJson(writer, value.userStatus)
        writer.name("wallet_suspended")
        intAdapter.toJson(writer, value.walletSuspended)
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        // Both optional fields are written every time, and whether a null value appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("email_address")
        nullableStringAdapter.toJson(writer, value.emailAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserIdentity)"
}
