/*
 * Factory that wraps each LinkCredentialOp it receives in a new KeyedValue, and reports KeyType as
 * both its key class and its value class.
 */
package app.auth;

import java.util.logging.Logger;

import ops.LinkCredentialOp;

public final class CodecFactory implements TypedFactory {
    public static final Logger LOGGER = Logger.getLogger(CodecFactory.class.getName());

    @Override // app.auth.TypedFactory
    public final Class<KeyType> getKeyClass() {
        return KeyType.class;
    }

    @Override // app.auth.TypedFactory
    public final Class<KeyType> getValueClass() {
        return KeyType.class;
    }

    @Override // app.auth.TypedFactory
    public final Object create(LinkCredentialOp linkCredentialOp) {
        return new KeyedValue(linkCredentialOp);
    }
}
