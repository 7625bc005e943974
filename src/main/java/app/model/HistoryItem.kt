/*
 * Abstract base for history entries that carry a label id and a type, with each subclass supplying
 * id().
 */
package app.model

abstract class HistoryItem(
        open val labelId: String,
        open val type: String
) {
    companion object {
        const val HISTORY_TYPE = "historyType"
        const val DEALER = "dealer"
    }

    abstract fun id(): String
}
