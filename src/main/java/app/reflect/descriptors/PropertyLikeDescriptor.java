/*
 * Property-shaped contract over u_2. It adds a const flag, a class descriptor, a getter typed as
 * CallableDescriptorWithTypes, type substitution through a b1_2, and narrowed returns for type
 * parameters and the member scope.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.u0_2;
import app.reflect.descriptors.u_2;

import java.util.List;

import app.transaction.b1_2;

public interface PropertyLikeDescriptor extends u_2 {
    boolean isConst();
    ClassLikeDescriptor getClassDescriptor();
    CallableDescriptorWithTypes getGetter();
    PropertyLikeDescriptor substituteTypes(b1_2 substitutor);
    @Override
    List<u0_2> getTypeParameters();
    @Override
    vi.z_2 getUnsubstitutedMemberScope();
}
