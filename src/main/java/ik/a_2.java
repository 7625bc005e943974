/*
 * Supplies body converters that build a type adapter from the stored d0_2 for a type and its
 * qualifying annotations. a wraps the adapter in b_2 for outgoing values, and b wraps it in c_2
 * for incoming d0_2 bodies. d selects which annotations are passed along.
 */
package ik;

import adapters.d0_2;
import adapters.u_2;

import hk.f_2;
import hk.z_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class a_2 extends f_2.a_2 {
    public final d0_2 a;

    public a_2(d0_2 moshi) {
        this.a = moshi;
    }

    /**
     * Fails fast with a message when no instance is given, and construction otherwise goes through
     * the constructor.
     */
    public static a_2 c(d0_2 moshi) {
        if (moshi != null) {
            return new a_2(moshi);
        }
        throw new NullPointerException("moshi == null");
    }

    /**
     * Keeps only annotations whose own type carries u_2, in input order. The set is created only
     * on the first match, so no match returns the shared empty set and otherwise an unmodifiable
     * view is returned.
     */
    public static Set<? extends Annotation> d(Annotation[] annotationArr) {
        LinkedHashSet linkedHashSet = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(u_2.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        return linkedHashSet != null ? Collections.unmodifiableSet(linkedHashSet) : Collections.emptySet();
    }

    @Override
    public final f_2 a(Type type, Annotation[] annotationArr) {
        return new b_2(this.a.b(type, d(annotationArr), null));
    }

    @Override
    public final f_2<lj.d0_2, ?> b(Type type, Annotation[] annotationArr, z_2 parent) {
        // The parent argument is not used, and the adapter lookup matches the one in a, with null
        // as the third argument.
        return new c_2(this.a.b(type, d(annotationArr), null));
    }
}
