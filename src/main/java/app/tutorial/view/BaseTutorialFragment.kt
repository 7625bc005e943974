package app.tutorial.view

import androidx.fragment.app.Fragment

/**
 * Base of the app tutorial's pages; they share the tutorial activity's view model.
 */
abstract class BaseTutorialFragment : Fragment()
