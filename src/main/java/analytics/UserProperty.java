/*
 * A key and value pair for a user property; Value fixes the key to user_type and takes the user's
 * type as the value.
 */
package analytics;

/**
 * A user property sent to Firebase analytics; {@link Value} is the user's type (anonymous, pay or
 * bank), which the home screen sends once the user has loaded.
 */
public abstract class UserProperty {
    public final String key;
    public final String value;

    /**
     * Package-private, so only subclasses in this package choose a key.
     */
    UserProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static final class Value extends UserProperty {
        public Value(String value) {
            super("user_type", value);
        }
    }
}
