/*
 * Injection hook that receives the SchemePincodeActivity to fill.
 */
package app.dispatch;

import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity;

public interface SchemePincodeEntryPoint { void inject(SchemePincodeActivity schemePincodeActivity); }
