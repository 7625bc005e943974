/*
 * Generates ticket codes from the first 15 hex characters of a dash-less random UUID, followed by
 * an index kept in preferences. The index is read, then stored as index+1, or as 0 once that would
 * exceed 9. get forwards the value from FlagHolder's supplier.
 */
package app.model

import java.util.UUID
import app.core.FlagValueSupplier
import app.secure.AppConfig
import w4.FlagHolder

object TicketCodeGenerator : FlagValueSupplier {
    @JvmStatic
    fun generateTicketCode(sharedPrefsDataSource: AppConfig): String {
        // UUIDを生成して文字列表現を取得する
        val seed = UUID.randomUUID().toString().replace("-", "").substring(0, 15)
        val index = sharedPrefsDataSource.store.preferences.getInt(sharedPrefsDataSource.ticketIndexKey, 0)
        if (index + 1 > 9) {
            sharedPrefsDataSource.store.putInt(0, sharedPrefsDataSource.ticketIndexKey)
        } else {
            sharedPrefsDataSource.store.putInt(index + 1, sharedPrefsDataSource.ticketIndexKey)
        }
        // Uses the value read before the update, so a stored 9 yields a code ending in "9" and
        // resets the stored index to 0.
        val result = seed + index
        return result
    }

    override fun get(): Any? {
        return FlagHolder.instance.supplier.get().value()
    }
}
