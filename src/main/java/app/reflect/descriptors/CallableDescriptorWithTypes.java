/*
 * Joins several descriptor contracts and adds an operator flag and a list of declared type
 * parameters, which ClassLikeDescriptor declares again.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.r0_2;
import app.reflect.descriptors.u0_2;
import app.reflect.descriptors.y_2;

import java.util.List;

public interface CallableDescriptorWithTypes extends ModuleAwareDescriptor, ModuleOwnedDescriptor, y_2, r0_2<CallableDescriptorWithTypes> {
    boolean isOperator();

    List<u0_2> getDeclaredTypeParameters();
}
