/*
 * Maps codes 1 and 2 to a sign or an area type label, and appends a number plus suffix to a
 * builder, returning its whole text.
 */
package app.model;

public final class AreaCodes {

    public static int signOfCode(int val){
        switch (val){
            case 1:return 1;
            case 2:return -1;
        }
        // throw null raises a NullPointerException for any code other than 1 or 2.
        throw null;
    }

    public static String appendAndGet(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String areaTypeName(int val) {
        switch (val) {
            case 1: return "AREA_GROUP";
            case 2: return "AREA_LOCATION";
        }
        return "null";
    }
}
