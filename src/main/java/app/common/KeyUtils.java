/*
 * Static helpers that turn a key material type code into a number or a name, write a long value
 * followed by a JSON field name, and navigate with an empty argument bundle.
 */
package app.common;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import android.os.Bundle;

import androidx.navigation.NavController;

import java.io.IOException;

public final class KeyUtils {

    // Maps a key material type to its proto number; 6 is the unrecognized type.
    public static int getKeyMaterialTypeNumber(int type) {
        // Only codes 1 to 6 are accepted; for example code 3 yields 2, and any other code reaches
        // throw null, which raises NullPointerException.
        if (type == 1) {
            return 0;
        } else if (type == 2) {
            return 1;
        } else if (type == 3) {
            return 2;
        } else if (type == 4) {
            return 3;
        } else if (type == 5) {
            return 4;
        } else if (type == 6) {
            return -1;
        } else {
            throw null;
        }
    }

    public static void writeKeysetEntry(long value, JsonAdapter adapter, JsonWriter output, String text) throws IOException {
        // The value is written first and the name after it, so callers get the name following the
        // value in the output.
        adapter.toJson(output, Long.valueOf(value));
        output.name(text);
    }

    public static void navigateWithEmptyArgs(NavController controller, int destinationId) {
        controller.navigate(destinationId, new Bundle());
    }

    public static String getKeyMaterialTypeName(int type) {
        // Accepts the same codes 1 to 6 as the number mapping; for example 4 gives
        // ASYMMETRIC_PUBLIC, and 7 throws NullPointerException.
        if (type == 1) {
            return "UNKNOWN_KEYMATERIAL";
        }
        if (type == 2) {
            return "SYMMETRIC";
        }
        if (type == 3) {
            return "ASYMMETRIC_PRIVATE";
        }
        if (type == 4) {
            return "ASYMMETRIC_PUBLIC";
        }
        if (type == 5) {
            return "REMOTE";
        }
        if (type != 6) {
            throw null;
        }
        return "UNRECOGNIZED";
    }

}
