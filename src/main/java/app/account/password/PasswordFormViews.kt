/*
 * Extension properties that give the reset and password-setting bindings the view names their
 * screens read; each one returns a view the binding already holds.
 */
package app.account.password

import android.widget.Button
import app.databinding.InputFormBinding3
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

// The reset form's views under their layout ids (activity_reset_password), as the reset screen
// reads them.
val InputFormBinding3.editMail: ExAppCompatEditText get() = inputText
val InputFormBinding3.btnSendMail: Button get() = submitButton

// The password-setting forms' views under their layout ids (activity_password_setting,
// activity_re_setting_password).
val app.databinding.AbstractToolbarFormBinding.editPassword: ExAppCompatEditText get() = input1
/**
 * Both AbstractToolbarFormBinding and SearchToolbarBinding carry the same three names, so code
 * that uses the names reads either form. For example, editPasswordConfirm is input2 on the first
 * and inputFieldTwo on the second.
 */
val app.databinding.AbstractToolbarFormBinding.editPasswordConfirm: ExAppCompatEditText get() = input2
val app.databinding.AbstractToolbarFormBinding.btnPasswordSetting: Button get() = nextButton
val app.databinding.SearchToolbarBinding.editPassword: ExAppCompatEditText get() = inputFieldOne
val app.databinding.SearchToolbarBinding.editPasswordConfirm: ExAppCompatEditText get() = inputFieldTwo
val app.databinding.SearchToolbarBinding.btnPasswordSetting: Button get() = searchButton
