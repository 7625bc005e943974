/*
 * Generated extension descriptor bound to HmacMessage; the int constructor uses HmacMessage's
 * default instance.
 */
package app.auth;

public final class HmacExtension extends GeneratedExtension<HmacMessage, HmacExtension>
{
    // Unused constructor; always throws.
    public HmacExtension() {
        super(null);
        throw null;
    }

    public HmacExtension(int i) {
        super(HmacMessage.getDefaultInstance());
    }
}
