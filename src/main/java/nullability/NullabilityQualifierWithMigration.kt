/*
 * Pairs a nullability qualifier with a flag saying whether it is for warnings only.
 */
package nullability

data class NullabilityQualifierWithMigrationStatus(val qualifier: Nullability,
                                                   val isForWarningOnly: Boolean)
