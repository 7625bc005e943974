/*
 * Converts codes 1 and 2 to availability or configuration-status labels, returning the text "null"
 * for anything else; newBuilder starts a StringBuilder holding one character.
 */
package app.model;

public final class AvailabilityNames {

    public static StringBuilder newBuilder(char c) {
        return new StringBuilder().append(c);
    }

    public static String availabilityName(int val){
        switch (val) {
            case 1:   return "AVAILABLE"   ;
            case 2: return "NOT_AVAILABLE" ;
        }
        return "null";
    }

    public static String configStatusName(int val){
        switch (val) {
            case 1: return "OK";
            case 2: return "BAD_CONFIG";
        }
        return "null";
    }
}
