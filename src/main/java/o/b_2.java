/*
 * Map built on h_2's storage that also implements the j$.util.Map interface. Each compute, merge,
 * forEach and replaceAll overload delegates to the j$ default implementations, and the
 * java.util.function variants first convert their argument to the j$ type. The entry, key and
 * value views share one lazily created a_2 adapter held in q. Each view is built once and cached
 * on that adapter, so repeated calls return the same object.
 */
package o;

import j$.util.Map$_CC;
import j$.util.function.BiConsumer;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Function;
import j$.util.function.Function$VivifiedWrapper;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class b_2<K, V> extends h_2<K, V> implements Map<K, V>, j$.util.Map {
    /**
     * Created on the first view request and reused by all three view methods.
     */
    public a_2 q;

    public b_2() {
    }

    public b_2(int capacity) {
        super(capacity);
    }

    /**
     * A null source gives an empty map rather than an exception.
     */
    public b_2(b_2 map) {
        if (map != null) {
            j(map);
        }
    }

    @Override
    public final Object compute(Object key, BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public final Object compute(Object key, java.util.function.BiFunction function) {
        // Follows the same path as the j$ overload above, after wrapping the platform function.
        return Map$_CC.$default$compute(this, key, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public final Object computeIfAbsent(Object key, java.util.function.Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, Function$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public final Object computeIfPresent(Object key, java.util.function.BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.q == null) {
            this.q = new a_2(this);
        }
        // The entry set is cached in field a, while keySet and values use b and c, so the three
        // views never overwrite each other.
        g_2 collections = this.q;
        if (collections.a == null) {
            collections.a = collections.new b_2();
        }
        return collections.a;
    }

    @Override
    public final void forEach(BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final void forEach(java.util.function.BiConsumer consumer) {
        Map$_CC.$default$forEach(this, BiConsumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public final Set<K> keySet() {
        if (this.q == null) {
            this.q = new a_2(this);
        }
        g_2 collections = this.q;
        if (collections.b == null) {
            collections.b = collections.new c_2();
        }
        return collections.b;
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public final Object merge(Object key, Object value, java.util.function.BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        int currentSize = this.c;
        // The sum is passed before any put; for example, 3 existing plus 5 incoming gives 8. It is
        // an upper bound, because keys already present are replaced rather than added.
        b(map.size() + currentSize);
        // Iteration goes through the source's entrySet, so any Map implementation works as input.
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public final void replaceAll(java.util.function.BiFunction function) {
        Map$_CC.$default$replaceAll(this, BiFunction$VivifiedWrapper.convert(function));
    }

    @Override
    public final Collection<V> values() {
        if (this.q == null) {
            this.q = new a_2(this);
        }
        g_2 collections = this.q;
        if (collections.c == null) {
            collections.c = collections.new e_2();
        }
        return collections.c;
    }
}
