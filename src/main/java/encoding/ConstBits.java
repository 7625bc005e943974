/*
 * Emits a fixed bit pattern, the low width bits of value, as one link of the op chain.
 */
package encoding;

import com.google.zxing.common.BitArray;

/**
 * ビット列 - value の下位 width ビットを出力する。
 *
 * value : 出力値
 * width : 出力ビット数
 */
public final class ConstBits extends Op {
    public final short value;
    public final short width;

    public ConstBits(Op prev, int value, int width) {
        super(prev);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public void writeTo(BitArray writer, byte[] table) {
        writer.appendBits(value, width);
    }

    @Override
    public String toString() {
        // Prints value in binary, padded to width digits; value 5 with width 4 gives <0101>.
        return "<" + Integer.toBinaryString((value & ((1 << width) - 1)) | (1 << width) | (1 << this.width)).substring(1) + ">";
    }
}
