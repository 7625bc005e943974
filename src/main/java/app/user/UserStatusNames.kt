/*
 * Any other status code is returned as its decimal string, e.g. 1 gives "1".
 */
package app.user

/** Names the user status codes of app.model.User that app.mapper sets: 2 active, 3 canceling, 4 canceled. */
object UserStatusNames {
    fun nameOf(status: Int): String = when (status) {
        2 -> "ACTIVE"
        3 -> "CANCELING"
        4 -> "CANCELED"
        else -> status.toString()
    }
}
