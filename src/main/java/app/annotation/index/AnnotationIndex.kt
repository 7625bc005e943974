/*
 * Groups memoized lookups that map each kind of proto declaration to its annotation list, plus a
 * lookup for property constant values, alongside a storage manager.
 */
package app.annotation.index

import proto.AnnotationDescriptor
import proto.AnnotationDescriptor.Argument.ConstantValue
import proto.ProtoClass
import proto.ProtoConstructor
import proto.ProtoEnumEntry
import proto.ProtoFunction
import proto.ProtoIndexed
import proto.ProtoProperty
import proto.ProtoType
import proto.ProtoTypeParameter
import proto.ProtoValueParameter
import storage.Memoization.MemoizedFunction
import storage.StorageManager

/**
 * The class is open, so it can be subclassed. Property annotations are split into three lookups
 * keyed by the same ProtoProperty: the property itself, its getter and its setter.
 * propertyConstantValues returns a single ConstantValue rather than a list. The indices parameter
 * is not stored as a property.
 */
open class AnnotationIndex(
    val storageManager: StorageManager,
    indices: MemoizedFunction<ProtoIndexed, Int>,
    val classAnnotations: MemoizedFunction<ProtoClass, List<AnnotationDescriptor>>,
    val constructorAnnotations: MemoizedFunction<ProtoConstructor, List<AnnotationDescriptor>>,
    val functionAnnotations: MemoizedFunction<ProtoFunction, List<AnnotationDescriptor>>,
    val propertyAnnotations: MemoizedFunction<ProtoProperty, List<AnnotationDescriptor>>,
    val propertyGetterAnnotations: MemoizedFunction<ProtoProperty, List<AnnotationDescriptor>>,
    val propertySetterAnnotations: MemoizedFunction<ProtoProperty, List<AnnotationDescriptor>>,
    val typeParameterAnnotations: MemoizedFunction<ProtoTypeParameter, List<AnnotationDescriptor>>,
    val propertyConstantValues: MemoizedFunction<ProtoProperty, ConstantValue>,
    val typeAnnotations: MemoizedFunction<ProtoType, List<AnnotationDescriptor>>,
    val valueParameterAnnotations: MemoizedFunction<ProtoValueParameter, List<AnnotationDescriptor>>,
    val enumEntryAnnotations: MemoizedFunction<ProtoEnumEntry, List<AnnotationDescriptor>>,
)
