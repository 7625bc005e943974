/*
 * Moshi write helper used between the fields of a JSON object.
 */
package auth;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class AuthJsonHelper {
  /**
   * Writes the int value, then the name of the next field.
   */
  public static void writeEntry(int value, JsonAdapter adapter, JsonWriter writer, String nextName) throws IOException {
    adapter.toJson(writer, Integer.valueOf(value));
    // Leaves a pending name, so the caller must write its value next.
    writer.name(nextName);
  }
}
