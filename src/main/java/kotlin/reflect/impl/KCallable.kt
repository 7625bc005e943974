package kotlin.reflect.impl

/**
 * Represents a callable entity.
 */
interface KCallable<out R> : KAnnotatedElement {
    /**
     * Returns the name of this callable.
     */
    val name: String

    /**
     * Returns the list of formal parameters of this callable.
     */
    val parameters: List<KParameter>

    /**
     * Returns the return type of this callable.
     */
    val returnType: KType

    /**
     * Calls this callable with the given [args] and returns the result.
     */
    fun call(vararg args: Any?): R

    /**
     * Calls this callable with the given [args] and returns the result.
     */
    fun callBy(args: Map<KParameter, Any?>): Any?
}
