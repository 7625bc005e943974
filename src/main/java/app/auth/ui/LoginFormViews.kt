/*
 * Extension properties that give the login binding the view names the login screen reads. Each one
 * returns a view the binding holds, and the names need not match their targets: editMail returns
 * passwordInput and editPassword returns confirmInput.
 */
package app.auth.ui

import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.databinding.RegistrationFormBinding2
import com.google.android.material.textfield.TextInputLayout
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText

// The login form's views under their layout ids (fragment_login), as the login screen reads them.
val RegistrationFormBinding2.btnLogin: Button get() = nextButton
val RegistrationFormBinding2.checkAgree: CheckBox get() = agreeCheckBox
val RegistrationFormBinding2.editMail: ExAppCompatEditText get() = passwordInput
val RegistrationFormBinding2.editPassword: ExAppCompatEditText get() = confirmInput
val RegistrationFormBinding2.emailLayout: TextInputLayout get() = passwordLayout
/**
 * moveToReset is skipButton. privacyPolicyArea is a ConstraintLayout Group, so setting its
 * visibility changes every view it references.
 */
val RegistrationFormBinding2.moveToReset: Button get() = skipButton
val RegistrationFormBinding2.privacyPolicyLink: TextView get() = hintText
val RegistrationFormBinding2.privacyPolicyArea: Group get() = groupView
