/*
 * Registers a key manager and a deterministic AEAD primitive wrapper once, when the class loads,
 * and publishes the type URL string for this key type.
 */
package app.auth;

import java.security.GeneralSecurityException;

public final class AesSivKeyRegistry {
    public static final String TYPE_URL;

    static {
        new AesSivKeyManager(1);
        TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
        int status = ConfigInit.STATUS;
        try {
            Registry.registerKeyManager(new AesSivKeyManager(1));
            Registry.registerPrimitiveWrapper(new DeterministicAeadWrapper());
        } catch (GeneralSecurityException e) {
            // A registration failure is rethrown as an initializer error, so the class fails to
            // load and later uses of it fail as well.
            throw new ExceptionInInitializerError(e);
        }
    }
}
