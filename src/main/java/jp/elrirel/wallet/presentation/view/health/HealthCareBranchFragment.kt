package jp.elrirel.wallet.presentation.view.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.healthcare.BranchFragmentBase
import app.databinding.ConstraintContainerBinding as FragmentHealthCareBranchBinding
import jp.elrirel.toyamakankou.R

class HealthCareBranchFragment : BranchFragmentBase() {
    private val viewModel: HealthCareViewModel by activityViewModels()
    lateinit var binding: FragmentHealthCareBranchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_care_branch, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A user already registered for health care goes to the dashboard; others first see the
        // description.
        viewModel.enabled.observe(viewLifecycleOwner, app.common.DispatchListener(21, this))
        // An API error of the check closes the screen after its dialog.
        viewModel.result.observe(viewLifecycleOwner, app.listeners.CallbackDispatcher(15, this))
        // Called after the observers are attached, so the enabled result it produces reaches the
        // observer above.
        viewModel.isRegisterHealthCare()
    }
}
