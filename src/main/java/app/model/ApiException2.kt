package app.model

/**
 * Carries a message string separately from Throwable's own message, which stays null; unchecked, as
 * Kotlin throws it (the Java observers throw it from onChanged).
 */
class ApiException2(val errorMessage: String) : RuntimeException()
