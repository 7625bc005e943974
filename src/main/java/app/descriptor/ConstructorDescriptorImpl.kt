/*
 * Builds a constructor descriptor by passing HistoryItem a mostly fixed argument set: default
 * visibility, the proto's flags, annotations and value parameters.
 */
package app.descriptor

import annotations.Visibilities
import descriptors.CallableDescriptor.DeclarationKind
import descriptors.ClassDescriptor
import descriptors.ConstructorProto
import descriptors.NamedProto

/**
 * setterProto is only checked for presence: non-null passes true and null passes false.
 */
class ConstructorDescriptorImpl(
    ownerDescriptor: ClassDescriptor,
    proto: ConstructorProto,
    setterProto: ConstructorProto?,
    annotatedTarget: NamedProto,
) : HistoryItem(
    ownerDescriptor,
    Visibilities.Default,
    proto.flags,
    proto.annotations,
    setterProto != null,
    annotatedTarget.name,
    proto.valueParameters,
    null,
    DeclarationKind.DECLARATION,
    false,
    null,
)
