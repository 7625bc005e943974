/*
 * Looks up lite protobuf extensions by field number and containing message. getInstance lazily
 * publishes EMPTY, whose map is empty, so lookups through it return null.
 */
package app.auth;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry {

    public final Map<ExtensionKey, ExtensionInfo<?, ?>> extensions;

    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(0);
    public static volatile ExtensionRegistry globalInstance;

    // Unused constructor; always throws.
    public ExtensionRegistry() {
        throw null;
    }

    public ExtensionRegistry(int i) {
        this.extensions = Collections.emptyMap();
    }

    public static ExtensionRegistry getInstance() {
        // Double-checked locking: the volatile field is read once outside the lock and again
        // inside it, so concurrent first calls agree on one instance and later calls take no lock.
        ExtensionRegistry localRef = globalInstance;
        if (localRef == null) {
            synchronized (ExtensionRegistry.class) {
                localRef = globalInstance;
                if (localRef == null) {
                    globalInstance = EMPTY;
                    localRef = EMPTY;
                }
            }
        }
        return localRef;
    }

    public final <ContainingType extends ExtensionHost> ExtensionInfo<ContainingType, ?>
            findLiteExtensionByNumber(ContainingType containerInstance, int extensionNumber) {
        return (ExtensionInfo<ContainingType, ?>) extensions.get(new ExtensionKey(extensionNumber, containerInstance));
    }
}
