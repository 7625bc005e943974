/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): one name and value of an SDK event.
 */
package jp.quavalor.popinfo.sdk.data;

public final class PopinfoEventItem {
    public final String name;
    public final String value;

    public PopinfoEventItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
