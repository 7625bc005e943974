/*
 * Generated extension descriptor bound to EciesMessage; the int constructor seeds it with
 * EciesMessage's default instance.
 */
package app.auth;

public final class EciesExtension extends GeneratedExtension<EciesMessage, EciesExtension> {
    // Unused constructor; always throws.
    public EciesExtension() {
        super(null);
        throw null;
    }

    public EciesExtension(int i) {
        super(EciesMessage.getDefaultInstance());
    }
}
