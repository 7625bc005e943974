/*
 * Reads local configuration files for one Context. a() parses a space-separated override file, but
 * only on eng or userdebug builds signed with dev or test keys. readCachedSettings() loads a
 * cached JSON settings file. The two methods share only the context field and need no call order.
 * a() returns q2_2.a on every path that finds or parses nothing, and an s2_2 otherwise.
 */
package app.network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import app.core.i5_2;

import e8.f_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

import app.tagged.b3_2;
import app.tagged.f2_2;
import app.tagged.o2_2;
import app.tagged.q2_2;
import app.tagged.r2_2;
import app.tagged.s2_2;
import app.tagged.t2_2;

public final class ConfigReader implements t2_2 {
    public final Context context;

    public ConfigReader(Context context2) {
        this.context = context2;
    }

    /**
     * Returns an s2_2 holding the parsed f2_2 only when both build checks pass, the file exists
     * and parsing finishes. An IOException while reading escapes wrapped in a RuntimeException.
     */
    @Override
    public Object a() {
        Context possiblyDeviceProtectedContext = this.context;
        // unused read, kept for its class-loading side effect
        Object flagState = o2_2.f;
        // Both tests must hold: a userdebug build tagged release-keys, for example, skips the file
        // and returns q2_2.a.
        boolean isDebugBuild = Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug");
        boolean hasDevOrTestKeys = Build.TAGS.contains("dev-keys") || Build.TAGS.contains("test-keys");
        r2_2 result;
        if (isDebugBuild && hasDevOrTestKeys) {
            boolean isPreNPlus = Build.VERSION.SDK_INT < 24;
            // From API 24 the file is looked up in device-protected storage; a context already
            // backed by it is kept as is.
            if (!isPreNPlus && !possiblyDeviceProtectedContext.isDeviceProtectedStorage()) {
                possiblyDeviceProtectedContext = possiblyDeviceProtectedContext.createDeviceProtectedStorageContext();
            }
            // Disk access is allowed only around the lookup, since getDir may create the
            // directory. The finally block restores the caller's policy even if a call throws.
            StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();
            r2_2 fileResult;
            try {
                StrictMode.allowThreadDiskWrites();
                File file;
                try {
                    file = new File(possiblyDeviceProtectedContext.getDir("phenotype_hermetic", 0), "overrides.txt");
                } catch (RuntimeException e2) {
                    Log.e("HermeticFileOverrides", "no data dir", e2);
                    file = null;
                }
                if (file != null && file.exists()) {
                    fileResult = new s2_2<>(file);
                } else {
                    fileResult = q2_2.a;
                }
            } finally {
                StrictMode.setThreadPolicy(originalPolicy);
            }
            // b() is read and cast to File only after a() returns true.
            if (fileResult.a()) {
                File file2 = (File) fileResult.b();
                f2_2 overrides;
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file2)));
                    try {
                        // properties maps the first field to a map from the decoded second field
                        // to the decoded third field. valuesInterner lets repeated third fields
                        // share one decoded string.
                        HashMap<String, Map<String, String>> properties = new HashMap<>();
                        HashMap<String, String> valuesInterner = new HashMap<>();
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            // The limit of 3 keeps spaces inside the last field: "p u%20x a b"
                            // gives properties["p"]["u x"] = "a b". A blank line, or one with
                            // fewer than three fields, is logged and skipped. A later line with
                            // the same first and second fields overwrites the earlier value.
                            String[] parts = line.split(" ", 3);
                            if (parts.length != 3) {
                                Log.e("HermeticFileOverrides", line.length() != 0 ? "Invalid: ".concat(line) : new String("Invalid: "));
                            } else {
                                String packageName = new String(parts[0]);
                                String user = Uri.decode(new String(parts[1]));
                                String key = parts[2];
                                String value = valuesInterner.get(key);
                                if (value == null) {
                                    String key2 = new String(key);
                                    value = Uri.decode(key2);
                                    // only short values, or ones decoding left unchanged, are cached
                                    if (value.length() < 1024 || value == key2) {
                                        valuesInterner.put(key2, value);
                                    }
                                }
                                if (!properties.containsKey(packageName)) {
                                    properties.put(packageName, new HashMap<>());
                                }
                                properties.get(packageName).put(user, value);
                            }
                        }
                        String str = "Parsed ";
                        String valueOf = String.valueOf(file2);
                        // The extra 7 is the length of "Parsed ".
                        Log.i("HermeticFileOverrides", new StringBuilder(valueOf.length() + 7).append(str).append(valueOf).toString());
                        overrides = new f2_2(properties);
                    } catch (Throwable th2) {
                        try {
                            reader.close();
                        } catch (Throwable th3) {
                            b3_2.a.d0(th2, th3);
                        }
                        throw th2;
                    }
                    reader.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                result = new s2_2<>(overrides);
            } else {
                result = q2_2.a;
            }
        } else {
            result = q2_2.a;
        }
        return result;
    }

    /**
     * Returns null when the file is absent or when reading or parsing throws an Exception. Levels
     * 3 and 2 are Log.DEBUG and Log.VERBOSE.
     */
    public JSONObject readCachedSettings() {
        String response;
        FileInputStream inputStream = null;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", (Throwable) null);
        }
        try {
            File settingsFile = new File(new i5_2(this.context, 1).a(), "com.crashlytics.settings.json");
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", (Throwable) null);
                }
                f_2.a(null, "Error while closing settings cache file.");
                return null;
            }
            inputStream = new FileInputStream(settingsFile);
            // The \A delimiter makes the whole stream one token. An empty file yields "", which
            // JSONObject rejects, so the catch returns null.
            Scanner scanner = new Scanner(inputStream).useDelimiter("\\A");
            if (scanner.hasNext()) {
                response = scanner.next();
            } else {
                response = "";
            }
            JSONObject jSONObject = new JSONObject(response);
            f_2.a(inputStream, "Error while closing settings cache file.");
            return jSONObject;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            f_2.a(inputStream, "Error while closing settings cache file.");
            return null;
        } catch (Throwable th) {
            f_2.a(inputStream, "Error while closing settings cache file.");
            throw th;
        }
    }
}
