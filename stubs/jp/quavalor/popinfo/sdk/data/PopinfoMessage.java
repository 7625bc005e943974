/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): one message as the
 * SDK's message screen shows it.
 */
package jp.quavalor.popinfo.sdk.data;

public class PopinfoMessage {
    public long id;
    public String title;
    public String content;
    public String contentType;
    public String url;
}
