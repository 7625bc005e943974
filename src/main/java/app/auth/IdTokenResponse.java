/*
 * Parses a JSON sign-in reply into public fields for the ID token, refresh token, expiry, new-user
 * flag and multi-factor data, and returns the same object once they are filled in.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.zzqe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import util.ParseErrors;

public final class IdTokenResponse implements AuthResponse {
    public String idToken;
    public long expiresIn;
    public ArrayList mfaInfo;
    public String mfaPendingCredential;
    public String refreshToken;
    public boolean isNewUser;

    public IdTokenResponse() {
        throw null;
    }

    @Override
    public final AuthResponse parseFromJson(String json) throws zzqe {
        // Absent keys fall back to null, false or 0 rather than failing. Malformed JSON, or a
        // NullPointerException raised while reading, ends in the catch below, which turns it into
        // a parse exception that carries the raw input text.
        try {
            JSONObject json2 = new JSONObject(json);
            json2.optString("localId", null);
            json2.optString("email", null);
            String optString = json2.optString("idToken", null);
            this.idToken = optString;
            this.refreshToken = json2.optString("refreshToken", null);
            this.isNewUser = json2.optBoolean("isNewUser", false);
            this.expiresIn = json2.optLong("expiresIn", 0L);
            this.mfaInfo = MfaInfoParser.parseList(json2.optJSONArray(""));
            this.mfaPendingCredential = json2.optString("mfaPendingCredential", null);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ParseErrors.toParseException(e, "", json);
        }
    }
}
