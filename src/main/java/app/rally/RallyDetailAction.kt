/*
 * NavDirections for moving from a rally's detail to its stamps. Each read of arguments builds a
 * new Bundle that holds only the rally.
 */
package app.rally

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally

/**
 * Navigation action from a rally's detail to its stamps (list and map pager); the rally goes under
 * the key RallyStampViewPagerFragment reads.
 */
data class RallyDetailAction(
    val rally: Rally,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_rally_detail_to_stamp_view_pager

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // "EXTRA_RALLY_TAG" must match the pager's key; the rally goes in as Serializable.
            result.putSerializable("EXTRA_RALLY_TAG", this.rally)
            return result
        }
}
