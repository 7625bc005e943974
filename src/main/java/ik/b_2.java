/*
 * Serializes a value to JSON through the type adapter into an in-memory buffer. It then returns an
 * lj.y_2 made from the shared media type and the buffer's contents.
 */
package ik;

import adapters.s_2;
import adapters.y_2;

import hk.f_2;

import lj.t_2;

import sg.i_2;

import yj.e_2;
import yj.h_2;

public final class b_2<T> implements f_2 {
    public static final t_2 b;
    public final s_2<T> a;

    static {
        // The media type is parsed once when the class loads and is shared by all instances.
        b = t_2.a_2.a("application/json; charset=UTF-8");
    }

    public b_2(s_2<T> typeAdapter) {
        this.a = typeAdapter;
    }

    @Override
    public final Object a(Object o) {
        e_2 buffer = new e_2();
        // The cast to T is unchecked, so a value of the wrong type fails inside the adapter.
        this.a.e(new y_2(buffer), (T) o);
        t_2 mediaType = b;
        h_2 content = buffer.j0();
        i_2.e("content", content);
        return new lj.y_2(mediaType, content);
    }
}
