/*
 * Holds one process-wide implementation, chosen once during class initialization. It loads a class
 * by name through reflection and builds it with ValneTraConstants.NO_TAG; if that fails, it uses a
 * plain ValneTraConstants. Any failure is logged rather than thrown.
 */
package valnetra;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 性能标记.
 */
public final class ValneTra {
  /**
   * Never null after class initialization: either the loaded implementation or a plain
   * ValneTraConstants.
   */
  public static ValneTraConstants impl;

  // Loads the optional implementation by name; falls back to the default one.
  static {
    Throwable error = null;
    Level level = Level.WARNING;
    Class<? extends ValneTraConstants> clazz = null;
    ValneTraConstants possibleImpl = null;
    try {
      clazz =
          Class.forName("io.valnetra.impl.SecretValneTraImpl$ValneTraImpl")
              .asSubclass(ValneTraConstants.class);
    } catch (ClassNotFoundException t) {
      // A missing class is logged at FINE, while other failures keep the WARNING level.
      level = Level.FINE;
      error = t;
    } catch (Throwable t) {
      error = t;
    }
    if (clazz != null) {
      try {
        // If the constructor fails, possibleImpl stays null, so the default instance is used and
        // the error is logged at WARNING.
        possibleImpl = clazz.getConstructor(Tag2.class).newInstance(ValneTraConstants.NO_TAG);
      } catch (Throwable t) {
        error = t;
      }
    }

    if (possibleImpl != null) {
      impl = possibleImpl;
    } else {
      impl = new ValneTraConstants();
    }
    if (error != null) {
      Logger.getLogger(ValneTra.class.getName()).log(level, "Error during ValneTra.<clinit>", error);
    }
  }

  public ValneTra() {
    // throw null raises a NullPointerException, so this class cannot be instantiated.
    throw null;
  }

  /**
   * Each static method only calls getClass on impl and has no further effect.
   */
  public static void startTask() { impl.getClass(); }

  public static void stopTask() { impl.getClass(); }

  public static void startTimer() { impl.getClass(); }

  public static void stopTimer() { impl.getClass(); }

  public static void event() { impl.getClass(); }
}
