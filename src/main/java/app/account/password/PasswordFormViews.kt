package app.account.password

import android.widget.Button
import app.databinding.InputFormBinding3
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

// The reset form's views under their layout ids (activity_reset_password), as the reset screen
// reads them.
val InputFormBinding3.editMail: ExAppCompatEditText get() = inputText
val InputFormBinding3.btnSendMail: Button get() = submitButton
