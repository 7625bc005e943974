package kotlin.reflect.impl

import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection as TypeProjection

/**
 * Represents a type, which is a classifier applied to type arguments.
 */
interface KType : KAnnotatedElement {
    /**
     * Returns this type's classifier.
     */
    val classifier: KClassifier?

    /**
     * Returns the type arguments of this type.
     */
    val arguments: List<TypeProjection>

    /**
     * Returns `true` if this type is marked nullable.
     */
    val isMarkedNullable: Boolean
}
