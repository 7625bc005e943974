/*
 * Rebuilds a SignOutRequest from a parcel holding up to three string fields, with ids 1, 2 and 3.
 * Fields may come in any order, and other ids are passed to a separate handler so the loop can go
 * on.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignOutRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop runs until the parcel position reaches this value.
        int end = SafeParcelReader.v(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, so a header of 0x00080002
            // selects case 2.
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.e(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.e(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.e(parcel, header);
                    break;
                default:
                    SafeParcelReader.u(parcel, header);
                    break;
            }
        }
        SafeParcelReader.i(parcel, end);
        // Any field that never appeared in the parcel is passed to the constructor as null.
        return new SignOutRequest(first, second, third);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SignOutRequest[size];
    }
}
