/*
 * Orders encode states by ascending total bit cost, cheapest first.
 */
package encoding;

import java.util.Comparator;

public final class BitsComparator implements Comparator<EncodeState> {

    @Override
    public int compare(EncodeState o1, EncodeState o2) {
        return o1.bits - o2.bits;
    }
}
