/*
 * Rebuilds a SignInWithCredentialRequest from a parcel by reading field headers in a loop. Field 1
 * becomes the first string and field 2 the second. Headers with any other id are passed to the
 * reader's other call.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id; a repeated id
            // overwrites the earlier value.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.e(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.u(parcel, header);
            } else {
                second = SafeParcelReader.e(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        // A field that never appeared is still null here and is passed to the constructor as null.
        return new SignInWithCredentialRequest(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInWithCredentialRequest[i];
    }
}
