/*
 * Checks gender codes 1 to 3 and names them. For unknown codes, the value check throws a
 * NullPointerException via throw null, but the name lookup returns "null".
 */
package app.model;

/* 남자, 여자, 기타 */
public final class GenderCodes {

    public static int genderCodeValue(int val) {
        switch (val) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
        }
        throw null;
    }
    public static String genderName(int val){
        switch (val) {
            case 1:   return "Male"   ;
            case 2: return "FeMale" ;
            case 3:  return "Other";
        }
        return "null";
    }
}
