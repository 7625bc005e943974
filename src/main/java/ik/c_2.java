/*
 * Reads a d0_2 body into a value with the type adapter. It skips a leading byte order mark and
 * rejects input with content left over after the value. The body is closed whether parsing
 * succeeds or throws.
 */
package ik;

import adapters.s_2;
import adapters.x;

import com.squareup.moshi.JsonDataException;

import hk.f_2;

import lj.d0_2;

import yj.g_2;
import yj.h_2;

public final class c_2<T> implements f_2 {
    public static final h_2 b;
    public final s_2<T> a;

    static {
        b = h_2.a_2.a("EFBBBF");
    }

    public c_2(s_2<T> typeAdapter) {
        this.a = typeAdapter;
    }

    @Override
    public final Object a(Object o) {
        d0_2 body = (d0_2) o;
        g_2 source = body.h();
        try {
            h_2 bom = b;
            // Skips a leading UTF-8 byte order mark.
            if (source.w0(bom)) {
                // Only the mark's length in bytes is skipped, so the JSON begins at the next byte.
                source.skip(bom.c_4.length);
            }
            x reader = new x(source);
            Object result = this.a.a(reader);
            // After the value is read, the reader's e0 must return 10. Any other result means
            // trailing input, and a JsonDataException is thrown instead of returning a partial
            // parse.
            if (reader.e0() == 10) {
                return result;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            // Closing in finally releases the body even when the adapter or the trailing check
            // throws.
            body.close();
        }
    }
}
