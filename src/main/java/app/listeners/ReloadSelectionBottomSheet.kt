/*
 * Shows a bottom sheet offering a shortcut to the last used reload method. show() stores that
 * ServiceType before the fragment is added. onCreateDialog reads it to set the second button's
 * icon, text and click listener, then hides the six per-method reload buttons and wires the close
 * button. If the type is unset when the dialog is built, the sheet keeps the inflated layout
 * without any of this setup.
 */
package app.listeners

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ButtonGroupBinding
import jp.elrirel.toyamakankou.BuildConfig
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity
import app.model.ServiceType

class ReloadSelectionBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_CODE: Int = 0
        /**
         * Icon and text are set only when the drawable loads; a missing drawable leaves the button
         * unchanged.
         */
        private fun applyIcon(
            activity: MainActivity,
            binding: ButtonGroupBinding,
            drawableId: Int,
            stringId: Int,
        ) {
            ContextCompat.getDrawable(activity, drawableId)?.also {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                binding.secondButton.setCompoundDrawables(
                    it,
                    null,
                    null,
                    null
                )
                binding.secondButton.text = activity.getString(stringId)
            }
        }
    }

    private var latestReloadType: ServiceType? = null

    private lateinit var binding: ButtonGroupBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        val inflater = activity?.let { ContextCompat.getSystemService(it, LayoutInflater::class.java) }
            ?: throw Exception("LayoutInflaterの取得に失敗")
        binding = ButtonGroupBinding.inflate(inflater)
        bottomSheetDialog.setContentView(binding.root)

        // This local shadows the field as a non-null value for the branches below.
        val latestReloadType = latestReloadType ?: return bottomSheetDialog

        val activity = requireActivity() as MainActivity

        // For an application id containing "kakehashicoin", the shortcut row is hidden and
        // dummyButton shown, with no listener on the second button.
        if (BuildConfig.APPLICATION_ID.contains("kakehashicoin")) {
            binding.latestReloadComponents.visibility = View.GONE
            binding.dummyButton.visibility = View.VISIBLE
        } else when (latestReloadType) {
            ServiceType.SaruboboBanking -> {
                applyIcon(
                    activity,
                    binding,
                    R.drawable.ic_reload_bank,
                    R.string.reload_menu_bank
                )
                binding.secondButton.setOnClickListener(MachineReloadClickListener(this, activity, DEFAULT_CODE))
            }

            ServiceType.MinaBanking -> {
                applyIcon(
                    activity,
                    binding,
                    R.drawable.ic_reload_bank,
                    R.string.reload_menu_mina_bank
                )
                binding.secondButton.setOnClickListener(SevenNorreRexClickListener(this, activity, DEFAULT_CODE))
            }

            ServiceType.PrepaidCard -> {
                applyIcon(
                    activity,
                    binding,
                    R.drawable.ic_reload_prepaid_card,
                    R.string.reload_menu_prepaid
                )
                binding.secondButton.setOnClickListener(CardReloadClickListener(this, activity, DEFAULT_CODE))
            }

            ServiceType.Machine -> {
                applyIcon(
                    activity,
                    binding,
                    R.drawable.ic_reload_machine,
                    R.string.reload_menu_machine
                )
                binding.secondButton.setOnClickListener(MachineReloadClickListener(this, activity, 1))
            }

            ServiceType.SevenATM -> {
                applyIcon(
                    activity,
                    binding,
                    R.drawable.ic_reload_seven_bank,
                    R.string.reload_menu_seven_atm
                )
                binding.secondButton.setOnClickListener(SevenNorreRexClickListener(this, activity, 1))
            }

            else -> {
                // Any other type gets the counter icon and text.
                applyIcon(
                    activity,
                    binding,
                    R.drawable.ic_reload_counter,
                    R.string.reload_menu_counter
                )
                binding.secondButton.setOnClickListener(CardReloadClickListener(this, activity, 1))
            }
        }
        // These run after either branch above, so the per-method buttons are always hidden once a
        // type is set.
        binding.reloadCounterButton.visibility = View.GONE
        binding.reloadSaruboboBankButton.visibility = View.GONE
        binding.reloadEvveNexButton.visibility = View.GONE
        binding.reloadPrepaidButton.visibility = View.GONE
        binding.reloadMachineButton.visibility = View.GONE
        binding.reloadSevenButton.visibility = View.GONE
        binding.closeButton.setOnClickListener(ViewClickListener2(1, this))
        return bottomSheetDialog
    }

    fun show(activity: MainActivity, latestReloadType: ServiceType) {
        if (activity.supportFragmentManager.findFragmentByTag(
                "ReloadSelectionBottomSheet"
            ) != null
        ) return
        // Set before show(), whose transaction is committed later, so onCreateDialog sees it.
        this.latestReloadType = latestReloadType
        show(activity.supportFragmentManager, "ReloadSelectionBottomSheet")
    }
}
