package jp.elrirel.wallet

import app.di.AppComponent
import app.di.HiltApplication
import app.secure.AppConfig

/**
 * The application: HiltApplication builds its component (app.di.AppComponent) and injects it in
 * onCreate, before the popinfo application starts.
 */
class App : HiltApplication() {
    /** The app's preference store, made by the component. */
    val sharedPrefsDataSource: AppConfig
        get() = (generatedComponent() as AppComponent).appConfig
}
