/*
 * Holds two strings and writes them to an Android parcel as an object with numbered fields; the
 * StringPairCreator kept in CREATOR reads them back.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableAbstract;
import parcels.ParcelWriter;

public final class ParcelableStringPair extends ParcelableAbstract {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new StringPairCreator();
    public final String first;
    public final String second;

    public ParcelableStringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start is kept so that finishObjectHeader can record the object's total size
        // once both fields are written; ids 1 and 2 are what a reader matches on.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
