/*
 * Holds nullability and mutability qualifiers plus two flags, where a null qualifier means none is
 * set.
 */
package nullability

class JavaTypeQualifiers(val nullability: Nullability?,
                         val mutability: Mutability?,
                         val definitelyNotNull: Boolean,
                         val notNullTypeParameter: Boolean) {
    companion object {
        @JvmField
        val NONE: JavaTypeQualifiers = JavaTypeQualifiers(null as Nullability?, null as Mutability?, false, false)
    }
}
