/*
 * Extension properties that name the attribute binding's views as the attribute screen reads them.
 * Each returns the held view itself, e.g. editNickname returns phoneInput and birthTextView
 * returns nameInput.
 */
package app.attribute.ui

import android.widget.Button
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.databinding.InputFormBinding5
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

// The attribute form's views under their layout ids (activity_user_attribute_register), as the
// attribute screen reads them.
val InputFormBinding5.editNickname: ExAppCompatEditText get() = phoneInput
val InputFormBinding5.editPostalCode: ExAppCompatEditText get() = codeInput
val InputFormBinding5.genderTextView: AppCompatAutoCompleteTextView get() = dropdownInput
val InputFormBinding5.birthTextView: ExAppCompatEditText get() = nameInput
val InputFormBinding5.save: Button get() = submitButton
