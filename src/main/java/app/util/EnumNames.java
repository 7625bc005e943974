/*
 * Offers string concatenation helpers and if-chain lookups from int codes to call state and
 * direction names. allCodes delegates to ErrorTypeMapper.valuesOf with argument 8.
 */
package app.util;

import app.mapper.ErrorTypeMapper;

public final class EnumNames {

    public static String concat(String s0, String s1) {
        return s0 + s1;
    }

    public static StringBuilder concatToBuilder(String s0, String s1) {
        return new StringBuilder().append(s0).append(s1);
    }

    public static int[] allCodes() {
        return ErrorTypeMapper.valuesOf(8);
    }

    /**
     * Перечислимое значение -> имя через if-ветвление.
     */
    public static String stateName(int state) {
        if (state == 1) { return "WaitForStart"; }
        if (state == 2) { return "WaitForCall"; }
        if (state == 3) { return "Succeeded"; }
        if (state == 4) { return "Rejected"; }
        if (state == 5) { return "Canceled"; }
        if (state == 6) { return "Timeout"; }
        if (state == 7) { return "CallAfterTimeout"; }
        if (state == 8) { return "Expired"; }
        // Zero, negative values and values above 8 all return the text "null".
        return "null";
    }

    public static String directionName(int direction) {
        if (direction == 1) { return "INBOUND"; }
        if (direction == 2) { return "OUTBOUND"; }
        // Any direction other than 1 or 2 returns the text "null".
        return "null";
    }
}
