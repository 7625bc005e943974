/*
 * Declares a single callback, getContext, that takes and returns nothing.
 */
package app.rally;

public interface ContextProvider {
  void getContext();
}
