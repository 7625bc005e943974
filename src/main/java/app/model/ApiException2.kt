package app.model

/**
 * Carries a message string separately from Throwable's own message, which stays null.
 */
class ApiException2(val errorMessage: String) : Throwable()
