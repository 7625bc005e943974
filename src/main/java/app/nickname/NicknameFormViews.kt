/*
 * Aliases binding views under other names. btnNicknameSetting and saveButton both return the same
 * confirmButton instance, so a listener set through either replaces one set through the other.
 */
package app.nickname

import android.widget.Button
import app.databinding.InputFormBinding6
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

// The nickname form's views under their layout ids (activity_nickname_setting), as the nickname
// screen reads them.
val InputFormBinding6.editNickname: ExAppCompatEditText get() = inputText
val InputFormBinding6.btnNicknameSetting: Button get() = confirmButton
val InputFormBinding6.saveButton: Button get() = confirmButton
