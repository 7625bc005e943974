/*
 * Extends SourceAwareDescriptor and declares substitute again with the same
 * NamedDeclarationDescriptor return type.
 */
package app.reflect.descriptors;

public interface ContainedDescriptor extends SourceAwareDescriptor {
    @Override
    NamedDeclarationDescriptor substitute();
}
