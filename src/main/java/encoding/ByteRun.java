/*
 * Emits a run of raw table bytes, eight bits each, together with the length headers that
 * EncodeState charges for.
 */
package encoding;

import com.google.zxing.common.BitArray;

/**
 * RUN(count * byte) - テーブルの連続した count バイトをそのまま出力する。
 *
 * start : 出力開始テーブルインデックス
 * count : 出力バイト数
 */
public final class ByteRun extends Op {
    public final short start;
    public final short count;

    public ByteRun(Op prev, int start, int count) {
        super(prev);
        this.start = (short) start;
        this.count = (short) count;
    }

    @Override
    public void writeTo(BitArray writer, byte[] table) {
        for (int i = 0; i < count; i++) {
            // 先頭と31バイト目の前にラン長ヘッダを書く
            if (i == 0 || (i == 31 && count <= 62)) {
                writer.appendBits(31, 5);
                if (count > 62) {
                    writer.appendBits(count - 31, 16);
                } else if (i == 0) {
                    writer.appendBits(Math.min(count, 31), 5);
                } else {
                    writer.appendBits(count - 31, 5);
                }
            }
            writer.appendBits(table[start + i], 8);
        }
    }

    @Override
    public String toString() {
        // Shows the inclusive index range; start 7 with count 3 gives <7::9>.
        return "<" + start + "::" + (start + count - 1) + ">";
    }
}
