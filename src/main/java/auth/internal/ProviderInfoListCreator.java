/*
 * Reads a ProviderInfoList from a SafeParcel by walking the headers up to the object's end. Field
 * 1 is taken as a list of m entries, and any other field is skipped.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import w7.m;

public final class ProviderInfoListCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel source) {
      ArrayList<m> providers = null;

      int end = SafeParcelReader.v(source);
      while (source.dataPosition() < end) {
         int field = source.readInt();
         switch ((char) field) {
            case 1:
               providers = SafeParcelReader.h(source, field, m.CREATOR);
               break;
            default:
               // Skipping moves the position past the unknown field so the loop still reaches end,
               // and with no field 1 the list stays null until ProviderInfoList swaps in an empty
               // one.
               SafeParcelReader.u(source, field);
         }
      }

      SafeParcelReader.i(source, end);
      return new ProviderInfoList(providers);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ProviderInfoList[size];
   }
}
