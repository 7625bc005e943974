/*
 * Builds a g_2 token result from a raw token string and the claims parsed from it.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.zzlq;

import java.util.HashMap;
import java.util.Map;

import w7.g_2;
import z3.a_2;

public final class TokenResultFactory {
   public static final a_2 LOGGER = new a_2("GetTokenResultFactory");

   public static g_2 fromToken(String token) {
      Map<String, Object> claimsMap;
      try {
         claimsMap = TokenClaimsParser.parse(token);
      } catch (zzlq e) {
         LOGGER.b("Error parsing token claims", e);
         claimsMap = new HashMap<>();
      }

      return new g_2(token, claimsMap);
   }
}
