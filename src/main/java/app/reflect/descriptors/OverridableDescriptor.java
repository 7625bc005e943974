/*
 * Callable descriptor contract that takes part in overriding. It has a setter for the descriptors
 * it overrides, copy into a new owner using a z_2 and a p_2, narrowed getOverridden and
 * getOriginal returns, and a CallableKind reported by getKind.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.p_2;
import app.reflect.descriptors.y_2;
import app.reflect.descriptors.z_2;

import java.util.Collection;

public interface OverridableDescriptor extends SignatureDescriptor, y_2 {

    void setOverriddenDescriptors(Collection<? extends OverridableDescriptor> overrideConsiderations);

    OverridableDescriptor copy(NamedDeclarationDescriptor declarationOwner, z_2 builder, p_2 visibility);

    OverridableDescriptor getOriginal();

    @Override
    Collection<? extends OverridableDescriptor> getOverridden();

    CallableKind getKind();

    /**
     * The four values getKind can return; any code that switches over them has to handle each
     * constant.
     */
    enum CallableKind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED
    }

}
