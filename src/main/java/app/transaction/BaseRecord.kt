/*
 * Base for records whose equality rests only on the flag and the key, with the key compared
 * through KeyEquality in the default context. The hash code is computed once, from details, items
 * and flag or from identity when HashPolicy says so, and is then kept in a public field.
 */
package app.transaction

import app.compare.HashPolicy
import app.compare.KeyEquality
import app.compare.KeyEqualityContext
import app.marker.RecordMarker
import app.option.CopyOption
import app.record.Record
import app.source.RecordSource

abstract class BaseRecord : Record, RecordMarker {
    abstract val key: RecordKey
    abstract val source: RecordSource
    abstract val details: RecordDetails
    abstract val items: List<RecordItem>
    abstract val isFlagged: Boolean
    abstract fun copyWith(option: CopyOption): BaseRecord

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseRecord) return false
        if (isFlagged != other.isFlagged) return false
        if (!KeyEquality.areEqual(KeyEqualityContext.DEFAULT, key, other.key)) return false
        return true
    }

    // Cached hash code, 0 while not yet computed
    @JvmField
    var hashCached = 0
    final override fun hashCode(): Int {
        // A computed hash of 0 can't be told apart from "not computed", so it is recomputed on
        // every call.
        if (hashCached != 0) return hashCached
        hashCached = if (HashPolicy.useIdentityHash(this)) super.hashCode() else run {
            (details.hashCode() * 31 + items.hashCode()) * 31 + (if (isFlagged) 1 else 0)
        }
        return hashCached
    }
}
