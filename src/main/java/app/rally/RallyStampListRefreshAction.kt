/*
 * Hides the activity's bottom buttons, then joins the fragment's rally through the shared view
 * model.
 */
package app.rally

class RallyStampListRefreshAction(
    private val fragment: RallyStampListFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.rallyActivity.hideBottomButtons()
        fragment.viewModel.participate(fragment.rally.id)
    }
}
