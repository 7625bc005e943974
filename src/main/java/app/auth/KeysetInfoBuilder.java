/*
 * Builder for keyset-info messages; the int constructor seeds the base builder with the message's
 * default instance.
 */
package app.auth;

public final class KeysetInfoBuilder extends GeneratedExtension<KeysetInfo, KeysetInfoBuilder> {
    public KeysetInfoBuilder() {
        super(null);
        throw null;
    }

    public KeysetInfoBuilder(int i) {
        super(KeysetInfo.getDefaultInstance());
    }
}
