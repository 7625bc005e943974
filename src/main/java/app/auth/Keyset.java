/*
 * Protobuf-lite message holding a version and a list of keyset entries. One default instance is
 * registered when the class loads and serves as the parse prototype and the builder source.
 * dispatch answers runtime requests by operation code. The static setters write into a given
 * instance, and addKeys copies the shared immutable empty list before the first write.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaai;

import java.util.List;

public final class Keyset extends ProtoMessage<Keyset, AccountHolder> implements MessageMarker {

    private int version;
    private KeyList<KeysetEntry> keys = (KeyList<KeysetEntry>) (KeyList) ArrayKeyList.EMPTY;

    private static final Keyset DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Keyset();
        ProtoMessage.registerDefaultInstance(Keyset.class, DEFAULT_INSTANCE);
    }

    public static Keyset parseFrom(
            byte[] data,
            ExtensionRegistry extensionRegistry)
            throws
            zzaai {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccountHolder newBuilder() {
        Keyset key = DEFAULT_INSTANCE;
        return (AccountHolder) key.toBuilder();
    }

    public static Keyset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(Keyset key, int value) {
        key.version = value;
    }

    public static void addKeys(Keyset key, KeysetEntry value) {
        KeyList<KeysetEntry> kl = key.keys;
        // The initial list is shared and immutable, so the first add makes a mutable copy, and
        // later adds write into that copy directly.
        if (!kl.isMutable()) {
            int size = kl.size();
            // An empty list gets capacity 10; otherwise capacity doubles, e.g. an immutable list
            // of 6 is copied with room for 12.
            int capacity = size == 0 ? 10 : size + size;
            key.keys = kl.mutableCopyWithCapacity(capacity);
        }
        key.keys.add(value);
    }

    @Override
    public final Object dispatch(int op) {
        // op is shifted down by one. op 1 returns byte 1, op 3 builds message info, op 4 a new
        // Keyset, op 5 a builder and op 6 the default instance; any other op gives null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", KeysetEntry.class};
                Keyset key = DEFAULT_INSTANCE;
                return new RawMessageInfo(key, "", objects);
            }
            case 3:
                return new Keyset();
            case 4:
                return new AccountHolder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return version;
    }

    public final List<KeysetEntry> getKeysList() {
        return keys;
    }

    public final int getKeysCount() {
        return keys.size();
    }

    public final KeysetEntry getKeys(int index) {
        return keys.get(index);
    }
}
