/*
 * Message type with no declared fields, like EmptyMessage. It registers a shared default instance
 * at class load and answers numbered framework requests in dispatch. parseFrom uses that default
 * instance as the prototype for parsing.
 */
package app.auth;

public final class ParsedMessage extends ProtoMessage<ParsedMessage, MessageBuilder> implements MessageMarker {
    private static final ParsedMessage DEFAULT_INSTANCE;
    private int flags;

    static {
        ParsedMessage parsedMessage = new ParsedMessage();
        DEFAULT_INSTANCE = parsedMessage;
        ProtoMessage.registerDefaultInstance(ParsedMessage.class, parsedMessage);
    }

    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final Object dispatch(int method) {
        // After shifting down by one: 1 gives byte 1, 3 gives schema info, 4 a new message, and 5
        // a builder built with a null argument. Request 2 and unknown numbers give null, while
        // request 6 breaks out of the switch to return the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ParsedMessage();
            case 4:
                return new MessageBuilder((Object) null);
            case 5:
                break;
        }
        return DEFAULT_INSTANCE;
    }

    public static ParsedMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ParsedMessage parseFrom(CodedReader codedReader, ExtensionRegistry extensionRegistry) {
        // Parsing is partial, so the result is returned even if required fields are missing.
        return ProtoMessage.parsePartialFrom(DEFAULT_INSTANCE, codedReader, extensionRegistry);
    }
}
