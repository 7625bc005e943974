/*
 * Parcelable credential with a provider id, an id token and a new-user flag, written as SafeParcel
 * fields 1 to 3.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import s6.o0_2;
import w3.q_2;
import x3.c_2;

public final class OAuthCredential implements c_2 {
   public static final Parcelable.Creator<OAuthCredential> CREATOR = new OAuthCredentialCreator();
   public final String providerId;
   public final String idToken;
   public final boolean newUser;

   public OAuthCredential(String providerId, String idToken, boolean newUser) {
      q_2.f(providerId);
      q_2.f(idToken);
      this.providerId = providerId;
      this.idToken = idToken;
      TokenClaimsParser.validate(idToken);
      this.newUser = newUser;
   }

   /**
    * Only the flag is set here: both strings are null, and the other constructor's checks and
    * token validation are skipped.
    */
   public OAuthCredential(boolean newUser) {
      this.newUser = newUser;
      this.idToken = null;
      this.providerId = null;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned by A is handed to C after fields 1 to 3 are written, which closes
      // the object.
      int header = o0_2.A(parcel, 20293);
      o0_2.v(parcel, 1, providerId);
      o0_2.v(parcel, 2, idToken);
      o0_2.i(parcel, 3, newUser);
      o0_2.C(parcel, header);
   }
}
