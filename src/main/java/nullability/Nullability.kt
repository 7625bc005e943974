/*
 * Lists the three nullability states a qualifier can record, including forced flexibility.
 */
package nullability

enum class Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;
}
