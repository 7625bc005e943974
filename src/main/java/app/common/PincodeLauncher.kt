package app.common

import javax.inject.Inject

/**
 * What the start screens get injected to open the PIN screens; the launching itself is in the
 * functions of PincodeLauncherKt.kt (startPincodeActivity, startPincodeSettingForInitialize).
 */
class PincodeLauncher @Inject constructor()
