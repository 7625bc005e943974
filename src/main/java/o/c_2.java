/*
 * Adapts a d_2 set to the g_2 helper, with each element serving as both key and value. Map-only
 * operations throw UnsupportedOperationException.
 */
package o;

import java.util.Map;

public final class c_2 extends g_2<Object, Object> {
    public final o.d_2 d;

    public c_2(o.d_2 set) {
        this.d = set;
    }

    @Override
    public final void a() {
        this.d.clear();
    }

    @Override
    public final Object b(int index, int offset) {
        // The offset is ignored because each index holds a single element.
        return this.d.b[index];
    }

    @Override
    public final Map<Object, Object> c() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final int d() {
        return this.d.c;
    }

    @Override
    public final int e(Object key) {
        return this.d.indexOf(key);
    }

    @Override
    public final int f(Object value) {
        return this.d.indexOf(value);
    }

    @Override
    public final void g(Object key, Object value) {
        // Only the key is added, and the value argument is dropped.
        this.d.add(key);
    }

    @Override
    public final void h(int index) {
        this.d.s(index);
    }

    @Override
    public final Object i(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }
}
