package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * ViewModel-scoped Hilt component.
 */
public abstract class HiltBaseViewModelHost implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
