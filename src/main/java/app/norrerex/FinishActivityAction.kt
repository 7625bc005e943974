/*
 * Callback that finishes the activity hosting the given reload fragment.
 */
package app.norrerex

class FinishActivityAction(val fragment: BankingReloadFragment2) : () -> Unit {
    override fun invoke() = fragment.activity.finish()
}
