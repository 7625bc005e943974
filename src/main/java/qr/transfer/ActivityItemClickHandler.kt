/*
 * Opens the activity's confirm dialog for a tapped row, with no follow-up action.
 */
package qr.transfer

class ActivityItemClickHandler(private val fragment: TransferSelectFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.activity.showConfirmDialog(position, null)
    }
}
