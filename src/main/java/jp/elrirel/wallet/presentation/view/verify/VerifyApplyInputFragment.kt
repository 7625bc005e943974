/*
 * Collects the bank-account application: name, phone number, birth date, bank store, account
 * number and agreement to the terms. Birth date and store are chosen through click listeners on
 * two buttons and shown as those buttons' text, so text changes on the buttons drive their checks.
 * All six checks combine into one stream that enables the apply button, subscribed per view and
 * cleared with it. Entered data kept in the activity-scoped VerifyViewModel refills the form when
 * it is shown again.
 */
package jp.elrirel.wallet.presentation.view.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.core.AllInputsCombiner
import app.core.EditTextFlows
import app.databinding.BankAccountFormBindingBase
import app.flow.TextChangeFlow
import app.function.UnaryFunction
import app.handlers.ClickRouter
import app.model.ValidationResult
import app.rx.FilteredObservable
import app.ticket.hold.FragmentResultHandler
import app.util.Exceptions
import app.verify.VerifyApplyInputFragmentBase
import app.verify.VerifyApplyInputObserver
import app.verify.VerifyApplyInputSubmitClickListener
import app.verify.VerifyApplyInputTermsClickListener
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import jp.elrirel.toyamakankou.R
import org.threeten.bp.LocalDate

/**
 * The bank-account application form: name, birth date, bank store and account number.
 */
class VerifyApplyInputFragment : VerifyApplyInputFragmentBase() {
    lateinit var binding: BankAccountFormBindingBase

    @JvmField
    val viewModel: Lazy<VerifyViewModel> = activityViewModels()

    /** Store name to store code, from the two lists of the same order. */
    @JvmField
    val bankStoreCodes: Lazy<Map<String, String>> = lazy {
        // zip pairs names and codes by position and stops at the shorter list, and toMap keeps the
        // last code when a name repeats. For example, names X and Y with codes 1 and 2 give X to 1
        // and Y to 2. The value is built on first use, which needs the fragment attached for
        // resources.
        getBankStoreNames().zip(resources.getStringArray(R.array.bank_apply_bank_store_codes)).toMap()
    }

    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take the next view's
     * subscriptions.
     */
    private val disposables = CompositeDisposable()

    // -1 means no birth date has been chosen yet; month is 1-based.
    @JvmField
    var birthYear = -1
    @JvmField
    var birthMonth = -1
    @JvmField
    var birthDay = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_apply_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The birth fields live on the fragment, so a recreated view shows the date chosen earlier
        // instead of the placeholder.
        binding.extraButton.text = formatDate()
        binding.cancelButton.text = getString(R.string.bank_apply_bank_store_no_select)
        binding.extraButton.setOnClickListener(VerifyApplyInputTermsClickListener(this, 0))
        binding.termOfServiceHintHere.setOnClickListener(VerifyApplyInputTermsClickListener(this, 1))
        binding.privacyPolicyTermHintHere.setOnClickListener(ClickRouter(27, this))
        binding.cancelButton.setOnClickListener(VerifyApplyInputSubmitClickListener(this, 0))
        binding.btnApply.setOnClickListener(VerifyApplyInputSubmitClickListener(this, 1))
        // The apply button is enabled only while all six checks pass: name, phone number (empty or
        // not 9 to 11 characters shows an error), birth date and bank store chosen, account number
        // entered and the terms agreed.
        val nameOk = Observable.combineLatest(
            EditTextFlows.textChanges(binding.secondEditText),
            EditTextFlows.textChanges(binding.thirdEditText),
            BiFunction<CharSequence, CharSequence, Boolean> { last, first -> last.isNotEmpty() && first.isNotEmpty() }
        )
        val phoneChecked = FilteredObservable(
            EditTextFlows.textChanges(binding.editPhoneNumber),
            UnaryFunction<CharSequence, ValidationResult> {
                // An empty field gives ERROR_EMPTY, 8 or 12 characters give ERROR_LENGTH, and 10
                // characters give OK.
                when {
                    it.isEmpty() -> ValidationResult.ERROR_EMPTY
                    it.length !in 9..11 -> ValidationResult.ERROR_LENGTH
                    else -> ValidationResult.OK
                }
            }
        )
        val phoneOk = FilteredObservable(phoneChecked, FragmentResultHandler(0, this))
        // Watched through the button text, so whatever sets that text after a choice also re-runs
        // these checks.
        val birthOk = FilteredObservable(EditTextFlows.textChangeEvents(binding.extraButton), VerifyApplyInputObserver(this, 0))
        val storeOk = FilteredObservable(EditTextFlows.textChangeEvents(binding.cancelButton), VerifyApplyInputObserver(this, 1))
        val accountOk = FilteredObservable(
            EditTextFlows.textChanges(binding.firstEditText),
            UnaryFunction<CharSequence, Boolean> { it.isNotEmpty() }
        )
        // Emits the checkbox's current state on subscription and every later change.
        val agreed = RxCompoundButton.checkedChanges(binding.checkAgree)
        // Each combined result overwrites isEnabled, so the button follows the latest state of all
        // six inputs.
        disposables.add(
            TextChangeFlow.combineAll(nameOk, phoneOk, birthOk, storeOk, accountOk, agreed, AllInputsCombiner())
                .subscribe { binding.btnApply.isEnabled = it }
        )
        // Coming back from the confirm screen fills the form with what was entered.
        viewModel.value.inputData.observe(viewLifecycleOwner, VerifyApplyInputObserver(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    fun getBankStoreNames(): Array<String> = resources.getStringArray(R.array.bank_apply_bank_store_names)

    /** The chosen birth date in the verify date format, or the placeholder while none is chosen. */
    fun formatDate(): String =
        if (birthYear == -1 || birthMonth == -1 || birthDay == -1) {
            getString(R.string.bank_apply_birth_list_no_select)
        } else {
            // LocalDate.of throws for a day the month lacks, so the three fields must form a real
            // date.
            LocalDate.of(birthYear, birthMonth, birthDay).format(VerifyActivity.DATE_FORMAT)
        }

    /** Shows a phone number error on its field. */
    fun showError(resId: Int, vararg args: Any) {
        // The message always goes on the phone number layout, whatever the resource; args fill the
        // resource's placeholders.
        binding.layoutPhoneNumber.error = getString(resId, *args)
        Exceptions.markInvalid(binding.editPhoneNumber)
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
