package app.observers

/**
 * The held tickets' observer of the hold tab, under the name the tab builds it by: case 11 of
 * [app.ui.callback.DispatchCallback] closes the loading dialog and shows the rows, three to a
 * line, or the activity's hint for an empty list.
 */
typealias TicketListObserver = app.ui.callback.DispatchCallback
