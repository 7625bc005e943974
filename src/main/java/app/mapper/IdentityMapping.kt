/*
 * Maps three remote identity shapes and the device definition into the app's User and Device
 * models. The three user mappers share the same status codes and treat a flag as true only when it
 * equals 1. The first two decide pin reset by matching device entries against the caller's push
 * token, while the third reads its single device directly.
 */
package app.mapper

import app.model.Device
import app.model.User
import app.platform.Email
import app.platform.PhoneNumber
import jp.elrirel.wallet.data.remote.models.DeviceDef
import jp.elrirel.wallet.data.remote.models.Identity
import jp.elrirel.wallet.data.remote.models.IdentityWithEmailAddress
import jp.elrirel.wallet.data.remote.models.UserIdentity

/**
 * Only a pinCodeReset of exactly 1 counts as a reset request, so 0, 2 or any other value gives
 * false.
 */
fun DeviceDef.toDevice() = Device(
    isResetPinCode = pinCodeReset == 1,
    popinfoId = popinfoId
)

fun Identity.toIdentity(pushToken: String?) = User(
    id = userId,
    email = null,
    nickname = nickname,
    isVerified = verified == 1,
    status = when (userStatus) {
        // Status codes are ACTIVE 2, CANCELING 3, CANCELED 4 and any other value 5, and the other
        // two mappers use the same numbers.
        Identity.UserStatus.ACTIVE -> 2
        Identity.UserStatus.CANCELED -> 4
        Identity.UserStatus.CANCELING -> 3
        else -> 5
    },
    isSuspendedWallet = walletSuspended == 1,
    // Only devices registered with this push token are considered
    isNeedPincodeReset = devices?.map { it.toDevice() }
        ?.filter { !it.popinfoId.isNullOrEmpty() && it.popinfoId == pushToken }
        ?.any { it.isResetPinCode } ?: false
)

fun IdentityWithEmailAddress.toIdentityWithEmail(pushToken: String?) = User(
    id = userId,
    email = emailAddress?.let { Email(it) },
    nickname = nickname,
    isVerified = verified == 1,
    status = when (userStatus) {
        IdentityWithEmailAddress.UserStatus.ACTIVE -> 2
        IdentityWithEmailAddress.UserStatus.CANCELED -> 4
        IdentityWithEmailAddress.UserStatus.CANCELING -> 3
        else -> 5
    },
    isSuspendedWallet = walletSuspended == 1,
    // Only devices registered with this push token are considered
    isNeedPincodeReset = devices?.map { it.toDevice() }?.filter { !it.popinfoId.isNullOrEmpty() && it.popinfoId == pushToken }
        ?.any { it.isResetPinCode } ?: false,
    phoneNumber = if (phoneNumber.isNotEmpty()) PhoneNumber(phoneNumber) else null,
    isPhoneVerified = phoneVerified == 1
)

fun UserIdentity.toUserIdentity() = User(
    id = userId,
    email = emailAddress?.let { Email(it) },
    nickname = nickname,
    isVerified = verified == 1,
    status = when (userStatus) {
        UserIdentity.UserStatus.ACTIVE -> 2
        UserIdentity.UserStatus.CANCELED -> 4
        UserIdentity.UserStatus.CANCELING -> 3
        else -> 5
    },
    isSuspendedWallet = walletSuspended == 1,
    isNeedPincodeReset = device.toDevice().isResetPinCode
)
