package app.dispatch;

import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;

/**
 * Entry point used to inject the PIN setting activity.
 */
public interface PincodeSettingEntryPoint { void inject(PincodeSettingActivity pincodeSettingActivity); }
