package jp.elrirel.wallet.presentation.view.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.healthcare.BranchFragmentBase
import jp.elrirel.toyamakankou.databinding.FragmentHealthCareBranchBinding

class HealthCareBranchFragment : BranchFragmentBase() {
    private val viewModel: HealthCareViewModel by activityViewModels()
    private lateinit var binding: FragmentHealthCareBranchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHealthCareBranchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the feature is disabled, this navigates to the top screen; otherwise it goes on to
        // check the Google or OAuth registration.
        viewModel.enabled.observe(viewLifecycleOwner) {
            if (!it) this@HealthCareBranchFragment.navigateToTopWithActivateHealthCare()
            else viewModel.isRegisterGoogleOrOauth()
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            (requireActivity() as ProgressIndicator).setProgress(it)
        }
        // Called after the observers are attached, so the enabled result it produces reaches the
        // observer above.
        viewModel.isRegisterHealthCare()
    }
}
