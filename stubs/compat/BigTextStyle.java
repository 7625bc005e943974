/*
 * Stand-in for the notification style that the popinfo push SDK (not served here) bundles under
 * this name: the expanded text of a notification.
 */
package compat;

public class BigTextStyle {
    public CharSequence bigText;
}
