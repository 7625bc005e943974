/*
 * Class-shaped descriptor contract that joins ExtendedDescriptor and CallableDescriptorWithTypes.
 * It adds fun, expect, actual, data and inner flags, several oi.i_2 scopes, nested classifiers,
 * sealed subclasses, a this-receiver, a companion descriptor and a lazy type constructor, and
 * narrows the return types of some members it inherits.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.d_2;
import app.reflect.descriptors.r_2;
import app.reflect.descriptors.u0_2;
import app.reflect.descriptors.v;
import app.reflect.descriptors.z_2;

import java.util.Collection;
import java.util.List;

public interface ClassLikeDescriptor extends ExtendedDescriptor, CallableDescriptorWithTypes {

    boolean isFun();

    Collection<d_2> getNestedClassifiers();

    oi.i_2 getUnsubstitutedInnerClassesScope();

    boolean isExpect();

    oi.i_2 getStaticScope();

    boolean isActual();

    Collection<ClassLikeDescriptor> getSealedSubclasses();

    ReceiverLike getThisReceiver();

    d_2 getCompanionObjectDescriptor();

    oi.i_2 getUnsubstitutedMemberScope();

    /**
     * Narrowing the return to ClassLikeDescriptor compiles because this type is a subtype of every
     * getOriginal return type it inherits.
     */
    ClassLikeDescriptor getOriginal();

    ClassLikeDescriptor getCanonicalDescriptor();

    @Override
    NamedDeclarationDescriptor substitute();

    @Override
    r_2 getModule();

    oi.i_2 getMemberScope(vi.y0_2 typeArguments);

    /**
     * The kind is a plain int code, not an enum; DescriptorKindUtils.isSpecialKind takes an int of
     * the same form.
     */
    int getKind();

    @Override
    z_2 o();

    boolean isData();

    @Override
    vi.h0_2 getReturnType();

    boolean isInner();

    @Override
    List<u0_2> getDeclaredTypeParameters();

    v<vi.h0_2> getLazyTypeConstructor();

}
