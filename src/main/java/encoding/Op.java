package encoding;

import oa.a_2;

/**
 * Output forms a chain linked backward through prev that ends at EMPTY, a zero-width ConstBits.
 */
public abstract class Op {
    public static final ConstBits EMPTY = new ConstBits(null, 0, 0);

    public final Op prev;

    public Op(Op prev) {
        this.prev = prev;
    }

    public abstract void writeTo(a_2 writer, byte[] table);
}
