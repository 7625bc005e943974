package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import hilt.component.HiltComponent;
import hilt.retained.RetainedComponent;

/**
 * Activity-retained Hilt component.
 */
public abstract class HiltBaseViewHolder
		implements RetainedComponent,
		ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
		HiltComponent {
}
