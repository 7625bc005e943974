/*
 * Declares one operation that turns two strings into one string.
 */
package app.core;

public interface Formatter {
    String format(String p0, String p1);
}
