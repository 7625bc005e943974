package app.auth.ui

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import app.databinding.RegistrationFormBinding2
import app.listeners.LoadingDialog
import app.platform.Email
import app.util.focusInput
import app.util.underline
import app.view.hide
import app.view.show
import jp.elrirel.toyamakankou.BuildConfig
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel

/**
 * ログイン画面のFragment。
 */
class LoginFragment : ScopedInjectableFragment() {

    lateinit var binding: RegistrationFormBinding2

    val viewModel: LoginViewModel by createViewModelLazy(
        LoginViewModel::class,
        ViewModelStoreSupplier(this),
        ViewModelFactorySupplier(this)
    )
    /**
     * Created lazily on first use, because requireContext needs the fragment to be attached.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }
    private val disposables = ad.a_2(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegistrationFormBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the input subscriptions with the view, since they hold the binding of the
        // destroyed view.
        disposables.c()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stays visible until one of the four observers below receives a value; each of them hides
        // it.
        loadingDialog.show()

        binding.btnLogin.isEnabled = false
        binding.btnLogin.setOnClickListener { owner ->
            val email = "value_${binding.editMail.text}".trim().substringAfter('_')
            viewModel.authenticateBranchLess(Email(email))
        }

        binding.moveToReset.underline()
        binding.moveToReset.setOnClickListener { onClicked ->
            val email = "${binding.editMail.text}__".trim().substringAfter("_").substringBefore("_")
            viewModel.loginWithoutAgreement(Email(email))
        }

        activity?.also { context ->
            ContextCompat.getSystemService(context, InputMethodManager::class.java)
                ?.showSoftInput(binding.editMail, InputMethodManager.SHOW_IMPLICIT)
        }

        // Only builds whose application ID contains "minacoin" show the privacy policy agreement.
        if (BuildConfig.APPLICATION_ID.contains("minacoin")) {
            // プライバシーポリシーへの同意欄を表示し、同意も入力チェックに含める
            binding.privacyPolicyArea.visibility = View.VISIBLE
            binding.privacyPolicyLink.setOnClickListener {
                // Tapping the link text toggles the checkbox, which fires the listener below.
                binding.checkAgree.toggle()
            }
            // Ticking the box alone shows the button even before the input is valid; the next
            // validation result corrects it.
            binding.checkAgree.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.btnLogin.show()
                } else {
                    binding.btnLogin.hide()
                }
            }
            // Combines the email and password results and passes the combined result to the
            // agreement handler.
            d3.k_2.c(
                ld.a_2.a(
                    ac.k_2.x(buildEmailValidator(), buildPasswordValidator(), CredentialsValidator()),
                    AgreeCheckHandler(this)
                ),
                disposables
            )
        } else {
            // Without the agreement, the combined validation result alone decides whether the
            // button is shown.
            d3.k_2.c(
                ld.a_2.a(
                    ac.k_2.x(
                        buildEmailValidator(),
                        buildPasswordValidator(),
                        bd.b_2<Boolean, Boolean, Boolean> { emailValue, passwordValue ->
                            emailValue && passwordValue
                        }
                    ),
                    { isValid: Boolean ->
                        if (isValid) {
                            binding.btnLogin.show()
                        } else {
                            binding.btnLogin.hide()
                        }
                    }
                ),
                disposables
            )
        }

        viewModel.authEnvironment.observe(viewLifecycleOwner) {
            loadingDialog.hide()
        }

        // A login result ends the activity, leaving the login flow.
        viewModel.authResult.observe(viewLifecycleOwner) {
            loadingDialog.hide()
            requireActivity().finish()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            loadingDialog.hide()
        }

        viewModel.dialog.observe(viewLifecycleOwner) {
            loadingDialog.hide()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? LoginActivity)?.updateToolbar(R.string.login_title, true, false)
    }

    /**
     * メールアドレスの入力値のバリデーターを構築します。
     */
    fun buildEmailValidator(): ac.k_2<Boolean> {
        val textChanges = e5.z_2.v(binding.editMail)
        val trimmed = gd.g_2(textChanges, { text: CharSequence -> text.toString().trim() })
        val validated = gd.g_2(trimmed, { email: String -> Patterns.EMAIL_ADDRESS.matcher(email).matches() })
        return gd.c_2(validated)
    }

    /**
     * パスワードの入力値のバリデーターを構築します。
     */
    fun buildPasswordValidator(): ac.k_2<Boolean> {
        val textChanges = e5.z_2.v(binding.editPassword)
        // The password is not trimmed, so a password made only of spaces counts as entered.
        val texts = gd.g_2(textChanges, { text: CharSequence -> text.toString() })
        val validated = gd.g_2(texts, { password: String -> password.isNotEmpty() })
        return gd.c_2(validated)
    }

    fun showMailError(resId: Int) {
        // Shows the message under the field and moves focus there.
        binding.emailLayout.error = getString(resId)
        binding.editMail.focusInput()
    }

    fun showPasswordError(resId: Int) {
        binding.passwordLayout.error = getString(resId)
        binding.editPassword.focusInput()
    }
}
