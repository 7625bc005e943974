/*
 * Immutable four-sided inset value that converts to and from the platform Insets type and compares
 * by value. The of factory and fromPlatform share the EMPTY instance for all-zero sides, while the
 * public constructor always allocates, so equality should use equals rather than identity.
 */
package app.graphics;

import android.graphics.Insets;

public final class EdgeInsets {

    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(
            int left,
            int top,
            int right,
            int bottom
    ) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(
            int left,
            int top,
            int right,
            int bottom
    ) {
        // All-zero input reuses EMPTY instead of allocating; of(0,0,0,0) returns EMPTY, while
        // of(0,1,0,0) returns a new instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new EdgeInsets(left, top, right, bottom);
        }
    }

    public static EdgeInsets fromPlatform(Insets insets) {
        return EdgeInsets.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toPlatform() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match rather than instanceof, then compares all four sides.
        if (o != null && EdgeInsets.class == o.getClass()) {
            EdgeInsets other = (EdgeInsets) o;
            if (bottom != other.bottom) {
                return false;
            }
            if (left != other.left) {
                return false;
            }
            if (right != other.right) {
                return false;
            }
            return top == other.top;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the sides with multiplier 31; for (1,2,3,4) the result is ((1*31+2)*31+3)*31+4 =
        // 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        // Yields text such as Insets{left=1, top=2, right=3, bottom=4}; the helper appends bottom
        // and the closing brace.
        return ProtocolEnums.appendCodeAndSeparator(new StringBuilder("Insets{left=").append(left)
                .append(", top=").append(top).append(", right=").append(right).append(", bottom="), bottom, '}');
    }
}
