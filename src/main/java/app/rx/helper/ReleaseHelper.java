package app.rx.helper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class ReleaseHelper {
  /**
   * Writes the value as the object's last field, closes the object and flushes so it is not left
   * buffered.
   */
  public static void scheduleAndRelease(long decremented, JsonAdapter adapter, JsonWriter writer) throws IOException {
    adapter.toJson(writer, Long.valueOf(decremented));
    writer.endObject();
    writer.flush();
  }
}
