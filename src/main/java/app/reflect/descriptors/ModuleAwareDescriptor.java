/*
 * Adds a narrowed getOriginal, a source of type vi.s0_2 and a return type to ContainedDescriptor.
 */
package app.reflect.descriptors;

public interface ModuleAwareDescriptor extends ContainedDescriptor {

    ModuleAwareDescriptor getOriginal();

    vi.s0_2 getSource();

    vi.h0_2 getReturnType();
}
