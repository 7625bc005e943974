/*
 * Writes a long through a Moshi adapter, then ends the current JSON object; the caller must
 * already have opened it and written the field name.
 */
package app.rx.helper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class LongJsonCloser {
  /**
   * Writes the long value as the last field and closes the object.
   */
  public static void writeAndEndObject(long value, JsonAdapter adapter, JsonWriter writer) throws IOException {
    adapter.toJson(writer, Long.valueOf(value));
    writer.endObject();
  }
}
