/*
 * Lists the two mutability kinds JavaTypeQualifiers can carry: read-only or mutable.
 */
package nullability

enum class Mutability {
    READ_ONLY,
    MUTABLE;
}
