/*
 * Shows the activity's helper first, then launches a coroutine in the view model's scope that runs
 * login with that view model.
 */
package app.account.password

import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity
import kotlinx.coroutines.launch

internal class LoginAction(
    private val activity: PasswordSettingActivity
) : (() -> Unit) {

    override fun invoke() {
        activity.helper.show()
        val viewModel = activity.viewModel
        viewModel.launch { login(viewModel) }
    }
}
