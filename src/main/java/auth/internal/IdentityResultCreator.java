/*
 * Rebuilds an IdentityResult from a SafeParcel by reading the object's end position and walking
 * the field headers up to it. Each header's field number selects a provider id, a local id or a
 * list of m entries.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import w7.m;

public final class IdentityResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel source) {
      String providerId = null;
      String localId = null;
      ArrayList<m> providerInfo = null;

      int end = SafeParcelReader.v(source);
      while (source.dataPosition() < end) {
         int field = source.readInt();
         // Casting to char keeps the low 16 bits of the header, which hold the field number.
         switch ((char) field) {
            case 1:
               providerId = SafeParcelReader.e(source, field);
               break;
            case 2:
               localId = SafeParcelReader.e(source, field);
               break;
            case 3:
               providerInfo = SafeParcelReader.h(source, field, m.CREATOR);
               break;
            default:
               // Unknown fields are skipped, and fields absent from the parcel stay null.
               SafeParcelReader.u(source, field);
         }
      }

      SafeParcelReader.i(source, end);
      return new IdentityResult(providerId, localId, providerInfo);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IdentityResult[size];
   }
}
