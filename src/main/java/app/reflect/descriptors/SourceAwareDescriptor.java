/*
 * Adds getSourceElement, which returns a DeclarationSource; DeclarationSource.NO_SOURCE is a
 * ready-made instance for it.
 */
package app.reflect.descriptors;

public interface SourceAwareDescriptor extends NamedDeclarationDescriptor {

    DeclarationSource getSourceElement();
}
