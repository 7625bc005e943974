/*
 * Names period codes 1 to 3 as Weekly, Month or Year, otherwise "null".
 */
package app.model;

public final class PeriodNames {

    public static String periodName(int val){
        switch (val) {
            case 1:   return "Weekly";
            case 2: return "Month";
            case 3:  return "Year";
        }
        return "null";
    }
}
