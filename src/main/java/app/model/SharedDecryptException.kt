/*
 * Wraps a caught exception as its cause, and exposes a fixed errorMessage string.
 */
package app.model

class SharedDecryptException(e: Exception) : Throwable(e) {
  val errorMessage: String = "shared\u306e\u5fa9\u53f7\u5316\u3067\u5931\u6557\u3057\u307e\u3057\u305f\u3002"

}
