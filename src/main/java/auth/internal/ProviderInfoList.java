/*
 * Parcelable list of m provider entries, written with the list as SafeParcel field 1.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import s6.o0_2;
import w7.m;
import x3.a_2;

public final class ProviderInfoList extends a_2 {
   public static final Parcelable.Creator<ProviderInfoList> CREATOR = new ProviderInfoListCreator();
   public final List<m> providers;

   public ProviderInfoList(ArrayList<m> providers) {
      List<m> vs = providers;
      // A null list, such as one from a parcel without field 1, is replaced by an empty one, so
      // providers is never null.
      if (providers == null) {
         vs = new ArrayList<>();
      }

      this.providers = vs;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = o0_2.A(parcel, 20293);
      o0_2.y(parcel, 1, providers);
      o0_2.C(parcel, header);
   }
}
