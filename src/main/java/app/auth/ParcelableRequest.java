/*
 * Parcelable pairing a request payload with a name. It writes field 1 (the payload) and field 2
 * (the name) inside an object header, and is read back through the CREATOR it exposes.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequest extends safeparcel.BaseParcelable {

    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableRequestCreator();
    public final model.RequestPayload payload;
    public final String name;

    public ParcelableRequest(model.RequestPayload payload, String name) {
        this.payload = payload;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishObjectHeader after every field is
        // written. Whatever reads the parcel back must use the same field ids, 1 and 2.
        int iBeginObjectHeader = writer.ParcelWriter.beginObjectHeader(parcel, 20293);
        writer.ParcelWriter.writeParcelable(parcel, 1, this.payload, flags);
        writer.ParcelWriter.writeString(parcel, 2, this.name);
        writer.ParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }
}
