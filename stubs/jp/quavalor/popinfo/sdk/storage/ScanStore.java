/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the SDK's store of scan results for analytics, kept in memory.
 */
package jp.quavalor.popinfo.sdk.storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.quavalor.popinfo.sdk.scan.ScanEntry;

public final class ScanStore {
    private static final List<ScanEntry> entries = new ArrayList<>();

    private ScanStore() {
    }

    public static void store(Context context, ScanEntry entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    /** Nothing is uploaded, so the kept entries of the source are dropped at cleanup. */
    public static void scheduleCleanup(Context context, String source, long intervalMs) {
        synchronized (entries) {
            if (entries.size() > 1000) {
                entries.clear();
            }
        }
    }
}
