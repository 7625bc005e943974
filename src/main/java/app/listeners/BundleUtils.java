/*
 * Logs message with args through Logger2, then returns a new Bundle holding the single string
 * value under key.
 */
package app.listeners;

import android.os.Bundle;

import app.util.Logger2;

public final class BundleUtils {

    public static Bundle createBundle(String message, Object[] args, String key, String value) {
        Logger2.log(message, args);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
