/*
 * Runs the email/password login screen. It inflates the form, validates both fields reactively to
 * show or hide the login button, and observes the shared view model so it can dismiss the loading
 * dialog, finish the activity or pass results to handlers. The view model is resolved from the
 * host activity through the two supplier classes, so one instance serves the whole activity. Rx
 * subscriptions are held in a CompositeDisposable that is cleared in onDestroyView, and LiveData
 * observers are bound to the view lifecycle. Builds whose application id contains a certain
 * substring add a privacy-policy agreement that also gates the button.
 */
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
import app.listeners2.ViewClickHandler
import app.listeners.ViewClickListener2
import app.platform.Email
import app.util.focusInput
import app.util.underline
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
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
    companion object {
        const val defaultFlag = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: RegistrationFormBinding2

    /**
     * The store and factory both come from the activity, so this instance outlives the fragment's
     * view and the fragment itself.
     */
    val viewModel: LoginViewModel by createViewModelLazy(
        LoginViewModel::class,
        ViewModelStoreSupplier(this),
        factoryProducer = ViewModelFactorySupplier(this)
    )
    val loadingDialog by lazy { LoadingDialog(requireActivity()) }
    /**
     * Returns the same lazily built dialog; the first access through either property creates it
     * and needs an attached activity.
     */
    val lazyHelper: LoadingDialog get() = loadingDialog
    private val disposables = CompositeDisposable()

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
        // Clearing disposes the validator subscriptions so they stop writing to the old binding,
        // and the composite stays usable for the next view.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog stays up until one of the view-model observers below dismisses it.
        loadingDialog.show()

        binding.btnLogin.isEnabled = false
        binding.btnLogin.setOnClickListener(ViewClickHandler(3, this))

        binding.moveToReset.underline()
        binding.moveToReset.setOnClickListener(ViewClickListener2(8, this))

        activity?.also { context ->
            ContextCompat.getSystemService(context, InputMethodManager::class.java)
                ?.showSoftInput(binding.editMail, InputMethodManager.SHOW_IMPLICIT)
        }

        if (BuildConfig.APPLICATION_ID.contains("minacoin")) {
            // プライバシーポリシーへの同意欄を表示し、同意も入力チェックに含める
            binding.privacyPolicyArea.visibility = View.VISIBLE
            // Tapping the policy text toggles the checkbox, which fires the checked-change
            // listener below.
            binding.privacyPolicyLink.setOnClickListener {
                binding.checkAgree.toggle()
            }
            // Here the checkbox alone decides whether the button is visible; AgreeCheckHandler
            // handles the credential side.
            binding.checkAgree.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding.btnLogin.show()
                } else {
                    binding.btnLogin.hide()
                }
            }
            // combineLatest waits until both validators have emitted, and textChanges emits the
            // current text on subscribe, so a first state arrives at once. For example, empty
            // fields give false and false, which hides both the checkbox and the button.
            disposables.add(
                Observable.combineLatest(buildEmailValidator(), buildPasswordValidator(), CredentialsValidator())
                    .subscribe { AgreeCheckHandler(this).invoke(it) }
            )
        } else {
            // Without the agreement, validity alone decides. For example, a valid email with an
            // empty password combines to false and hides the button.
            disposables.add(
                    Observable.combineLatest(
                        buildEmailValidator(),
                        buildPasswordValidator(),
                        BiFunction<Boolean, Boolean, Boolean> { emailValue, passwordValue ->
                            emailValue && passwordValue
                        }
                    ).subscribe { isValid: Boolean ->
                        if (isValid) {
                            binding.btnLogin.show()
                        } else {
                            binding.btnLogin.hide()
                        }
                    }
            )
        }

        // Each of these four streams ends the loading shown at view creation; authResult also
        // closes the activity.
        viewModel.authEnvironment.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
        }

        viewModel.authResult.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
            requireActivity().finish()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
        }

        viewModel.dialog.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
        }
        // A registered phone goes on to phone auth; a sent code to the code screen; a failure shows.
        viewModel.loginSuccess.observe(viewLifecycleOwner, PasswordFormHandler(this, 0))
        // errorMessage and dialog each have two observers here, and both run on every value.
        viewModel.errorMessage.observe(viewLifecycleOwner, LoginAuthHandler(this))
        viewModel.dialog.observe(viewLifecycleOwner, EmailFormHandler(this, 1))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? LoginActivity)?.updateToolbar(R.string.login_title, true, false)
    }

    /**
     * メールアドレスの入力値のバリデーターを構築します。
     */
    fun buildEmailValidator(): Observable<Boolean> {
        val textChanges = RxTextView.textChanges(binding.editMail)
        val trimmed = textChanges.map { text: CharSequence -> text.toString().trim() }
        val validated = trimmed.map { email: String -> Patterns.EMAIL_ADDRESS.matcher(email).matches() }
        // Repeats are dropped, so typing inside an already valid address emits nothing new.
        return validated.distinctUntilChanged()
    }

    /**
     * パスワードの入力値のバリデーターを構築します。
     */
    fun buildPasswordValidator(): Observable<Boolean> {
        val textChanges = RxTextView.textChanges(binding.editPassword)
        val texts = textChanges.map { text: CharSequence -> text.toString() }
        // The text is not trimmed, so a password of only spaces passes.
        val validated = texts.map { password: String -> password.isNotEmpty() }
        return validated.distinctUntilChanged()
    }

    /**
     * Shows the resource's text as the email field's error and moves focus there for correction.
     */
    fun showMailError(resId: Int) {
        binding.emailLayout.error = getString(resId)
        binding.editMail.focusInput()
    }

    fun showPasswordError(resId: Int) {
        // The password error is set on confirmLayout, while focus goes to editPassword.
        binding.confirmLayout.error = getString(resId)
        binding.editPassword.focusInput()
    }
}
