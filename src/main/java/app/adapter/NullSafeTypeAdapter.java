package app.adapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import json.TypeAdapter;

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
        // The wrapped adapter is only reached for non-null values, in both directions.
        this.delegate = delegate;
    }

    /**********
     * 継承
     **********/
    @Override public final T read(final JsonReader in) {
        // 次の要素がnullの場合
        if (in.peek() == 9) {
            // The null token is consumed so the reader moves past it before null is returned.
            in.nextNull();
            return null;
        } else {
            // Everything other than a null token goes to the delegate unchanged.
            return delegate.read(in);
        }
    }

    /**********
     * 継承
     **********/
    @Override public final void write(final JsonWriter out, final T value) {
        if (value == null) {
            // A null value is written as a JSON null and the delegate is never called with it.
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

    /**********
     * 継承
     **********/
    @Override public final String toString() {
        // The delegate's text is kept so that log output shows which adapter was wrapped.
        return delegate + ".nullSafe()";
    }
}
