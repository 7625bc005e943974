/*
 * Immutable TextChangeEvent that rejects a null view or text and is compared by value.
 */
package widget.binding;

import android.widget.TextView;

public final class TextViewTextChangeEvent extends TextChangeEvent {
    public final TextView view;
    public final CharSequence text;
    public final int start;
    public final int before;
    public final int count;

    /**
     * The view is checked first, so when both are null the message is "Null view".
     */
    public TextViewTextChangeEvent(TextView view2, CharSequence text2, int start2, int before2, int count2) {
        if (view2 != null) {
            this.view = view2;
            if (text2 != null) {
                this.text = text2;
                this.start = start2;
                this.before = before2;
                this.count = count2;
                return;
            }
            throw new NullPointerException("Null text");
        }
        throw new NullPointerException("Null view");
    }

    @Override
    public final TextView view() {
        return this.view;
    }

    @Override
    public final CharSequence text() {
        return this.text;
    }

    @Override
    public final int start() {
        return this.start;
    }

    @Override
    public final int before() {
        return this.before;
    }

    @Override
    public final int count() {
        return this.count;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("TextViewTextChangeEvent{view=");
        b.append(this.view);
        b.append(", text=");
        // The cast selects append(Object), which appends the text's toString.
        b.append((Object) this.text);
        b.append(", start=");
        b.append(this.start);
        b.append(", before=");
        b.append(this.before);
        b.append(", count=");
        return b.append(this.count).append("}").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TextChangeEvent is compared through its accessors, so an equal event of another
        // implementation also matches.
        if (o instanceof TextChangeEvent) {
            TextChangeEvent that = (TextChangeEvent) o;
            if (!this.view.equals(that.view()) || !this.text.equals(that.text()) || this.start != that.start() || this.before != that.before() || this.count != that.count()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from view.hashCode() ^ 1000003, then folds in each later field as (h *
        // 1000003) ^ field, wrapping on int overflow. Equal events therefore hash alike.
        return ((((((((this.view.hashCode() ^ 1000003) * 1000003) ^ this.text.hashCode()) * 1000003) ^ this.start) * 1000003) ^ this.before) * 1000003) ^ this.count;
    }
}
