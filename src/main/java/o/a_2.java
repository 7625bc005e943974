/*
 * Adapts a b_2 map to the g_2 helper by forwarding each abstract operation to the map's own fields
 * and methods. This lets the helper serve entry, key and value views backed by that map.
 */
package o;

import java.util.Map;

public final class a_2 extends g_2<Object, Object> {
    public final o.b_2 d;

    public a_2(o.b_2 map) {
        this.d = map;
    }

    @Override
    public final void a() {
        this.d.clear();
    }

    @Override
    public final Object b(int index, int offset) {
        // The array holds two slots per entry, so index 3 with offset 1 reads slot 7.
        return this.d.b[(index << 1) + offset];
    }

    @Override
    public final Map<Object, Object> c() {
        return this.d;
    }

    @Override
    public final int d() {
        return this.d.c;
    }

    @Override
    public final int e(Object key) {
        return this.d.e(key);
    }

    @Override
    public final int f(Object value) {
        return this.d.g(value);
    }

    @Override
    public final void g(Object key, Object value) {
        this.d.put(key, value);
    }

    @Override
    public final void h(int index) {
        this.d.k(index);
    }

    @Override
    public final Object i(int index, Object value) {
        return this.d.l(index, value);
    }
}
