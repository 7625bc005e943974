package kotlin.reflect.impl

import kotlin.reflect.impl.KType as TypeImpl

/**
 * A formal parameter of a [KCallable].
 */
interface KParameter : KAnnotatedElement {
    /**
     * The position of the parameter in the callable's formal parameter list.
     */
    val index: Int

    /**
     * The name of the parameter.
     */
    val name:  kotlin.String?

    /**
     * The type of the parameter.
     */
    val type: TypeImpl

    /**
     * Whether the parameter can be omitted.
     */
    val isOptional: Boolean

    /**
     * Whether the parameter is declared with the `vararg` modifier.
     */
    val isVararg: Boolean

    /**
     * How the parameter is passed to the callable.
     */
    val kind: Int
}
