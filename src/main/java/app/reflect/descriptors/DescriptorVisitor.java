/*
 * Visitor with one method per descriptor type. Each method takes the node and a data value of type
 * D from the caller and returns an R; NamedDeclarationDescriptor.accept takes a visitor and such
 * data and returns that R. Go by the parameter types as declared: visitConstructor takes a
 * ClassLikeDescriptor, visitPropertyGetter a PropertyFunctionLike and visitPropertySetter a
 * PropertyGetterLike.
 */
package app.reflect.descriptors;

import app.reflect.descriptors.a0_2;
import app.reflect.descriptors.c0_2;
import app.reflect.descriptors.g0_2;
import app.reflect.descriptors.t0_2;
import app.reflect.descriptors.u0_2;
import app.reflect.descriptors.u_2;
import app.reflect.descriptors.x0;

public interface DescriptorVisitor<R, D> {
    R visitClass(c0_2 classDescriptor, D data);
    R visitTypeParameter(t0_2 typeParameterDescriptor, D data);

    R visitPackageFragment(g0_2 descriptor, D data);
    R visitVariable(x0 descriptor, D data);
    R visitConstructor(ClassLikeDescriptor descriptor, D data);
    R visitFunction(FunctionDescriptorLike descriptor, D data);
    R visitPropertyGetter(PropertyFunctionLike descriptor, D data);
    R visitPropertySetter(PropertyGetterLike descriptor, D data);
    R visitValueParameter(u0_2 descriptor, D data);
    R visitModule(a0_2 descriptor, D data);
    R visitProperty(PropertyLikeDescriptor descriptor, D data);
    R visitMember(u_2 descriptor, D data);
    R visitReceiver(ReceiverLike descriptor, D data);

}
