/*
 * Contract for objects that render themselves as a JSON string, possibly throwing JSONException.
 */
package app.auth;

import org.json.JSONException;

public interface JsonSerializable {
    String toJson() throws JSONException;
}
