/*
 * Lets the user edit a nickname: text changes from the edit field pass a null filter and then a
 * validation filter, and what comes out sets the save button, which starts disabled. The field is
 * prefilled from the nickname in stored preferences, with the cursor placed no further than the
 * nickname maximum-length resource. The view model's nickname and saved LiveData are observed, and
 * the view model is then added as an observer of this activity's lifecycle.
 */
package jp.elrirel.wallet.presentation.view.account.nickname

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.listeners.LoadingDialog
import app.listeners.ViewClickListener2
import app.core.EditTextFlows
import dagger.hilt.android.AndroidEntryPoint
import disposable.DisposableBag
import jp.elrirel.toyamakankou.R
import app.databinding.ActivityNicknameSettingBinding
import app.nickname.editNickname
import app.nickname.saveButton
import app.nickname.NicknameButtonVisibility
import app.nickname.NicknameSettingBaseActivity
import app.nickname.NicknameValidationHandler
import app.rx.FilteredObservable

@AndroidEntryPoint
class NicknameSettingActivity : NicknameSettingBaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: NicknameViewModel by viewModels()

    /**
     * lazy defers building the LoadingDialog until value is first read.
     */
    @JvmField
    val lazyTextWatcherFactory = lazy {
        LoadingDialog(this)
    }

    lateinit var binding: ActivityNicknameSettingBinding

    // Cleared in onDestroy
    private val disposables = DisposableBag()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_nickname_setting)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }

        binding.saveButton.isEnabled = false
        binding.saveButton.setOnClickListener(ViewClickListener2(11, this))

        val textChanges = EditTextFlows.textChanges(binding.editNickname)
        // Null text is dropped before validation; empty text still reaches the validator so
        // clearing the field updates the button.
        val nonEmptyText = FilteredObservable(textChanges) { newText ->
            newText != null
        }
        // Runs only on text that passed the null filter, so the validator sees every non-null
        // change.
        val validText = FilteredObservable(nonEmptyText, NicknameValidationHandler(this))
        // Each emission is cast to Boolean and handed to a new NicknameButtonVisibility.
        disposables.add(validText.subscribe { NicknameButtonVisibility(this).invoke(it as Boolean) })

        // A null stored nickname becomes empty, which skips prefilling and cursor placement.
        val currentNickname = viewModel.repository.settings.preferences.nickname ?: ""

        if (currentNickname.isNotEmpty()) {
            binding.editNickname.setText(currentNickname)

            // For a stored nickname of 25 characters and a maximum of 20, the cursor goes to index
            // 20; a nickname within the limit puts it after the last character.
            if (currentNickname.length > resources.getInteger(R.integer.nickname_max_length)) {
                binding.editNickname.setSelection(resources.getInteger(R.integer.nickname_max_length))
            } else {
                binding.editNickname.setSelection(currentNickname.length)
            }
        }

        showSoftInput(binding.editNickname)

        // A saved nickname is told in a dialog whose OK closes the screen with RESULT_OK.
        viewModel.nickname.observe(this, app.listeners.CallbackDispatcher(6, this))

        viewModel.saved.observe(this, NicknameValidationHandler(this))

        // Added after the observers are set; a lifecycle observer also receives the events the
        // lifecycle has already passed.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the text subscription so it no longer drives the save button once the
        // activity is destroyed.
        disposables.clear()
    }
}
