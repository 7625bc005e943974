package app.payment.utilitybills

import app.model.NamedItem
import app.model.User
import app.model.User.Companion.withUsePoint

/**
 * The identity with the point-use setting put in; only a user has that setting, any other
 * identity stays as it is.
 */
internal fun NamedItem.withUsePoint(usePoint: Boolean): NamedItem =
    if (this is User) withUsePoint(usePoint) else this
