/*
 * Pairs a BaseRecord type with a flag marking it nullable.
 */
package app.descriptor

import app.transaction.BaseRecord

class TypeWithFlag(val type: BaseRecord, val nullable: Boolean)
