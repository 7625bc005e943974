/*
 * Runs Moshi with BigDecimalAdapter2 registered for BigDecimal. It reads a bare number, a quoted
 * number and null, writes one value, and checks that a quoted non-number throws.
 */
package app.json.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amounts read from the API keep every digit, whether the server sends a number or a string. */
@RunWith(RobolectricTestRunner.class)
public class BigDecimalAdapter2Test {
  private final JsonAdapter<BigDecimal> adapter =
      new Moshi.Builder().add(BigDecimal.class, new BigDecimalAdapter2()).build().adapter(BigDecimal.class);

  @Test
  public void readsNumbersAndStringsExactlyAndNullAsNull() throws Exception {
    // Nineteen significant digits. A double keeps at most about seventeen, so a reading that
    // passed through double would not match.
    assertEquals(new BigDecimal("1234567890.123456789"), adapter.fromJson("1234567890.123456789"));
    // BigDecimal.equals counts scale, so this passes only if the trailing zero survives: 0.1 would
    // not equal 0.10.
    assertEquals(new BigDecimal("0.10"), adapter.fromJson("\"0.10\""));
    assertNull(adapter.fromJson("null"));
    // Written as a bare JSON number, not as a quoted string.
    assertEquals("1500", adapter.toJson(new BigDecimal("1500")));
  }

  @Test
  public void rejectsTextThatIsNoNumber() {
    // The parse failure comes out to the caller as NumberFormatException.
    assertThrows(NumberFormatException.class, () -> adapter.fromJson("\"abc\""));
  }
}
