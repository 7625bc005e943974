/*
 * Immutable state of one candidate encoding of a byte table: the op chain emitted so far, the
 * current mode, the length of a raw byte run not yet emitted, and the total bit cost including
 * that run. Each method returns a new state, so candidates can share a common chain. isCheaperThan
 * and BitsComparator rank states by bits. Mode changes cost CodeTables.packed entries, whose high
 * 16 bits give the bit count and low 16 bits the pattern.
 */
package encoding;

public final class EncodeState {
    /**
     * Starting point: the empty chain, mode 0, no pending run and zero bits.
     */
    public static final EncodeState INITIAL = new EncodeState(Op.EMPTY, 0, 0, 0);

    public final Op op;
    public final int mode;
    public final int bytes;
    public final int bits;

    public EncodeState(Op op, int mode, int bytes, int bits) {
        this.op = op;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public EncodeState addSymbol(int index) {
        Op op = this.op;
        int mode = this.mode;
        int bits = this.bits;

        if (mode == 4 || mode == 2) {
            // モード4・2からはモード0へ移行する
            int sequence = CodeTables.packed[mode][0];
            int sequenceBits = sequence >> 16;

            op = new ConstBits(op, sequence & 0xffff, sequenceBits);
            mode = 0;
            bits += sequenceBits;
        }

        // ラン長に応じて1バイト分のビット数を決める
        int bytes = this.bytes;
        int runBlockBits;
        // Cost of one more byte depends on the current run length. The 1st and 32nd bytes each add
        // a 10-bit header. The 63rd adds 1 bit, since one 21-bit long header replaces two 10-bit
        // ones, as ByteRun writes them.
        switch (bytes) {
            case 0:
            case 31:
                runBlockBits = 8 + 10;
                break;
            case 62:
                runBlockBits = 9;
                break;
            default:
                runBlockBits = 8;
                break;
        }

        EncodeState result = new EncodeState(op, mode, bytes + 1, bits + runBlockBits);
        // The run is closed at 2078 bytes. index + 1 is one past this byte, so closeRun starts the
        // run at index + 1 - 2078.
        return (result.bytes == 2078) ? result.closeRun(index + 1) : result;
    }

    public EncodeState closeRun(int index) {
        // With nothing pending, no ByteRun is needed and the same state is returned.
        if (bytes == 0) return this;

        // index is one past the run's last byte, so bytes 3 with index 10 emits table[7..9].
        Op op = new ByteRun(this.op, index - bytes, bytes);
        return new EncodeState(op, mode, 0, bits);
    }

    public boolean isCheaperThan(EncodeState other) {
        // This state is first charged the switch from its mode into other's mode.
        int bits = this.bits + (CodeTables.packed[mode][other.mode] >> 16);

        // 未確定のランのヘッダ分を補正する

        if (bytes < other.bytes) {
            // Each side's header cost follows addSymbol's steps: 10 bits for 1–31 pending bytes,
            // 20 for 32–62, and 21 above 62. For example, this at 0 bytes against other at 40 adds
            // 20 to this side.
            int bytesBits = 0;
            if (other.bytes > 62) {
                bytesBits = 5 + 16;
            } else if (other.bytes > 31) {
                bytesBits = 20;
            } else if (other.bytes > 0) {
                bytesBits = 10;
            }
            int thisBits = 0;
            if (bytes > 62) {
                thisBits = 5 + 16;
            } else if (bytes > 31) {
                thisBits = 20;
            } else if (bytes > 0) {
                thisBits = 10;
            }
            bits += bytesBits - thisBits;
        } else if (bytes > other.bytes && other.bytes > 0) {
            // When this has the longer run and other has a run too, 10 bits are added; equal runs
            // add nothing.
            bits += 10;
        }

        // Ties count as cheaper.
        return bits <= other.bits;
    }

    public EncodeState withBits(int mode, int value) {
        int bits = this.bits;
        Op op = this.op;

        // Only a change of mode costs a switch sequence; in the same mode just the value is
        // written.
        if (mode != this.mode) {
            int sequence = CodeTables.packed[this.mode][mode];
            int sequenceBits = sequence >> 16;

            op = new ConstBits(op, sequence & 0xffff, sequenceBits);
            bits += sequenceBits;
        }

        // The width is judged by the target mode: 4 bits for mode 2, 5 for the others.
        int valueBits = (mode == 2) ? 4 : 5;
        op = new ConstBits(op, value, valueBits);

        // bytes is reset to 0 and no ByteRun is added, so a pending run has to be closed with
        // closeRun beforehand to be kept.
        return new EncodeState(op, mode, 0, bits + valueBits);
    }

    public EncodeState withOffset(int mode, int offset) {
        Op op = this.op;

        // Unlike withBits, the mode stays the same: the CodeTables.encoded entry for the target
        // mode is written in the current mode's width, followed by the offset in 5 bits.
        int offsetModeBits = (this.mode == 2) ? 4 : 5;
        op = new ConstBits(op, CodeTables.encoded[this.mode][mode], offsetModeBits);

        int thisBits = 5;
        op = new ConstBits(op, offset, thisBits);

        return new EncodeState(op, this.mode, 0, bits + offsetModeBits + thisBits);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", CodeTables.modeNames[mode], bits, bytes);
    }
}
