/*
 * Describes one extension field: its containing and default extension, descriptor bytes and field
 * number.
 */
package app.auth;

public interface ExtensionHost extends MessageMarker {

    GeneratedExtension getContainingExtension();

    GeneratedExtension getExtensionDefault();

    ByteString getDescriptor();
    int getNumber();
}
