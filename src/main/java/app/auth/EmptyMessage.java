/*
 * Message type with no declared fields. A static block builds one shared default instance and
 * registers it with ProtoMessage. dispatch answers the framework's numbered requests with
 * constants, schema info, new objects or that shared instance.
 */
package app.auth;

public final class EmptyMessage extends ProtoMessage<EmptyMessage, MessageBuilder> implements MessageMarker {
    private static final EmptyMessage DEFAULT_INSTANCE;
    private int flags;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        ProtoMessage.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final Object dispatch(int method) {
        // Requests are shifted down by one: 1 gives byte 1, 3 gives schema info with an empty
        // string, 4 a new message, 5 a new builder, and 6 the default instance. Request 2 and any
        // unknown number give null, so dispatch(4) reaches case 3 and returns a fresh
        // EmptyMessage.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new EmptyMessage();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
