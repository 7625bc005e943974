/*
 * Maps small integer codes to names for payment statuses and curves, and to other integer codes,
 * plus a StringBuilder helper that EdgeInsets.toString uses.
 */
package app.graphics;

public final class ProtocolEnums {

    public static String paymentStatusName(int status) {
        if (status == 1) { return "UNPAID"; }
        if (status == 2) { return "COINPAID"; }
        if (status == 3) { return "CASHPAID"; }
        if (status == 4) { return "CANCELED"; }
        if (status == 5) { return "EXPIRED"; }
        // Codes outside 1 to 5 return the four-letter text "null", not a null reference.
        return "null";
    }

    public static String appendCodeAndSeparator(StringBuilder sb, int code, char separator) {
        sb.append(code);
        sb.append(separator);
        return sb.toString();
    }

    /**
     * Curve 1 maps to 0 and curve 6 to -1; the others map to themselves.
     */
    public static int toCodeValue(int curve) {
        if (curve == 1) { return 0; }
        if (curve == 2) { return 2; }
        if (curve == 3) { return 3; }
        if (curve == 4) { return 4; }
        if (curve == 5) { return 5; }
        if (curve == 6) { return -1; }
        // Throwing null raises a NullPointerException for any code outside 1 to 6.
        throw null;
    }

    public static String curveName(int curve) {
        if (curve == 1) { return "UNKNOWN_CURVE"; }
        if (curve == 2) { return "NIST_P256"; }
        if (curve == 3) { return "NIST_P384"; }
        if (curve == 4) { return "NIST_P521"; }
        if (curve == 5) { return "CURVE25519"; }
        if (curve == 6) { return "UNRECOGNIZED"; }
        return "null";
    }

}
