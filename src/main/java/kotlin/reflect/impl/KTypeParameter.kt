package kotlin.reflect.impl

import kotlin.reflect.KClassifier

/**
 * Represents a type parameter.
 */
interface KTypeParameter : KClassifier {

    /**
     * The name of this type parameter.
     */
    val name: String

    /**
     * Types representing the upper bounds of this type parameter.
     */
    val upperBounds: List<KType>
}
