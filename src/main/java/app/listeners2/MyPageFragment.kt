/*
 * Inflates the settings layout through data binding, then wires each row's click to one of two
 * things: a listener object holding this fragment and a row code, or a direct activity start. It
 * then observes the activity-scoped view model. Listeners are created anew for each view, and both
 * observers follow the view's lifecycle, so a recreated view registers fresh ones while the old
 * ones stop.
 */
package app.listeners2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.common.DispatchListener
import app.databinding.AbstractSettingsBinding
import app.listeners.CallbackDispatcher
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel
import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberActivity
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointTutorialActivity

/**
 * The settings tab of the my-page screen. Once the user and the app setting are both loaded, the
 * rows are filled and their clicks handed to the my-page click listeners, which post navigation
 * events to the shared view model.
 */
class MyPageFragment : BaseAccountFragment() {
    /**
     * Set in onCreateView; because it is lateinit, any read before that throws instead of
     * returning null.
     */
    lateinit var binding: AbstractSettingsBinding

    /**
     * Scoped to the host activity, so this fragment shares one instance, and its events, with the
     * activity and its other fragments.
     */
    val viewModel by activityViewModels<MyPageViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_page, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rows whose action does not depend on the loaded user or setting.
        binding.rootLayout.setOnClickListener(MyPageClickListener(this, 1)) // account area: nickname
        binding.label9.setOnClickListener(MyPageClickListener(this, 2)) // bank apply: verify
        binding.label7.setOnClickListener(MyPageMenuClickListener(this, 2)) // notification settings
        binding.label2.setOnClickListener(MyPageActionClickListener(this, 2)) // about the app
        binding.label3.setOnClickListener(MyPageMenuClickListener(this, 0)) // help
        binding.label6.setOnClickListener(MyPageActionClickListener(this, 0)) // quit account
        // MynaPoint: its tutorial, whose apply button opens the info screen; club cards: their list.
        view.requireViewById<View>(R.id.my_number_point_apply_area).setOnClickListener {
            startActivity(Intent(requireContext(), MyNumberPointTutorialActivity::class.java))
        }
        // requireViewById throws during setup if the layout lacks the id, instead of leaving a
        // null that fails later.
        view.requireViewById<View>(R.id.club_member_list_area).setOnClickListener {
            startActivity(Intent(requireContext(), ClubMemberActivity::class.java))
        }
        // The rows that depend on them are filled once both are loaded.
        viewModel.combinedState.observe(viewLifecycleOwner, DispatchListener(5, this))
        viewModel.error.observe(viewLifecycleOwner, CallbackDispatcher(2, this))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
