/*
 * The two constructors seed the base extension with different default messages: a key format, or
 * key data.
 */
package app.auth;

public final class AesSivKeyTemplate extends GeneratedExtension {
    public AesSivKeyTemplate() {
        super(AesSivKeyFormat.getDefaultInstance());
    }

    public AesSivKeyTemplate(int i) {
        super(KeyData.getDefaultInstance());
    }
}
