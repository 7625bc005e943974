/*
 * Collects a user's bank login details for a reload: login ID, password, user number, account
 * number, two secret questions with their answers, and the terms agreement. Each input's changes
 * pass through a validator into a Boolean stream, and the combined streams show or hide the Prev
 * and Apply buttons. Saved values from the shared view model refill the fields, with the user
 * number masked. Pressing either button writes the values back to the view model, then asks the
 * host activity to go to the amount input or to the confirm step. The host must be a
 * BankingReloadActivity attached before any dialog or navigation runs.
 */
package app.norrerex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import app.databinding.RegistrationFormBinding as FragmentBankingReloadLoginInfoInputBinding
import app.observers.ClickDispatcher
import app.util.focusInput
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function9
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadViewModel
import app.view.hide
import app.view.show

class BankingReloadLoginInfoFragment : WrappedContextFragmentC() {

    /**
     * Set in onCreateView and read by every listener and stream below, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentBankingReloadLoginInfoInputBinding
    /**
     * Assigned only in onAttach when the host is a BankingReloadActivity. It is lateinit, so
     * reading it under any other host throws UninitializedPropertyAccessException.
     */
    internal lateinit var activity: BankingReloadActivity
    private val viewModel: BankingReloadViewModel by activityViewModels()
    /**
     * Both arrays are read lazily from the host's resources, on the first tap of a question
     * button, which comes after onAttach has set activity.
     */
    private val firstQuestions by lazy { activity.resources.getStringArray(R.array.first_questions) }
    private val secondQuestions by lazy { activity.resources.getStringArray(R.array.second_questions) }
    /**
     * Read from the arguments under "EXTRA_TAG" and passed unchanged to showConfirmFragment. It
     * throws if there are no arguments, or if the value is missing or of another type.
     */
    private val balanceWithConfirm by lazy { requireArguments().getSerializable("EXTRA_TAG") as BankingReloadActivity.BalanceWithConfirm }
    /**
     * Holds the combined validity subscription. onDestroyView calls clear rather than dispose, so
     * the same container can take the next view's subscription.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getActivity() is the fragment's own host accessor, not the activity field, which is only
        // filled from it here.
        when (val act = getActivity()) {
            is BankingReloadActivity -> {
                this.activity = act
            }
            else -> {
                onDestroyView()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to its
        // container.
        binding = FragmentBankingReloadLoginInfoInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view goes away, so no text event reaches the released binding.
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSelectSecretQuestion1.setOnClickListener {
            showSecretQuestionDialog(
                R.string.banking_reload_secret_question_1_title,
                firstQuestions,
                binding.btnSelectSecretQuestion1
            )
        }
        binding.btnSelectSecretQuestion2.setOnClickListener {
            showSecretQuestionDialog(
                R.string.banking_reload_secret_question_2_title,
                secondQuestions,
                binding.btnSelectSecretQuestion2
            )
        }
        binding.errorText.setOnClickListener {
            viewModel.errorViewClicked()
        }
        // The privacy policy link of the terms note.
        view.findViewById<View>(R.id.move_to_term)?.setOnClickListener(ClickDispatcher(6, this))

        binding.btnPrev.setOnClickListener {
            saveAccountInfo()
        }

        // Apply starts disabled here; the validity subscription below changes only visibility,
        // through show and hide.
        binding.btnApply.isEnabled = false
        binding.btnApply.setOnClickListener {
            saveAccountInfo()
        }

        // A zero reload amount offers only Prev, any other amount only Apply. Both run
        // saveAccountInfo, which branches on the same test.
        if (viewModel.reloadAmount == 0L) {
            binding.btnPrev.visibility = View.VISIBLE
            binding.btnApply.visibility = View.GONE
        } else {
            binding.btnPrev.visibility = View.GONE
            binding.btnApply.visibility = View.VISIBLE
        }

        // RxBinding's textChanges emits the current text on subscription, so combineLatest gets a
        // first value from every input without waiting for edits. Each map shows or clears its
        // error on every keystroke, before distinctUntilChanged drops repeated results.
        val loginIdChangesObservable = binding.editLoginId.textChanges()
            .map { it.toString() }
            .map { loginId ->
                val error = viewModel.validator.loginIdError(loginId)
                if (error != null) {
                    showLoginIdError(error)
                    false
                } else {
                    binding.layoutLoginId.isErrorEnabled = false
                    true
                }
            }
            .distinctUntilChanged()

        val passwordChangesObservable = binding.editLoginPassword.textChanges()
            .map { it.toString() }
            .map { password ->
                val error = viewModel.validator.passwordError(password)
                if (error != null) {
                    showLoginPasswordError(error)
                    false
                } else {
                    binding.layoutLoginPassword.isErrorEnabled = false
                    true
                }
            }
            .distinctUntilChanged()

        // A value made only of asterisks is the masked number filled in from reloadResult. It
        // skips the validator and counts as valid; saveAccountInfo swaps it back for the real
        // number.
        val userNoEditChangesObservable = binding.editUserNo.textChanges()
            .map { it.toString() }
            .map { userNo ->
                if (isAllAsterisks(userNo)) {
                    binding.layoutUserNo.isErrorEnabled = false
                    true
                } else {
                    val error = viewModel.validator.userNoError(userNo)
                    if (error != null) {
                        showUserNoError(error)
                        false
                    } else {
                        binding.layoutUserNo.isErrorEnabled = false
                        true
                    }
                }
            }
            .distinctUntilChanged()

        // The account number error goes on the EditText itself, not on a surrounding layout like
        // the first three inputs.
        val accountNoEditChangesObservable = binding.editAccountNo.textChanges()
            .map { it.toString() }
            .map { accountNo ->
                val error = viewModel.validator.accountNoError(accountNo)
                if (error != null) {
                    binding.editAccountNo.error = getString(error)
                    false
                } else {
                    binding.editAccountNo.error = null
                    true
                }
            }
            .distinctUntilChanged()

        // Empty button text means no question was chosen yet. The dialog sets this text, and that
        // change reruns this check.
        val secret1ButtonTextChangesObservable = binding.btnSelectSecretQuestion1.textChanges()
            .map { text ->
                if (text.isEmpty()) {
                    binding.btnSelectSecretQuestion1.error = getString(R.string.banking_reload_missing_secret1)
                    false
                } else {
                    binding.btnSelectSecretQuestion1.error = null
                    true
                }
            }
            .distinctUntilChanged()

        val secret1AnswerTextChangesObservable =
            binding.editSecretAnswer1.textChanges()
                .map { it.toString() }
                .map { secret1Answer ->
                    val error = viewModel.validator.secretAnswer1Error(secret1Answer)
                    if (error != null) {
                        binding.editSecretAnswer1.error = getString(error)
                        false
                    } else {
                        binding.editSecretAnswer1.error = null
                        true
                    }
                }
                .distinctUntilChanged()

        val secret2ButtonTextChangesObservable = binding.btnSelectSecretQuestion2.textChanges()
            .map { text ->
                if (text.isEmpty()) {
                    binding.btnSelectSecretQuestion2.error = getString(R.string.banking_reload_missing_secret2)
                    false
                } else {
                    binding.btnSelectSecretQuestion2.error = null
                    true
                }
            }
            .distinctUntilChanged()

        val secret2AnswerTextChangesObservable =
            binding.editSecretAnswer2.textChanges()
                .map { it.toString() }
                .map { secret2Answer ->
                    val error = viewModel.validator.secretAnswer2Error(secret2Answer)
                    if (error != null) {
                        binding.editSecretAnswer2.error = getString(error)
                        false
                    } else {
                        binding.editSecretAnswer2.error = null
                        true
                    }
                }
                .distinctUntilChanged()

        // checkedChanges also emits the current checked state first, so the combination can fire
        // at once.
        val agreeCheckBoxObservable = binding.checkAgree.checkedChanges()

        // The buttons are usable only while every input is valid and the terms are agreed to
        Observable.combineLatest(
            loginIdChangesObservable,
            passwordChangesObservable,
            userNoEditChangesObservable,
            accountNoEditChangesObservable,
            secret1ButtonTextChangesObservable,
            secret1AnswerTextChangesObservable,
            secret2ButtonTextChangesObservable,
            secret2AnswerTextChangesObservable,
            agreeCheckBoxObservable,
            Function9<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> { loginId, password, userNo, accountNo, secret1, secret1Answer, secret2, secret2Answer, agreed ->
                loginId && password && userNo && accountNo && secret1 && secret1Answer && secret2 && secret2Answer && agreed
            }
        )
            .subscribeBy { isValid ->
                if (isValid) {
                    // For example, valid entries with the box unticked give false, which hides
                    // both buttons; ticking it alone flips the result to true.
                    binding.btnPrev.show()
                    binding.btnApply.show()
                } else {
                    binding.btnPrev.hide()
                    binding.btnApply.hide()
                }
            }
            .addTo(disposable)

        // Filling the fields with setText fires their text streams, so validation and button
        // visibility update for the loaded values too.
        viewModel.reloadResult.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }

            binding.editLoginId.setText(it.loginId?.value)
            binding.editLoginPassword.setText(it.password?.value)
            binding.editSecretAnswer1.setText(it.secretAnswer1)

            // Only digits are masked. "1234" becomes "****" and passes the asterisk check, but
            // "12-34" becomes "**-**" and goes through the validator.
            val maskedUserNo = it.userNo?.value
                ?.replace(Regex("""\d"""), "*")
            binding.editUserNo.setText(maskedUserNo)

            binding.editAccountNo.setText(it.bankAccountNo?.value)
            binding.btnSelectSecretQuestion1.text = it.secretQuestion1
            binding.btnSelectSecretQuestion2.text = it.secretQuestion2
            binding.editSecretAnswer2.setText(it.secretAnswer2)
        })

        // Only a true value ticks the save box; false or null leaves it unticked.
        viewModel.confirmed.observe(viewLifecycleOwner, Observer {
            binding.checkSaveInfo.isChecked = it == true
        })

        // Runs after the observer above is registered, so the box reflects whether saved values
        // exist when the screen opens.
        viewModel.setConfirmed(viewModel.hasSavedValues())
    }

    /**
     * Reads every input at the moment of the tap and stores it in the view model before any
     * navigation, so the next step sees the new values.
     */
    private fun saveAccountInfo() {
        val userNoText = binding.editUserNo.text.toString()
        // A masked user number stands for the one already loaded
        val userNo = if (isAllAsterisks(userNoText)) {
            // If the loaded result has no user number, the asterisk text itself is saved.
            viewModel.reloadResult.value?.userNo?.value ?: userNoText
        } else {
            userNoText
        }

        // The values are passed by position in this fixed order, ending with whether to keep the
        // information.
        viewModel.setAccountInfo(
            binding.editLoginId.text.toString(),
            binding.editLoginPassword.text.toString(),
            userNo,
            binding.editAccountNo.text.toString(),
            binding.btnSelectSecretQuestion1.text.toString(),
            binding.editSecretAnswer1.text.toString(),
            binding.btnSelectSecretQuestion2.text.toString(),
            binding.editSecretAnswer2.text.toString(),
            binding.checkSaveInfo.isChecked,
        )

        // With the info held, the flow moves on: without a reload amount back to the amount
        // input, otherwise to the confirm step (as the screen's compiled observer,
        // SecretQuestionBinder, does).
        if (viewModel.reloadAmount == 0L) {
            // Both branches call the host activity set in onAttach.
            activity.resetContent()
        } else {
            activity.showConfirmFragment(balanceWithConfirm)
        }
    }

    /**
     * This and the next two helpers set the message on the field's layout and call focusInput on
     * its edit, on every invalid keystroke.
     */
    private fun showLoginIdError(@StringRes messageRes: Int) {
        binding.layoutLoginId.error = getString(messageRes)
        binding.editLoginId.focusInput()
    }

    private fun showLoginPasswordError(@StringRes messageRes: Int) {
        binding.layoutLoginPassword.error = getString(messageRes)
        binding.editLoginPassword.focusInput()
    }

    private fun showUserNoError(@StringRes messageRes: Int) {
        binding.layoutUserNo.error = getString(messageRes)
        binding.editUserNo.focusInput()
    }

    /**
     * Empty text gives false, so an empty field still goes through the validator. "***" gives
     * true; "*1*" gives false.
     */
    private fun isAllAsterisks(text: String) = text.isNotEmpty() && text.all { it == '*' }

    /**
     * Picking an item writes its text onto the button, and that change drives the matching
     * question stream above.
     */
    private fun showSecretQuestionDialog(
        @StringRes titleRes: Int,
        choices: Array<String>,
        button: Button
    ) {
        AlertDialog.Builder(activity)
            .apply {
                setTitle(titleRes)
                setItems(choices) { _, which ->
                    val q = if (which in choices.indices) {
                        choices[which]
                    } else {
                        getString(R.string.banking_reload_secret_question_non)
                    }
                    button.text = q
                }
            }
            .create()
            .show()
    }
}
