/*
 * Parcelable pair of millisecond values, start and end, written as SafeParcel fields 1 and 2 and
 * read back by TimeRangeCreator.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import s6.o0_2;
import x3.c_2;

public final class TimeRange implements c_2 {
   public static final Parcelable.Creator<TimeRange> CREATOR = new TimeRangeCreator();
   public final long startMillis;
   public final long endMillis;

   public TimeRange(long start, long end) {
      this.startMillis = start;
      this.endMillis = end;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value from A is a header position, not a time, and C takes it after both longs are
      // written.
      int end = o0_2.A(parcel, 20293);
      o0_2.r(parcel, 1, this.startMillis);
      o0_2.r(parcel, 2, this.endMillis);
      o0_2.C(parcel, end);
   }
}
