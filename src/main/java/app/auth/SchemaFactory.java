/*
 * Creates a SchemaReader for a LinkCredentialOp and reports MessageType as both the key class and
 * the value class.
 */
package app.auth;

import java.util.logging.Logger;

import callbacks.LinkCredentialOp;

public final class SchemaFactory implements TypedFactory {
    public static final Logger LOGGER = Logger.getLogger(SchemaFactory.class.getName());

    @Override
    public final Object create(LinkCredentialOp op) {
        return new SchemaReader(op);
    }

    @Override
    public final Class<MessageType> getKeyClass() {
        return MessageType.class;
    }

    @Override
    public final Class<MessageType> getValueClass() {
        return MessageType.class;
    }
}
