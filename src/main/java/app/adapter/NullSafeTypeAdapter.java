/*
 * Wraps another Gson TypeAdapter so that a JSON null becomes a Java null and a null value is
 * written as JSON null. Every other token or value goes to the wrapped adapter unchanged.
 */
package app.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**********
 * null安全なTypeAdapter
 **********/
public final class NullSafeTypeAdapter<T> extends TypeAdapter<T> {
    /**********
     * フィールド
     **********/
    public final TypeAdapter<T> delegate;

    /**********
     * コンストラクタ
     **********/
    public NullSafeTypeAdapter(final TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    /**********
     * 継承
     **********/
    @Override public final T read(final JsonReader in) throws IOException {
        // 次の要素がnullの場合
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed before returning null, or the reader would still be
            // positioned on it for whatever reads next.
            in.nextNull();
            return null;
        } else {
            return delegate.read(in);
        }
    }

    /**********
     * 継承
     **********/
    @Override public final void write(final JsonWriter out, final T value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

    /**********
     * 継承
     **********/
    @Override public final String toString() {
        // Reads as the wrapped adapter's own text plus ".nullSafe()", e.g. "X.nullSafe()".
        return delegate + ".nullSafe()";
    }
}
