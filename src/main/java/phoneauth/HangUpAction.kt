/*
 * A no-argument callback that forwards each call to hangUp on the held PhoneCallFragment.
 */
package phoneauth

import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneCallFragment

class HangUpAction(val fragment: PhoneCallFragment) : () -> Unit {
    override fun invoke() {
        fragment.hangUp()
    }
}
