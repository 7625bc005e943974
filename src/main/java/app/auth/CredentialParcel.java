/*
 * Immutable parcelable bundle of a mode string, phone-number credentials and a password string.
 * writeToParcel lays them out as one header-framed block with numbered fields, and the static
 * CREATOR rebuilds instances from parcels.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableAbstract;
import app.parcel.ParcelWriter;
import app.phone.PhoneNumberInfo;

public final class CredentialParcel extends ParcelableAbstract {

    /**
     * The argument order (credentials, mode, password) differs from the field write order (tag,
     * credentials, token).
     */
    public CredentialParcel(PhoneNumberInfo phoneCredentials, String mode, String password) {
        token = password;
        this.tag = mode;
        this.credentials = phoneCredentials;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to endHeader, which closes the block after fields 1
        // to 3 are written.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.tag);
        ParcelWriter.writeParcelable(parcel, 2, this.credentials, i);
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.endHeader(parcel, header);
    }

    public static final Parcelable.Creator<CredentialParcel> CREATOR = new CredentialParcelCreator();
    public final String tag;
    public final PhoneNumberInfo credentials;
    public final String token;

}
