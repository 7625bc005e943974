/*
 * Turns a deal detail into a label, e.g. name "Fee" gives "Fee: ".
 */
package app.model

object NameLabelMapper : (DealDetail) -> String {

    override fun invoke(detail: DealDetail): String {
        return "${detail.name}: "
    }
}
