package kotlin.reflect.impl

import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer as DeclarationContainer

/**
 * Represents a class together with its modifiers.
 */
interface KClass<out T : Any> : DeclarationContainer, KAnnotatedElement, KClassifier {
    /**
     * Whether this class is final.
     */
    val isFinal: Boolean
    /**
     * The qualified name of the class, or null if it is not available.
     */
    val qualifiedName: String?
    /**
     * Whether this class is abstract.
     */
    val isAbstract: Boolean
    /**
     * Whether this class is a data class.
     */
    val isData: Boolean
    /**
     * Whether this class is sealed.
     */
    val isSealed: Boolean
    /**
     * The object instance of this class, if any.
     */
    val objectInstance: T?
}
