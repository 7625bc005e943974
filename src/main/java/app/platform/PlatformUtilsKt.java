/*
 * Small helpers for platform names and SparseArray Boolean lookups.
 */
package app.platform;

import android.util.SparseArray;
import runtime.Intrinsics;

public final class PlatformUtilsKt {

	public static String platformName(int whichPlatform) {
		if (whichPlatform == 1) {
			return "Facebook";
		}
		if (whichPlatform == 2) {
			return "Instagram";
		}
		if (whichPlatform == 3) {
			return "Twitter";
		}
		if (whichPlatform == 4) {
			return "LINE";
		}
		if (whichPlatform == 5) {
			return "OTHER";
		}
		// Any code outside 1 to 5 returns the text "null", not a null reference.
		return "null";
	}

	public static boolean logBooleanResult(SparseArray<Boolean> reader, int index, String message) {
		Boolean result = reader.get(index);
		Intrinsics.d(message, result);
		// An absent index yields null, and unboxing it throws NullPointerException.
		return result;
	}
}
