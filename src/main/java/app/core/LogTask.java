package app.core;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import util.ProcessInfo;

public final class LogTask implements Runnable {
    public final int level;
    public final String tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Logger logger;

    public LogTask(Logger logger, int level, String tag, Object first, Object second, Object third) {
        this.logger = logger;
        this.level = level;
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoggerConfig p = ((AppHost) this.logger.host).config();
        if (!p.initialized) {
            Log.println(6, this.logger.getLogTag(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        if (this.logger.processMarker == '\u0000') {
            HostSettings settings = ((AppHost) this.logger.host).settings;
            if (settings.isMainProcess == null) {
                synchronized (settings) {
                    if (settings.isMainProcess == null) {
                        ApplicationInfo applicationInfo = ((AppHost) settings.host).context.getApplicationInfo();
                        String s = ProcessInfo.currentName();
                        if (applicationInfo != null) {
                            String processName = applicationInfo.processName;
                            settings.isMainProcess = Boolean.valueOf(processName != null && processName.equals(s));
                        }
                        if (settings.isMainProcess == null) {
                            settings.isMainProcess = Boolean.TRUE;
                            ((AppHost) settings.host).logger().warning.log("My process not in the list of running processes");
                        }
                    }
                }
            }
            if (settings.isMainProcess.booleanValue()) {
                this.logger.processMarker = 'C';
            } else {
                this.logger.processMarker = 'c';
            }
        }
        if (this.logger.version < 0) {
            ((AppHost) this.logger.host).settings.load();
            this.logger.version = 39000L;
        }
        String sLogLevel = "01VDIWEA?";
        char c = sLogLevel.charAt(this.level);
        char thread = this.logger.processMarker;
        long fallback = this.logger.version;
        Object first = this.first;
        Object second = this.second;
        Object value = this.third;
        String tag = this.tag;
        String str = (Logger.formatMessage(true, tag, first, second, value));
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 24);
        sb.append(2);
        sb.append(c);
        sb.append(thread);
        sb.append(fallback);
        sb.append(":");
        sb.append(str);

        String index = sb.toString();
        if (index.length() > 1024) {
            index = index.substring(0, 1024);
        }
        // Keeps a single stored entry, replacing it with a probability of about 1 / count
        SampleStore d = p.sampler;
        if (d != null) {
            d.owner.verify();
            if (d.owner.preferences().getLong(d.startKey, 0) == 0) {
                d.reset();
            }
            if (index == null) {
                index = "";
            }
            long count = d.owner.preferences().getLong(d.countKey, 0);
            if (count <= 0) {
                SharedPreferences.Editor edit = d.owner.preferences().edit();
                edit.putString(d.valueKey, index);
                edit.putLong(d.countKey, 1L);
                edit.apply();
                return;
            }
            long rand = ((AppHost) d.owner.host).utilities().random().nextLong();
            long slice = count + 1;
            long threshold = Long.MAX_VALUE / slice;
            SharedPreferences.Editor edit2 = d.owner.preferences().edit();
            if ((rand & Long.MAX_VALUE) < threshold) {
                edit2.putString(d.valueKey, index);
            }
            edit2.putLong(d.countKey, slice);
            edit2.apply();
        }
    }
}
