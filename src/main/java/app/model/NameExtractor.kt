/*
 * Function object that maps a ScheduledItem to its name.
 */
package app.model

object NameExtractor: (ScheduledItem) -> String {
    override fun invoke(item: ScheduledItem): String = item.name
}
