package mc;

public final class a_2<T> implements nd.a_2<T> {
  // Throws when a recursive call returned a different result than the one already stored
  public static void a(Object firstResult, Object secondResult) {
    // The stored result counts as not yet settled when it is still the sentinel a or an instance
    // of b_2; only a settled, different result throws.
    boolean isValid = firstResult == a || firstResult instanceof b_2;
    if (!isValid && firstResult != secondResult) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
          + "different results: " + firstResult + " & " + secondResult + ". "
          + "This is likely due to a circular dependency.");
    }
  }

  /**
   * Sentinel identity value; compared by reference, so it must stay a single shared instance.
   */
  public static final Object a = new Object();
}
