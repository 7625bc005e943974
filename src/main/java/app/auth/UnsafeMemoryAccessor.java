/*
 * Typed memory access is built on Unsafe. Booleans are read by extracting one byte from its
 * enclosing int, and floats and doubles are stored as their int and long bit patterns. Byte writes
 * go to an aligned or unaligned helper depending on UnsafeHolder.IS_ALIGNED.
 */
package app.auth;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    /** Reads the enclosing int and extracts the addressed byte. */
    @Override
    public final boolean getBoolean(long j, Object obj) {
        if (UnsafeHolder.IS_ALIGNED) {
            // j & -4 rounds the offset down to its int, and (j & 3) picks the byte. The aligned
            // branch reverses that index, so for j = 5 the shift is 16 here and 8 in the other
            // branch.
            return ((byte) (UnsafeHolder.MEMORY.getInt(j & -4, obj) >>> ((int) (((((long) ((int) j)) & 3) ^ 3) << 3)))) != 0;
        }
        return ((byte) (UnsafeHolder.MEMORY.getInt(j & -4, obj) >>> ((int) ((((long) ((int) j)) & 3) << 3)))) != 0;
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeHolder.IS_ALIGNED) {
            UnsafeHolder.putByteAligned(obj, j, z ? (byte) 1 : 0);
        } else {
            UnsafeHolder.putByteUnaligned(obj, j, z ? (byte) 1 : 0);
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        return Float.intBitsToFloat(getInt(j, obj));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        // floatToIntBits folds every NaN into one bit pattern, so NaN payloads are not preserved;
        // putDouble behaves the same way.
        putInt(Float.floatToIntBits(f), j, obj);
    }

    @Override
    public final double getDouble(long j, Object obj) {
        return Double.longBitsToDouble(getLong(j, obj));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeHolder.IS_ALIGNED) {
            UnsafeHolder.putByteAligned(obj, j, b);
        } else {
            UnsafeHolder.putByteUnaligned(obj, j, b);
        }
    }
}
