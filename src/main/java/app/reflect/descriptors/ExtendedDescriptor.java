/*
 * Sub-interface of ContainedDescriptor with no members of its own; ClassLikeDescriptor extends it.
 */
package app.reflect.descriptors;

public interface ExtendedDescriptor extends ContainedDescriptor {
}
