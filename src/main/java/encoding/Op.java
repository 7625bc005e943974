/*
 * Base of a backward-linked chain of output ops; each op keeps its predecessor and writes only its
 * own bits.
 */
package encoding;

import com.google.zxing.common.BitArray;

public abstract class Op {
    public static final ConstBits EMPTY = new ConstBits(null, 0, 0);

    public final Op prev;

    public Op(Op prev) {
        this.prev = prev;
    }

    public abstract void writeTo(BitArray writer, byte[] table);
}
