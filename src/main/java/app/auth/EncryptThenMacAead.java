/*
 * Decrypt side of an encrypt-then-MAC AEAD. It splits the trailing tag from the input and verifies
 * the MAC over the associated data, the ciphertext and the associated-data bit length. Only then
 * does it run the cipher.
 */
package app.auth;

import app.core.MacInput;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacAead implements AeadCipher {
    public final Cipher2 cipher;
    public final Verifier mac;
    public final int tagSize;

    public EncryptThenMacAead(Cipher2 cipher, Verifier mac, int i) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = i;
    }

    // Encryption is not supported; always throws.
    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
        throw null;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int len = ciphertext.length;
        // Input shorter than the tag cannot hold a tag, e.g. 10 bytes with a 16-byte tag, and is
        // rejected below.
        if (len >= this.tagSize) {
            byte[] ciphertextCopy = Arrays.copyOfRange(ciphertext, 0, len-this.tagSize);
            byte[] tag = Arrays.copyOfRange(ciphertext, len-this.tagSize, len);
            // An eight-byte big-endian count of associated-data bits, e.g. 5 bytes gives 40,
            // appended last so the boundary between associated data and ciphertext is bound into
            // the MAC.
            byte[] associatedDataLengthBytes = Arrays.copyOf(
                    ByteBuffer.allocate(8).putLong(((long) associatedData.length)*8).array(), 8);
            // Verification comes before decryption, so a tag check that throws stops the call
            // before the cipher sees the data.
            this.mac.verify(tag, MacInput.concat(associatedData, ciphertextCopy, associatedDataLengthBytes));
            return this.cipher.process(ciphertextCopy);
        }
        throw new GeneralSecurityException("ciphertext too short");
    }
}
