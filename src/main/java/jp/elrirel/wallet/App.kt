package jp.elrirel.wallet

import app.di.HiltApplication

/**
 * The application: HiltApplication builds its component (app.di.AppComponent) and injects it in
 * onCreate, before the popinfo application starts.
 */
class App : HiltApplication()
