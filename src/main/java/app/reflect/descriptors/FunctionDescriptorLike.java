/*
 * Function-shaped descriptor built on OverridableDescriptor and y0_2. It exposes value parameters
 * as a raw ArrayList, a tailrec flag, parameter substitution through a b1_2, a return-type info
 * object, extension and dispatch receivers, and narrowed getOverridden and getOriginal returns.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.s_2;
import app.reflect.descriptors.y0_2;

import java.util.ArrayList;
import java.util.Collection;

import app.transaction.b1_2;

public interface FunctionDescriptorLike extends OverridableDescriptor, y0_2 {

    ArrayList getValueParameterList();
    boolean isTailrec();
    FunctionDescriptorLike getOriginal();
    jh.l0_2 substituteParameters(b1_2 substitutor);
    @Override
    Collection<? extends FunctionDescriptorLike> getOverridden();
    jh.m0_2 getReturnTypeInfo();
    PropertyFunctionLike getVisibilityInfo();
    s_2 getExtensionReceiver();
    s_2 getDispatchReceiverParameter();
}
