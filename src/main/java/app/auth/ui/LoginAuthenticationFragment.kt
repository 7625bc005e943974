/*
 * Shows a six-field authentication code screen during login and reacts to the login view model it
 * shares with its activity. onViewCreated reads the LoginAuthentication argument and puts its
 * email into the description. It also observes navigation, authResult and dialog, and gives fields
 * 2 to 6 a key listener tied to the field before. The text changes of all six fields are combined
 * into one Boolean that shows or hides the next button. The republish token is saved in
 * onSaveInstanceState and merged back in onActivityCreated, which runs after onViewCreated has set
 * loginAuthentication.
 */
package app.auth.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.createViewModelLazy
import app.core.AllInputsCombiner
import app.core.EditTextFlows
import app.databinding.SixInputBinding
import app.flow.TextChangeFlow
import app.view.hide
import app.view.show
import app.listeners2.ViewClickHandler
import app.listeners.LoadingDialog
import app.listeners.ViewClickListener
import app.listeners.ViewClickListener2
import app.util.Logger2
import app.model.LoginAuthentication
import disposable.DisposableBag
import app.rx.FilteredObservable
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel

class LoginAuthenticationFragment : InjectableFragment() {
    /**
     * Scoped to the activity's ViewModelStore, so this fragment, the host activity and
     * LoginResultHandler's ViewModelProvider(activity) lookup all get the same LoginViewModel
     * instance.
     */
    val viewModel: LoginViewModel by createViewModelLazy(LoginViewModel::class, {
        requireActivity().viewModelStore
    }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    lateinit var binding: SixInputBinding

    private val disposables = DisposableBag(0)

    /**
     * Set from the arguments in onViewCreated and possibly given a restored token in
     * onActivityCreated; ResendAuthCodeClick reads it with !!, so it must be set before a resend
     * tap.
     */
    @JvmField
    var loginAuthentication: LoginAuthentication? = null

    /**
     * Built on first access, which is when ResendAuthCodeClick shows it, using whichever activity
     * is attached at that moment.
     */
    val service by lazy {
        LoadingDialog(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootBinding = SixInputBinding.inflate(inflater, container, false)
        binding = rootBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the button-visibility subscription so it stops writing to a binding whose view is
        // gone.
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The token may be null; null is then stored, and onActivityCreated skips the restore.
        outState.putString(
            "REPUBLISH_TOKEN_SAVED_INSTANCE",
            loginAuthentication?.republishToken,
        )
        Logger2.log("トークンを保存しました。 ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers use viewLifecycleOwner so they stop with the view; navigation values set by
        // ResendAuthCodeClick arrive at this observer.
        viewModel.navigation.observe(viewLifecycleOwner, ResendCodeHandler(this, 0))

        viewModel.authResult.observe(viewLifecycleOwner, LoadingStateHandler(this, 0))

        viewModel.dialog.observe(viewLifecycleOwner, ErrorMessageHandler(this, 0))

        // Requires a LoginAuthentication under EXTRA_TAG: a missing arguments bundle or a missing
        // value throws here.
        val savedTransactionType = requireArguments().getSerializable("EXTRA_TAG") as LoginAuthentication
        loginAuthentication = savedTransactionType
        // A null email leaves an empty string in the formatted description.
        val email = savedTransactionType.email?.value ?: ""
        binding.description.text = getString(R.string.login_auth_description, email)

        binding.actionLink.setOnClickListener(ViewClickListener(5, this))

        // Each field from 2 to 6 gets a listener built from itself and the field before it; field
        // 1 gets none because nothing precedes it.
        binding.authCode2.setOnKeyListener(
            BackspaceFocusListener(
                binding.authCode2,
                binding.authCode1,
            )
        )

        binding.authCode3.setOnKeyListener(
            BackspaceFocusListener(
                binding.authCode3,
                binding.authCode2,
            )
        )

        binding.authCode4.setOnKeyListener(
            BackspaceFocusListener(
                binding.authCode4,
                binding.authCode3,
            )
        )

        binding.authCode5.setOnKeyListener(
            BackspaceFocusListener(
                binding.authCode5,
                binding.authCode4,
            )
        )

        binding.authCode6.setOnKeyListener(
            BackspaceFocusListener(
                binding.authCode6,
                binding.authCode5,
            )
        )

        // Each field's text-change stream is wrapped in a FilteredObservable with its own handler
        // instance before all six are combined.
        val focusInput1 =
            EditTextFlows.textChangeEvents(binding.authCode1)
        val isInput1Filter =
            FilteredObservable(
                focusInput1,
                ResendCodeHandler(this, 1),
            )

        val focusInput2 =
            EditTextFlows.textChangeEvents(binding.authCode2)
        val isInput2Filter =
            FilteredObservable(
                focusInput2,
                ErrorMessageHandler(this, 2),
            )

        val focusInput3 =
            EditTextFlows.textChangeEvents(binding.authCode3)
        val isInput3Filter =
            FilteredObservable(
                focusInput3,
                LoadingStateHandler(this, 1),
            )

        val focusInput4 =
            EditTextFlows.textChangeEvents(binding.authCode4)
        val isInput4Filter =
            FilteredObservable(
                focusInput4,
                ResendCodeHandler(this, 2),
            )

        val focusInput5 =
            EditTextFlows.textChangeEvents(binding.authCode5)
        val isInput5Filter =
            FilteredObservable(
                focusInput5,
                LoadingStateHandler(this, 2),
            )

        val focusInput6 =
            EditTextFlows.textChangeEvents(binding.authCode6)
        val isInput6Filter =
            FilteredObservable(
                focusInput6,
                ErrorMessageHandler(this, 1),
            )

        // AllInputsCombiner folds the six filtered streams into one Boolean, so the next button
        // reflects all fields together, not only the one just edited.
        val combinedTransactionFlow = TextChangeFlow.combineAll(
            isInput1Filter,
            isInput2Filter,
            isInput3Filter,
            isInput4Filter,
            isInput5Filter,
            isInput6Filter,
            AllInputsCombiner(),
        )

        val combinedTransactionAsLiveData = combinedTransactionFlow.subscribe {
            if (it) {
                binding.btnNext.show()
            } else {
                binding.btnNext.hide()
            }
        }

        disposables.add(combinedTransactionAsLiveData)

        binding.authCode1.requestFocus()

        binding.btnNext.setOnClickListener(ViewClickHandler(2, this))

        binding.secondaryLink.setOnClickListener(ViewClickListener2(7, this))

        binding.btnNext.isEnabled = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the saved bundle holds a token, it replaces the token from the arguments; a fresh
        // start or a stored null keeps the arguments' value.
        if (savedInstanceState != null) {
            val republishToken = savedInstanceState.getString("REPUBLISH_TOKEN_SAVED_INSTANCE")
            if (republishToken != null) {
                // Relies on onViewCreated having already set loginAuthentication; if it were null,
                // the safe call would leave it null and the token would be lost.
                loginAuthentication = loginAuthentication?.withRepublishToken(republishToken)
                Logger2.log("  トークンを復元しました。")
            }
        }
        // With a host other than LoginActivity, the toolbar is left unchanged.
        val loginActivity = activity as? LoginActivity
        loginActivity?.updateToolbar(R.string.login_auth_title, false, true)
    }

    companion object {
        const val INITIAL_STATE = 0

        // Moves focus to the given input once the text is a non-empty run of digits.
        @JvmStatic
        fun focusIfDigitsOnly(
            text: CharSequence,
            input: AppCompatEditText?
        ): Boolean {
            // TextUtils.isDigitsOnly returns true for empty text, so the emptiness check is
            // needed: "" returns false, "7" focuses and returns true, and "7a" returns false. A
            // null input still returns true without moving focus.
            if (text.isNotEmpty() && TextUtils.isDigitsOnly(text)) {
                input?.requestFocus()
                return true
            }
            return false
        }
    }
}
