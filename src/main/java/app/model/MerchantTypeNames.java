/*
 * Names merchant type codes 1 to 3; any other code yields the string "null".
 */
package app.model;

public final class MerchantTypeNames {

    public static String merchantTypeName( int val ){
        switch (val){
            case 1: return  "MERCHANT";
            case 2:    return "LOCATION"   ;
            case 3:  return "OTHER";
        }
        return "null";
    }
}
