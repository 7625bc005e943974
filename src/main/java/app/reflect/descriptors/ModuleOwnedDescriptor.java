/*
 * Adds getModule, which returns an r_2, to NamedDeclarationDescriptor.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.r_2;

public interface ModuleOwnedDescriptor extends NamedDeclarationDescriptor {
    r_2 getModule();
}
