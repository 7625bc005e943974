/*
 * Base contract that many of these descriptors share: a name, substitution, the original
 * descriptor, and visitor dispatch through accept with caller-supplied data.
 */
package app.reflect.descriptors;

public interface NamedDeclarationDescriptor extends hh.a_2 {
    ei.e_2 getName();

    NamedDeclarationDescriptor substitute();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
    NamedDeclarationDescriptor getOriginal();
}
