/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): one key and value of a request to the SDK server.
 */
package jp.quavalor.popinfo.sdk.common;

public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, boolean value) {
        this(key, String.valueOf(value));
    }
}
