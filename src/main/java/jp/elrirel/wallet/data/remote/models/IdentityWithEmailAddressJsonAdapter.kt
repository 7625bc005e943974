/*
 * Converts IdentityWithEmailAddress objects to and from a JSON object whose snake_case keys are
 * listed in options. Reading walks the object once, matching each key by index, decoding its value
 * with a cached per-type adapter and recording in a bitmask which of the four optional properties
 * appeared. Eight properties are required, and the read throws if any of them is null or absent.
 * The bitmask then chooses between the plain constructor and a reflected defaults constructor
 * whose lookup is cached in constructorRef. Writing emits all twelve keys in one fixed order.
 */
package jp.elrirel.wallet.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IdentityWithEmailAddressJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityWithEmailAddress>() {

    /**
     * The key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match, from 0 for user_id through 11 for email_address, so both must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "wallet_no", "verified", "type", "user_status", "wallet_suspended", "phone_number", "phone_verified", "nickname", "devices", "merchant", "email_address")

    private val userIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "userId")

    private val walletNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "walletNo")

    /**
     * This Int adapter also decodes and encodes wallet_suspended and phone_verified;
     * walletNoAdapter likewise serves phone_number, and nicknameAdapter serves email_address.
     */
    private val verifiedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "verified")

    private val typeAdapter: JsonAdapter<IdentityWithEmailAddress.AccountType> = moshi.adapter(IdentityWithEmailAddress.AccountType::class.java, emptySet<Annotation>(), "type")

    private val userStatusAdapter: JsonAdapter<IdentityWithEmailAddress.UserStatus> = moshi.adapter(IdentityWithEmailAddress.UserStatus::class.java, emptySet<Annotation>(), "userStatus")

    private val nicknameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "nickname")

    /**
     * Built for the parameterized type List<DeviceDef>, so each array element is decoded by the
     * DeviceDef adapter that Moshi supplies.
     */
    private val devicesAdapter: JsonAdapter<List<DeviceDef>> = moshi.adapter(Types.newParameterizedType(List::class.java, DeviceDef::class.java), emptySet<Annotation>(), "devices")

    private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java, emptySet<Annotation>(), "merchant")

    @Volatile
    private var constructorRef: Constructor<IdentityWithEmailAddress>? = null

    override fun fromJson(reader: JsonReader): IdentityWithEmailAddress? {
        // Starts with every bit set. Bits 8 to 11 stand for nickname, devices, merchant and
        // email_address, and a bit is cleared when its key is read, even when the value is a JSON
        // null.
        var mask0 = -1
        var userId: Long? = null
        var walletNo: String? = null
        var verified: Int? = null
        var type: IdentityWithEmailAddress.AccountType? = null
        var userStatus: IdentityWithEmailAddress.UserStatus? = null
        var walletSuspended: Int? = null
        var phoneNumber: String? = null
        var phoneVerified: Int? = null
        var nickname: String? = null
        var devices: List<DeviceDef>? = null
        var merchant: Merchant? = null
        var emailAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required keys, an explicit JSON null throws here, while a key that never
                // appears is caught after the loop by missingProperty; a repeated key keeps its
                // last value.
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)

                1 -> walletNo = walletNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletNo", "wallet_no", reader)

                2 -> verified = verifiedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified", reader)

                3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                4 -> userStatus = userStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userStatus", "user_status", reader)

                5 -> walletSuspended = verifiedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletSuspended", "wallet_suspended", reader)

                6 -> phoneNumber = walletNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)

                7 -> phoneVerified = verifiedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneVerified", "phone_verified", reader)

                // Optional branches accept null and only clear their mask bit, so a present null
                // is passed on as null instead of falling back to the constructor default.
                8 -> {
                    nickname = nicknameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    devices = devicesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    merchant = merchantAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    emailAddress = nicknameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // selectName returned -1 for a key outside options, so both the name and its
                    // whole value are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties present: call the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0xfffff0ff.toInt()) {
            IdentityWithEmailAddress(
                    userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    walletNo = walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader),
                    verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    userStatus = userStatus ?: throw Util.missingProperty("userStatus", "user_status", reader),
                    walletSuspended = walletSuspended ?: throw Util.missingProperty("walletSuspended", "wallet_suspended", reader),
                    phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
                    phoneVerified = phoneVerified ?: throw Util.missingProperty("phoneVerified", "phone_verified", reader),
                    nickname = nickname,
                    devices = devices,
                    merchant = merchant,
                    emailAddress = emailAddress
            )
        } else {
            // The parameter types match the twelve properties followed by an Int mask and the
            // marker type, which is the shape of the synthetic constructor Kotlin emits for
            // default arguments; a mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<IdentityWithEmailAddress> = this.constructorRef ?: IdentityWithEmailAddress::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, IdentityWithEmailAddress.AccountType::class.java, IdentityWithEmailAddress.UserStatus::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, List::class.java, Merchant::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // Set mask bits tell the constructor to use defaults for those properties. For
            // example, if only nickname and merchant are read, mask0 is 0xfffffaff, so bits 9 and
            // 11 remain set, and devices and emailAddress take their declared defaults while the
            // nulls passed for them are ignored.
            localConstructor.newInstance(
                    userId ?: throw Util.missingProperty("userId", "user_id", reader),
                    walletNo ?: throw Util.missingProperty("walletNo", "wallet_no", reader),
                    verified ?: throw Util.missingProperty("verified", "verified", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    userStatus ?: throw Util.missingProperty("userStatus", "user_status", reader),
                    walletSuspended ?: throw Util.missingProperty("walletSuspended", "wallet_suspended", reader),
                    phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
                    phoneVerified ?: throw Util.missingProperty("phoneVerified", "phone_verified", reader),
                    nickname,
                    devices,
                    merchant,
                    emailAddress,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IdentityWithEmailAddress?) {
        // A null value throws, as the message states, instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written on each call, including the four optional ones, in the same order
        // as options.
        writer.beginObject()
        writer.name("user_id")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("wallet_no")
        walletNoAdapter.toJson(writer, value.walletNo)
        writer.name("verified")
        verifiedAdapter.toJson(writer, value.verified)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("user_status")
        userStatusAdapter.toJson(writer, value.userStatus)
        writer.name("wallet_suspended")
        verifiedAdapter.toJson(writer, value.walletSuspended)
        writer.name("phone_number")
        walletNoAdapter.toJson(writer, value.phoneNumber)
        writer.name("phone_verified")
        verifiedAdapter.toJson(writer, value.phoneVerified)
        writer.name("nickname")
        nicknameAdapter.toJson(writer, value.nickname)
        writer.name("devices")
        devicesAdapter.toJson(writer, value.devices)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.name("email_address")
        nicknameAdapter.toJson(writer, value.emailAddress)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model this adapter handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(IdentityWithEmailAddress)"
}
