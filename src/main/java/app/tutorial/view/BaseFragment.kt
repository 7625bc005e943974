package app.tutorial.view

import androidx.fragment.app.Fragment

/**
 * Base of the utility bills tutorial's page; it shares the tutorial activity's view model.
 */
abstract class BaseFragment : Fragment()
