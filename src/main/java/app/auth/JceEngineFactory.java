/*
 * Creates JCA engines by algorithm name. algorithmType 2 gives a Cipher, 3 a KeyPairGenerator, and
 * any other value, including the default 0, gives a Signature. The given Provider is used when it
 * is non-null. A separate static method checks whether a byte range is well-formed UTF-8.
 */
package app.auth;

import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;

import javax.crypto.Cipher;

public final class JceEngineFactory implements CipherFactory {
    public final int algorithmType;

    public JceEngineFactory(int alg){
        algorithmType = alg;
    }

    public JceEngineFactory(){
        algorithmType = 0;
    }

    @Override
    public Object create(String provider, Provider implementor) {
        try {
            switch (algorithmType) {
                case 2:
                    return (implementor == null)? Cipher.getInstance(provider) : Cipher.getInstance(provider, implementor);
                case 3:
                    return (implementor == null)? KeyPairGenerator.getInstance(provider) : KeyPairGenerator.getInstance(provider, implementor);
                default:
                    return (implementor == null)? Signature.getInstance(provider) : Signature.getInstance(provider, implementor);
            }
        } catch (Throwable thrown) {
            // Any failure, including checked ones such as NoSuchAlgorithmException, is rethrown
            // unchanged, so create declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Works on signed bytes. A leading run of ASCII (non-negative) bytes is skipped first. After
     * that each negative lead byte selects a two-, three- or four-byte check, and ASCII bytes pass
     * through the loop.
     */
    public static boolean isValidUtf8(byte[] bytes, int off, int limit) {
        int index = off;
        while (index < limit && bytes[index] >= 0) {
            ++index;
        }
        if (index >= limit) {
            return true;
        }
        while (index < limit) {
            int byte1 = bytes[index++];
            if (byte1 < 0) {
                if (byte1 < -32) {
                    if (index >= limit) {
                        return (byte1 == 0);
                    }
                    // Leads below -62 (0xC0, 0xC1) would be overlong, and the continuation byte
                    // must be at most -65 (0xBF).
                    if (byte1 < -62 || bytes[index++] > -65) {
                        return false;
                    }
                } else if (byte1 < -16) {
                    if (index >= limit - 1) {
                        // Too few bytes remain for a full sequence, so the partial tail is passed
                        // to tailState and is accepted only when the result is 0.
                        return Utf8Decoder.tailState(bytes, index, limit) == 0;
                    }
                    int byte2 = bytes[index++];
                    // Rejects bad continuation bytes, overlong forms after 0xE0 (second byte below
                    // 0xA0) and surrogates after 0xED (second byte 0xA0 or above).
                    if (byte2 > -65 || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96) || bytes[index++] > -65) {
                        return false;
                    }
                } else {
                    if (index >= limit - 2) {
                        return Utf8Decoder.tailState(bytes, index, limit) == 0;
                    }
                    int byte2 = bytes[index++];
                    // One shift checks the lead and second byte together. It rejects overlong
                    // forms and anything above U+10FFFF. For example, 0xF0 0x80 gives (0 + -16) >>
                    // 30 = -1, which is rejected, and 0xF4 0x90 gives 0x40000000 >> 30 = 1, which
                    // is also rejected.
                    if (byte2 > -65 || ((byte1 << 28) + (byte2 + 112)) >> 30 != 0) {
                        return false;
                    }
                    if (bytes[index++] > -65 || bytes[index++] > -65) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
