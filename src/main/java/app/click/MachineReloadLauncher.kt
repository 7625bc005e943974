/*
 * Starts the machine reload screen from the main activity with no extras when invoked as a
 * no-argument callback.
 */
package app.click

import android.content.Intent
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.reload.machine.MachineReloadActivity

class MachineReloadLauncher(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MachineReloadActivity::class.java))
    }
}
