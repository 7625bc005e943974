/*
 * NavDirections for going from the stamp list to the stamp detail. Each read of arguments builds a
 * fresh Bundle holding rally and stamp as Serializable values.
 */
package app.rally

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp

/**
 * Navigation action from the stamp list to the stamp detail pager; the keys are the ones
 * RallyStampDetailViewPagerFragmentArgs reads.
 */
data class ActionStampListToDetail(
    val rally: Rally,
    val stamp: RallyStamp,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_rally_stamp_list_to_stamp_detail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // These keys must match the ones the detail pager reads exactly; a different key
            // leaves that argument missing there.
            result.putSerializable("rally", this.rally)
            result.putSerializable("stamp", this.stamp)
            return result
        }
}
