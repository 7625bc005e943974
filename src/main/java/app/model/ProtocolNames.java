/*
 * Translates integer codes into labels for limit direction, registration status, security mode and
 * flexibility. In every method except limitName, an unknown code gives the string "null".
 */
package app.model;

public final class ProtocolNames {

    public static String limitName(int val){
        switch (val) {
            case 1: return "LIMIT_TO_FIRST";
            case 2: return "LIMIT_TO_LAST";
        }
        // limitName has no fallback label, so codes other than 1 or 2 end in a
        // NullPointerException from throw null.
        throw null;
    }

    public static String registrationStatusName(int val){
        switch (val) {
            case 1:   return "NOT_REGISTERED"   ;
            case 2: return "REGISTERED" ;
            case 3:  return "CANCELED";
        }
        return "null";
    }

    public static String securityModeName(int val){
        switch (val) {
            case 1:   return "TLS"   ;
            case 2: return "PLAINTEXT" ;
        }
        return "null";
    }

    public static String flexibilityName( int val ){
        switch (val){
            case 1:              return "INFLEXIBLE" ;
            case 2: return "FLEXIBLE_UPPER_BOUND";
            case 3: return "FLEXIBLE_LOWER_BOUND";
        }
        return "null";
    }
}
