/*
 * Shows the confirmation step of the verification application. It shares the VerifyViewModel owned
 * by the host activity. Both observers are tied to the view lifecycle, so they are dropped when
 * the view is destroyed. A true result sets RESULT_OK on the activity and closes it.
 */
package jp.elrirel.wallet.presentation.view.verify

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import app.databinding.DetailInfoBinding
import app.ticket.hold.FragmentResultHandler
import app.verify.VerifyApplyConfirmFragmentBase
import jp.elrirel.toyamakankou.R

class VerifyApplyConfirmFragment : VerifyApplyConfirmFragmentBase() {
    companion object

    /**
     * Scoped to the activity, so this fragment sees the same input data and result as the activity
     * and any sibling fragments.
     */
    private val viewModel by activityViewModels<VerifyViewModel>()
    lateinit var binding: DetailInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_verify_apply_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the entered application and wires the apply button.
        viewModel.inputData.observe(viewLifecycleOwner, FragmentResultHandler(1, this))
        viewModel.result.observe(viewLifecycleOwner) {
            // A null result is ignored, and false leaves the screen open.
            val isSuccess = it ?: return@observe
            if (isSuccess) {
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

}
