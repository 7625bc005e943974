package app.common;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class LongJsonWriter {
  /**
   * Writes the long value, then the name of the next field.
   */
  public static void writeThenName(long value, JsonAdapter adapter, JsonWriter writer, String nextName) throws IOException {
    adapter.toJson(writer, Long.valueOf(value));
    writer.name(nextName);
  }
}
