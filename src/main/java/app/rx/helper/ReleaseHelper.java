package app.rx.helper;

import serialization.JsonWriter;
import serialization.TypeAdapter;

public final class ReleaseHelper {
  /**
   * Writes the value as JSON and flushes so it is not left buffered.
   */
  public static void scheduleAndRelease(long decremented, TypeAdapter adapter, JsonWriter writer) {
    adapter.write(writer, Long.valueOf(decremented));
    writer.flush();
  }
}
