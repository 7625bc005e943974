/*
 * Rebuilds a ProfileUpdateRequest from a parcel by reading field headers in a loop. It keeps the
 * string from field 1 and passes every other header to the reader's other call.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        // Stays null when field 1 is absent, and null is then passed to ProfileUpdateRequest; if
        // field 1 repeats, the last value wins.
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id, e.g. header
            // 0x00080001 gives id 1.
            if (((char) header) != 1) {
                SafeParcelReader.u(parcel, header);
            } else {
                value = SafeParcelReader.e(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new ProfileUpdateRequest(value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ProfileUpdateRequest[i];
    }
}
