/*
 * Appends four strings to a builder in argument order, and names result codes 1 to 3; any other
 * code gives the text "null".
 */
package app.util;

public final class ResultNames {

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String resultCodeName(int code) {
        if (code == 1) { return "OK"; }
        if (code == 2) { return "BAD_CONFIG"; }
        if (code == 3) { return "AUTH_ERROR"; }
        return "null";
    }
}
