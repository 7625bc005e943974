/*
 * Drives the health care base info form, which has a gender dropdown, a birth year-and-month
 * picker, and height and weight fields; the Next button is enabled only when all four hold a
 * value. onCreateView inflates the layout and keeps the binding, which every later method reads,
 * so it must run before onViewCreated. onViewCreated subscribes to the activity-scoped view model
 * and then takes one of two paths. For an already registered user it shows a loading dialog and
 * starts a user info lookup; otherwise it titles the activity and wires up the form's listeners.
 * The chosen birth date lives in selectedYear and selectedMonth, which the picker callbacks, the
 * button check and the birth text formatting all share.
 */
package jp.elrirel.wallet.presentation.view.health

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.listeners.CallbackDispatcher
import app.listeners.LoadingDialog
import coroutines.CoroutineLauncher
import app.databinding.InputFormBinding2 as InputFormBinding
import app.dialog.DatePickerDialog
import app.listeners2.ViewClickHandler
import app.healthcare.findHealthCareUserInfoCoroutine
import app.healthcare.HealthCareBaseInfoClickListener
import app.healthcare.HealthCareBaseInfoObserver
import app.healthcare.HealthCareInputBaseInfoFragmentArgs
import app.healthcare.HealthCareNicknameObserver
import app.healthcare.InputBaseInfoFragmentBase
import app.healthcare.InputTextWatcher
import jp.elrirel.toyamakankou.R
import app.mapper.ErrorTypeMapper
import org.threeten.bp.ZonedDateTime as DateTime
import app.util.disable
import app.util.enable

class HealthCareInputBaseInfoFragment : InputBaseInfoFragmentBase() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * Scoped to the host activity, so every fragment of that activity asking for
     * HealthCareViewModel gets this same instance and its LiveData.
     */
    val viewModel: HealthCareViewModel by activityViewModels()
    /**
     * Created lazily on first use, because requireActivity throws until the fragment is attached;
     * in this class only the registered-user path shows it.
     */
    val inputHelper by lazy {
        LoadingDialog(
            requireActivity()
        )
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InputFormBinding

    // -1 while no birth month has been chosen
    var selectedYear: Int = -1
    var selectedMonth: Int = -1

    private val args by navArgs<HealthCareInputBaseInfoFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<InputFormBinding>(
        inflater,
        R.layout.fragment_health_care_input_base_info,
        container,
        false
    ).apply {
        // Keeps the inflated binding for the later methods before returning its root view;
        // attachToParent is false because the fragment manager adds the view itself.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
        // even while the fragment itself lives on.
        viewModel.error.observe(viewLifecycleOwner, HealthCareBaseInfoObserver(this, 0))
        viewModel.birthText.observe(viewLifecycleOwner, HealthCareNicknameObserver(this, 0))
        viewModel.enabled.observe(viewLifecycleOwner, CallbackDispatcher(17, this))

        viewModel.confirmed.observe(viewLifecycleOwner, HealthCareBaseInfoObserver(this, 1))

        viewModel.result.observe(viewLifecycleOwner, HealthCareNicknameObserver(this, 1))

        // On the registered path this method sets up no dropdown, picker, field or button
        // listeners; the form is wired only in the else branch.
        if (args.isRegistered) {
            inputHelper.show()
            viewModel.mutableBirthText.value = viewModel.repository.healthRepository.preferences.nickname
            CoroutineLauncher.launch(viewModel) { findHealthCareUserInfoCoroutine(viewModel, this) }
        } else {
            (requireActivity() as HealthCareActivity).binding.title.text =
                getString(R.string.health_care_base_info_title)

            viewModel.mutableBirthText.value = viewModel.repository.healthRepository.preferences.nickname

            setupDropdownAdapter()

            binding.birthText.setOnClickListener(HealthCareBaseInfoClickListener(this, 0))

            binding.heightEditText.addTextChangedListener(InputTextWatcher(this))
            binding.weightEditText.addTextChangedListener(InputTextWatcher(this))

            binding.btnNext.setOnClickListener(ViewClickHandler(17, this))
        }
    }

    fun showDatePicker() {
        var year = selectedYear
        var month = selectedMonth
        // With no date chosen (either part still -1), the picker opens on the current date, whose
        // monthValue runs from 1 to 12, so February gives 2.
        if (year == -1 || month == -1) {
            val now = DateTime.now()
            year = now.year
            month = now.monthValue
        }

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            object : DatePickerDialog.DateSetListener {
                // Stores the picked year and month, then refreshes the shown text and re-checks
                // Next; dayOfMonth is dropped because only year and month are kept.
                override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                    selectedYear = year
                    selectedMonth = month
                    binding.birthText.setText(formatBirthText())
                    updateNextButton()
                }

                // Clearing resets both parts to -1, which brings back the unselected message and
                // leaves Next disabled.
                override fun onDateCleared(view: DatePicker) {
                    selectedYear = -1
                    selectedMonth = -1
                    binding.birthText.setText(formatBirthText())
                    updateNextButton()
                }
            },
            year, month
        )

        datePickerDialog.setMaxDate()
        datePickerDialog.setMinDate()
        datePickerDialog.show()
    }

    fun setupDropdownAdapter() {
        // The options are the values from ErrorTypeMapper.valuesOf(3), each turned into its label
        // by getGenderString.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            ErrorTypeMapper.valuesOf(3).map { requireContext().getGenderString(it) }
        )
        binding.suggestionInput.setAdapter(adapter)

        // Picking or typing in the dropdown re-checks the Next button after every text change.
        binding.suggestionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateNextButton()
            }
        })
    }

    /**
     * All four checks must pass to enable Next; with height and weight filled but no birth date
     * chosen, for example, the button is disabled.
     */
    fun updateNextButton() {
        val isAutocompleteFilled = !binding.suggestionInput.text.isNullOrEmpty()
        val isDateSelected = selectedYear != -1 && selectedMonth != -1
        val isHeightFilled = !binding.heightEditText.text.isNullOrEmpty()
        val isWeightFilled = !binding.weightEditText.text.isNullOrEmpty()

        if (isAutocompleteFilled && isDateSelected && isHeightFilled && isWeightFilled) {
            binding.btnNext.enable()
        } else {
            binding.btnNext.disable()
        }
    }

    /**
     * With selectedYear 1990 and selectedMonth 4, both values fill the birth show string; if
     * either is -1, the unselected message is returned instead.
     */
    fun formatBirthText() = if (selectedYear != -1 && selectedMonth != -1) {
        getString(
            R.string.health_care_base_info_birth_show_text,
            selectedYear,
            selectedMonth
        )
    } else {
        getString(R.string.health_care_base_info_birth_un_select_text)
    }
}

/** Display text of a gender value (1 male, 2 female, anything else other). */
private fun Context.getGenderString(gender: Int): String = getString(
    when (gender) {
        1 -> R.string.gender_male
        2 -> R.string.gender_female
        else -> R.string.gender_other
    }
)

// The views of the form (ProfileFormBinding): birth, height and weight fields and the next button;
// its gender dropdown is suggestionInput.
val InputFormBinding.birthText get() = nameInput
val InputFormBinding.heightEditText get() = passwordInput
val InputFormBinding.weightEditText get() = confirmInput
val InputFormBinding.btnNext get() = confirmButton
