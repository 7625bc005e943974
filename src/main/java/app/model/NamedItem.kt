/*
 * Serializable contract for items with an optional name and an active state.
 */
package app.model

import java.io.Serializable

interface NamedItem: Serializable {

    fun name(): String?

    fun isActive(): Boolean
}
