/*
 * Builder for keyset-key messages; the int constructor seeds the base builder with the message's
 * default instance.
 */
package app.auth;

public final class KeysetKeyBuilder extends GeneratedExtension<KeysetKey, KeysetKeyBuilder> {
    public KeysetKeyBuilder() {
        super(null);
        throw null;
    }

    public KeysetKeyBuilder(int i) {
        super(KeysetKey.getDefaultInstance());
    }
}
