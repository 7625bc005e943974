/*
 * Shows one tutorial page image, chosen by the EXTRA_TAG argument among the pages that have an
 * image. The page list is built from per-index flags read from ActPayUtilityBillsRepository,
 * wrapped as AppTutorialPage and filtered to those with a non-null imageResId. Only on the final
 * visible page is the button made visible and wired to a ClickDispatcher.
 */
package app.tutorial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ButtonImageBaseBinding
import model.ActPayUtilityBillsRepository
import app.model.AppTutorialPage
import app.observers.ClickDispatcher
import jp.elrirel.wallet.presentation.view.tutorial.TutorialViewModel

class TutorialFragment : BaseTutorialFragment() {

    companion object {
        private const val INITIAL_TAG = 0
    }

    private lateinit var binding: ButtonImageBaseBinding

    val viewModel: TutorialViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ButtonImageBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Bundle.getInt already yields 0 when the key is absent, so the fallback matters only when
        // the fragment has no arguments at all.
        val extraTag = arguments?.getInt("EXTRA_TAG") ?: INITIAL_TAG

        val pages = ActPayUtilityBillsRepository.tutorialPageFlags(requireContext())
            .mapIndexed{index, isShow ->
                AppTutorialPage(index, isShow)
            }

        // Indexing into this filtered list means extraTag counts visible pages only and must be
        // below their count, otherwise the lookup throws.
        val visiblePagesList = pages.filter { it.imageResId != null }

        // The !! holds because the filter above kept only pages whose imageResId is non-null.
        binding.iconView.setImageResource(visiblePagesList[extraTag].imageResId!!)

        // Only the last page shows the button
        if (visiblePagesList.size - 1 == extraTag) {
            // For example, with three visible pages only extraTag 2 reaches here; other pages
            // leave the button in its layout default state.
            binding.tutorialButton.setOnClickListener(ClickDispatcher(20, this))
            binding.tutorialButton.visibility = View.VISIBLE
        }
    }

}
