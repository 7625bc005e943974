/*
 * Finishes the host activity of the given bank reload fragment.
 */
package app.norrerex

class BankingReloadFinisher(private val fragment: BankingReloadFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity.finish()
    }
}
