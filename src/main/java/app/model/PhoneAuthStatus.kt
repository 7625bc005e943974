/*
 * Phone authentication outcome as a status code and a message.
 */
package app.model

data class PhoneAuthStatus(val status: Int, val message: String)
