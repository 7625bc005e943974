/*
 * Holds a message with version and key-size fields around one shared default instance. The message
 * base class drives parsing, building and info lookup by calling dynamicMethod with an operation
 * code, and parseFrom reads a new instance from a coded reader, starting from that default.
 */
package app.auth;

public final class AesSivKey extends LiteMessage<AesSivKey, MessageBuilder> implements MessageMarker {
    private static final AesSivKey DEFAULT_INSTANCE;
    private int version_;
    private int keySize_;

    static {
        // The default is registered with the base class during class initialization, so it exists
        // before any parse or lookup can ask for it.
        AesSivKey aesSivKey = new AesSivKey();
        DEFAULT_INSTANCE = aesSivKey;
        LiteMessage.registerDefaultInstance(AesSivKey.class, aesSivKey);
    }

    public static AesSivKey parseFrom(CodedReader codedReader, ExtensionRegistry extensionRegistry) {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, codedReader, extensionRegistry);
    }

    public static AesSivKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: i = 4 gives i2 = 3 and a fresh empty instance, and i = 1
        // gives the byte 1; a shifted value of 1, or one above 5, yields null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            RawMessageInfo rawMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            return rawMessageInfo;
        } else if (i2 == 3) {
            return new AesSivKey();
        } else {
            if (i2 == 4) {
                return new MessageBuilder(0);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public final int getVersion() {
        return this.version_;
    }
}
