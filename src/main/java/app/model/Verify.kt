/*
 * Wraps one URL string with no checks or other behaviour.
 */
package app.model

data class Verify(val url: String)
