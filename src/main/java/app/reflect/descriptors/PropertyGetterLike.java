/*
 * Sub-interface of ValueLike with no members of its own; DescriptorVisitor.visitPropertySetter
 * takes this type.
 */
package app.reflect.descriptors;

public interface PropertyGetterLike extends ValueLike {
}
