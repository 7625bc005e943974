/*
 * Builds new LinkedHashSet instances from an existing set plus one extra element or a collection.
 * The input set is only read, and its elements come first in the result's iteration order. A
 * duplicate element keeps its first position and does not grow the result.
 */
package ig;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import sg.i_2;

public final class f0_2 extends dc.a_2 {
    public static final LinkedHashSet m(Set set, Object obj) {
        i_2.e("<this>", set);
        LinkedHashSet linkedHashSet = new LinkedHashSet(c0_2.L(set.size() + 1));
        // Copying before adding means an obj already in the set keeps its original position, and
        // the result has the same size as the input.
        linkedHashSet.addAll(set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    public static final LinkedHashSet n(Set set, Collection collection) {
        i_2.e("<this>", set);
        i_2.e("elements", collection);
        Number number = collection.size();
        int capacity = c0_2.L(number == null ? set.size() * 2 : number.intValue() + set.size());
        LinkedHashSet linkedHashSet = new LinkedHashSet(capacity);
        // The original elements are copied first, and the collection is then passed together with
        // the new set to n_2.O.
        linkedHashSet.addAll(set);
        n_2.O(collection, linkedHashSet);
        return linkedHashSet;
    }
}
