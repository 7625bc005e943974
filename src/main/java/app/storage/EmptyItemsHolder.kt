/*
 * Exposes t_2 as items and calls storageManager.a() once when constructed.
 */
package app.storage

import ig.t_2
import ui.StorageManager

class EmptyItemsHolder(storageManager: StorageManager) : BankingReloadActivityHost {
    override val items: Iterable<Any> = t_2

    init {
        storageManager.a()
    }
}
