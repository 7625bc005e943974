/*
 * Names region type codes 1 to 3; an unknown code gives "null", not the UNKNOWN label that belongs
 * to code 3.
 */
package app.model;

public final class RegionTypeNames {

    public static String regionTypeName(int val){
        switch (val) {
            case 1:   return "STATION"   ;
            case 2: return "REGION" ;
            case 3:  return "UNKNOWN";
        }
        return "null";
    }
}
