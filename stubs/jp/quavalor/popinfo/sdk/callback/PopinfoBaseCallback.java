/*
 * Stand-in for the popinfo push SDK's callback base class (the SDK is not served here).
 * Popinfo.start calls onOptInEnded when the opt-in is over.
 */
package jp.quavalor.popinfo.sdk.callback;

import android.content.Context;

public abstract class PopinfoBaseCallback {
    public void onOptInEnded(Context context, boolean isError, boolean isCancel) {
    }
}
