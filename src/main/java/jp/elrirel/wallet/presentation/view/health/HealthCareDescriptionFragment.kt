/*
 * The start button and the terms link go to listeners built with integer codes. GoogleFit's
 * signedInState is observed for the lifetime of the view. Because GoogleFit is activity-scoped, a
 * sign-in finished elsewhere in the same activity is seen here too.
 */
package jp.elrirel.wallet.presentation.view.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.WebViewBinding
import app.healthcare.DescriptionFragmentBase
import app.listeners.CallbackDispatcher
import app.listeners.ViewClickListener2
import app.listeners2.ViewClickHandler
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.service.GoogleFit

/**
 * Health care description: the terms link, and the start button that signs in to Google Fit; once
 * signed in the screen moves on to the base info input.
 */
class HealthCareDescriptionFragment : DescriptionFragmentBase() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the Lazy itself; its value is first resolved in onViewCreated, after attach, as
     * activity view models require.
     */
    @JvmField val googleFitLazy = activityViewModels<GoogleFit>()

    lateinit var binding: WebViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_care_description, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.termLinkButton.setOnClickListener(ViewClickHandler(16, this))
        binding.btnNext.setOnClickListener(ViewClickListener2(26, this))
        // Tied to viewLifecycleOwner, so a recreated view observes afresh and the old observer is
        // removed with the old view.
        googleFitLazy.value.signedInState.observe(viewLifecycleOwner, CallbackDispatcher(16, this))
    }
}
