/*
 * Contract to verify a signature over a byte array, which may throw GeneralSecurityException.
 */
package app.auth;

import java.security.GeneralSecurityException;

public interface Verifier {
    void verify(byte[] signature, byte[] data) throws GeneralSecurityException;
}
