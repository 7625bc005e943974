/*
 * Callable signature contract with a stable-parameter-names flag, the set it overrides, type and
 * value parameters, extension and container receivers, a member scope, and typed lookups through
 * getData.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.r0_2;
import app.reflect.descriptors.u0_2;
import app.reflect.descriptors.x0;

import java.util.Collection;
import java.util.List;

public interface SignatureDescriptor extends ContainedDescriptor, ModuleOwnedDescriptor, r0_2<SignatureDescriptor> {

    boolean hasStableParameterNames();

    SignatureDescriptor getOriginal();

    Collection<? extends SignatureDescriptor> getOverridden();

    List<u0_2> getTypeParameters();

    vi.z_2 getUnsubstitutedMemberScope();

    List<x0> getValueParameters();

    ReceiverLike getExtensionReceiverParameter();

    <V> V getData(DataKey<V> key);

    ReceiverLike getContainerReceiverParameter();

    /**
     * The type argument ties each key to the type getData returns, so getData on a DataKey<String>
     * yields a String with no cast.
     */
    interface DataKey<V> {}

}
