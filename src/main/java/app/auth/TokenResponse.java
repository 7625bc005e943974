/*
 * Response that reads idToken and refreshToken from a JSON string into itself and returns itself.
 */
package app.auth;

import app.core.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzqe;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponse implements AuthResponse {
    public String idToken;
    public String refreshToken;

    public TokenResponse() {
        throw null;
    }

    @Override
    public final AuthResponse fromJson(String json) throws zzqe {
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.idToken = jsonObject.optString("idToken", null);
            this.refreshToken = jsonObject.optString("refreshToken", null);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw Preconditions.wrapParseError(e, "", json);
        }
    }
}
