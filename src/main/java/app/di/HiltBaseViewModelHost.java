package app.di;

import hilt.component.HiltComponent;
import hilt.lifecycle.HiltViewModelFactory;

/**
 * ViewModel-scoped Hilt component.
 */
public abstract class HiltBaseViewModelHost implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, HiltComponent {
}
