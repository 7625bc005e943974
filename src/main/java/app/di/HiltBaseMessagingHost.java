package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import hilt.component.HiltComponent;
import jp.elrirel.wallet.service.ElriRelFirebaseMessagingService;
import jp.elrirel.wallet.service.PushNotificationCallback;
import jp.elrirel.wallet.util.ElriRelGlideModule;

/**
 * Singleton Hilt component: injects the application, the messaging service and the Glide module.
 */
public abstract class HiltBaseMessagingHost
		implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
		HiltComponent,
		AppInjector,
		ElriRelFirebaseMessagingService.FirebaseEntryPoint,
		PushNotificationCallback.CallbackEntryPoint,
		ElriRelGlideModule.GlideEntryPoint {
}
