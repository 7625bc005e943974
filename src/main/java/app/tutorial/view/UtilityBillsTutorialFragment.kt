/*
 * Shows the utility-bills tutorial screen for the page given by the EXTRA_TAG argument. Only tag 0
 * is handled: it sets the first utility-bills tutorial image and shows the button wired to a
 * ClickRouter. Any other tag leaves the inflated layout unchanged.
 */
package app.tutorial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ButtonImageBinding
import app.handlers.ClickRouter
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.tutorial.TutorialViewModel

class UtilityBillsTutorialFragment : BaseFragment() {

    companion object {
        private const val INITIAL_TAG = 0
    }

    private lateinit var binding: ButtonImageBinding

    val viewModel: TutorialViewModel by activityViewModels()

    /**
     * Read lazily so arguments are consulted only when first needed during view setup; missing
     * arguments, or a missing key, give 0.
     */
    private val extraTag by lazy {
        arguments?.getInt("EXTRA_TAG") ?: INITIAL_TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ButtonImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageView = binding.iconImage

        // A tag other than 0 matches no branch, so the image and button stay as inflated and no
        // click listener is set.
        when (extraTag) {
            0 -> {
                imageView.setImageResource(R.drawable.tutorial_act_pay_utility_bills_01)
                binding.tutorialButton.setOnClickListener(ClickRouter(25, this))
                binding.tutorialButton.visibility = View.VISIBLE
            }
        }
    }

}
