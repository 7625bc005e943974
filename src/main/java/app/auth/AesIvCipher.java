/*
 * Decrypts byte arrays laid out as an IV of ivSize bytes followed by ciphertext, using the Cipher
 * that CIPHER hands out for the current thread and a fixed AES key. The constructor validates the
 * key length and the IV length once, and records the cipher's block size. decrypt then splits off
 * the IV, zero-pads it to one block and runs the rest through the cipher.
 */
package app.auth;

import concurrent.ThreadLocalInitializer;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesIvCipher implements Cipher2 {
    public static final ThreadLocalInitializer CIPHER = new ThreadLocalInitializer(1);
    public final SecretKeySpec key;
    public final int blockSize;
    public final int ivSize;

    public AesIvCipher(int ivSize, byte[] keyBytes) throws GeneralSecurityException {
        KeySizeChecker.checkKeySize(keyBytes.length);
        this.key = new SecretKeySpec(keyBytes, "AES");
        this.blockSize = ((Cipher) CIPHER.get()).getBlockSize();
        // ivSize must lie between 12 and the cipher's block size, so with a 16-byte block only
        // sizes 12 to 16 are accepted.
        if (ivSize < 12 || ivSize > this.blockSize) {
            throw new GeneralSecurityException("invalid IV size");
        }
        this.ivSize = ivSize;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException {
        int length = ciphertext.length;
        int ivLength = this.ivSize;
        if (length < ivLength) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] iv = new byte[ivLength];
        System.arraycopy(ciphertext, 0, iv, 0, ivLength);
        int offset = this.ivSize;
        int outputLength = length - offset;
        byte[] output = new byte[outputLength];
        Cipher cipher = (Cipher) CIPHER.get();
        int blockLength = this.blockSize;
        // The new array is zero-filled, so a 12-byte IV becomes a 16-byte IV parameter with four
        // trailing zero bytes.
        byte[] paddedIv = new byte[blockLength];
        System.arraycopy(iv, 0, paddedIv, 0, this.ivSize);
        // Mode 2 is Cipher.DECRYPT_MODE. init runs on every call because the Cipher object is
        // shared by all calls on the same thread.
        cipher.init(2, this.key, new IvParameterSpec(paddedIv));
        // The output buffer is exactly the input length minus the IV. The call fails if the cipher
        // writes a different count, so only length-preserving transformations work here.
        if (cipher.doFinal(ciphertext, offset, outputLength, output, 0) != outputLength) {
            throw new GeneralSecurityException("stored output's length does not match input's length");
        }
        return output;
    }
}
