/*
 * Sub-interface of ValueLike with no members of its own; DescriptorVisitor.visitPropertyGetter
 * takes this type.
 */
package app.reflect.descriptors;

public interface PropertyFunctionLike extends ValueLike {
}
