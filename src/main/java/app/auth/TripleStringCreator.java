/*
 * Rebuilds a DeleteAccountRequest from a parcel by reading three optional string fields by id and
 * skipping any other field.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripleStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DeleteAccountRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String third = null;
        String second = null;
        // Each field header is one int whose low 16 bits give the id: a header of 0x00100002
        // yields id 2 and fills second. Fields that never appear stay null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, readInt);
            } else if (fieldId == 2) {
                second = SafeParcelReader.createString(parcel, readInt);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                third = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Fails if reading stopped anywhere other than the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeleteAccountRequest(first, second, third);
    }
}
