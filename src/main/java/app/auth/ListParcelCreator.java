/*
 * Rebuilds a ParsedList from a safe parcel by walking field headers up to the object's end. Field
 * 2 is read as a typed list of ListItem, and every other field is skipped.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // v is the parcel position where this object's data ends.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        // The list stays null when field 2 never appears, and ParsedList receives that null.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // the field id is held in the low 16 bits of the header
            if ((65535 & readInt) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // If field 2 occurs more than once, the last list read replaces the earlier ones.
                arrayList = SafeParcelReader.createTypedList(parcel, readInt, ListItem.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new ParsedList(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParsedList[i];
    }
}
