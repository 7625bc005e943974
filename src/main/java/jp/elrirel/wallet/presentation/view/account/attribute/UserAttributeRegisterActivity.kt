/*
 * Drives the user-attribute form and enables saving only when the nickname, postal code, gender
 * and birth year/month are all valid. Four Rx streams each reduce one field to a Boolean, and
 * combineLatest ANDs them into the view model's saveEnabled, which the activity observes to toggle
 * the save button. The birth year and month live in selectedYear and selectedMonth, where -1 means
 * "not chosen". The birth-text stream reads those fields whenever the text changes, so the fields
 * must be set before the text is.
 */
package jp.elrirel.wallet.presentation.view.account.attribute

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.attribute.ui.RegistrationResultObserver
import app.attribute.ui.UserAttributeRegisterActivityBase
import app.listeners.ViewClickListener
import app.listeners2.ViewClickHandler
import app.attribute.ui.birthTextView
import app.attribute.ui.editNickname
import app.attribute.ui.editPostalCode
import app.attribute.ui.genderTextView
import app.attribute.ui.save
import com.jakewharton.rxbinding2.widget.RxTextView
import app.databinding.InputFormBinding5
import extension.textChangeFlow
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import jp.elrirel.toyamakankou.R
import app.listeners.LoadingDialog

class UserAttributeRegisterActivity : UserAttributeRegisterActivityBase() {
    val viewModel: UserAttributeViewModel by viewModels()
    lateinit var binding: InputFormBinding5
    private val disposables = CompositeDisposable()

    val helper by lazy { LoadingDialog(this) }
    /**
     * -1 means no birth year has been chosen yet. Both this field and selectedMonth must differ
     * from -1 for the birth field to count as filled.
     */
    @JvmField
    var selectedYear = -1
    @JvmField
    var selectedMonth = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_user_attribute_register)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        // A nickname counts as valid when it is non-empty after trimming, so "  " is rejected.
        val nickname = binding.editNickname.textChangeFlow()
            .map { it.toString().trim() }
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
        // Hyphens are removed before the length test, so "123-4567" becomes "1234567", has length
        // 7 and passes. Characters other than hyphens are not checked.
        val postalCode = binding.editPostalCode.textChangeFlow()
            .map { it.toString().replace("-", "") }
            .map { it.length == 7 }
            .distinctUntilChanged()
        val gender = RxTextView.textChanges(binding.genderTextView)
            .map { it.isNotEmpty() }
            .distinctUntilChanged()
        // The text value itself is ignored: each text change only triggers a fresh read of
        // selectedYear and selectedMonth.
        val birthDay = RxTextView.textChanges(binding.birthTextView)
            .map { selectedYear != -1 && selectedMonth != -1 }
            .distinctUntilChanged()
        // Emits only after all four streams have emitted at least once, then on any change. The
        // result is true only when every field is valid.
        Observable.combineLatest(
            nickname,
            postalCode,
            gender,
            birthDay,
            Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { a, b, c, d -> a && b && c && d }
        )
            .subscribeBy(onNext = { viewModel.saveEnabled.value = it })
            .addTo(disposables)
        // labels in gender order: male, female, other
        binding.genderTextView.setAdapter(
            ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                (0 until 3).map {
                    // Index 0 maps to male, 1 to female, and index 2 to other.
                    when (it) {
                        0 -> getString(R.string.gender_male)
                        1 -> getString(R.string.gender_female)
                        else -> getString(R.string.gender_other)
                    }
                }
            )
        )
        // The year-month picker, bounded from 1900 to the end of this year (ViewClickListener 4).
        binding.birthTextView.setOnClickListener(ViewClickListener(4, this))
        // Sends the form to the server; the screen finishes with RESULT_OK once it is saved.
        binding.save.setOnClickListener(ViewClickHandler(1, this))
        // In UserAttributeViewModel, mutableSaveEnabled is a different LiveData object from
        // saveEnabled, so the form check above never reaches this observer.
        viewModel.mutableSaveEnabled.observe(this, RegistrationResultObserver(this))
        // Mirrors the combined form validity onto the save button.
        viewModel.saveEnabled.observe(this, Observer { binding.save.isEnabled = it })
        viewModel.result.observe(this, Observer { helper.showErrorDialog(it) })
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When the package name contains the given substring, every key press is consumed,
        // including back, so the key cannot close this screen. Otherwise default handling applies.
        return if (packageName.contains("gifukankou")) true else super.onKeyDown(keyCode, event)
    }

    /**
     * Opens the picker on today's date. DatePickerDialog reports a 0-based month and the day is
     * ignored, so picking 2 March 1990 stores year 1990 and month 3. The fields are assigned
     * before setText because the birth stream reads them on that text change.
     */
    private fun showBirthPicker() {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, year, month, _ ->
                selectedYear = year
                selectedMonth = month + 1
                binding.birthTextView.setText(formatBirthText(this))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    companion object {
        /**
         * Returns the year/month text only when both fields are set, for example 1990 and 3. If
         * either is still -1, it returns the "not selected" text.
         */
        fun formatBirthText(context: UserAttributeRegisterActivity): String {
            return if (context.selectedYear != -1 && context.selectedMonth != -1) {
                context.getString(
                    R.string.user_attribute_birth_show_text,
                    context.selectedYear,
                    context.selectedMonth
                )
            } else {
                context.getString(R.string.user_attribute_birth_un_select_text)
            }
        }
    }
}
