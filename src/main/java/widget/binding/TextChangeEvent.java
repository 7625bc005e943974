/*
 * Value type for one TextView edit, carrying the start, before and count of onTextChanged.
 */
package widget.binding;

import android.widget.TextView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextChangeEvent {
    public abstract int before();

    public abstract int count();

    public abstract int start();

    public abstract CharSequence text();

    public abstract TextView view();
}
