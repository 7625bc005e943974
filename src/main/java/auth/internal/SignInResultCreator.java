/*
 * Rebuilds a SignInResult from a SafeParcel by reading the object's end position and then walking
 * the field headers until that position. Field numbers 1 to 12 each select a reader: a nested
 * parcelable through its CREATOR, a string, a string list, a list of MultiFactorInfo, a nullable
 * Boolean or a plain boolean. Unknown fields are skipped, and the collected values go positionally
 * to the SignInResult constructor.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import app.auth.wd_2;
import w7.z_2;

public final class SignInResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.v(parcel);
      wd_2 response = null;
      MultiFactorInfo progressiveEnrollmentSignInInfo = null;
      String firstTokenUpper = null;
      String secondTokenUpper = null;
      ArrayList<MultiFactorInfo> multiFactorInfoList = null;
      ArrayList<String> missingValuesStrings = null;
      String returnedUser = null;
      Boolean isNeedIntentFilterVerification = null;
      TimeRange timeRange = null;
      // This is the only primitive, so it stays false when field 10 is absent, while every other
      // value stays null.
      boolean isAnalyticsCollectionEnabled = false;
      z_2 secondStep = null;
      ProviderInfoList identityResult = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast keeps the low 16 bits of the header as the field number.
         switch ((char)header) {
            case 1:
               response = SafeParcelReader.d(parcel, header, wd_2.CREATOR);
               break;
            case 2:
               progressiveEnrollmentSignInInfo = SafeParcelReader.d(parcel, header, MultiFactorInfo.CREATOR);
               break;
            case 3:
               firstTokenUpper = SafeParcelReader.e(parcel, header);
               break;
            case 4:
               secondTokenUpper = SafeParcelReader.e(parcel, header);
               break;
            case 5:
               multiFactorInfoList = SafeParcelReader.h(parcel, header, MultiFactorInfo.CREATOR);
               break;
            case 6:
               // f reads field 6 as a list of strings rather than a single string.
               missingValuesStrings = SafeParcelReader.f(parcel, header);
               break;
            case 7:
               returnedUser = SafeParcelReader.e(parcel, header);
               break;
            case 8:
               // k returns a Boolean object, so a missing field 8 stays null, unlike field 10.
               isNeedIntentFilterVerification = SafeParcelReader.k(parcel, header);
               break;
            case 9:
               timeRange = SafeParcelReader.d(parcel, header, TimeRange.CREATOR);
               break;
            case 10:
               isAnalyticsCollectionEnabled = SafeParcelReader.j(parcel, header);
               break;
            case 11:
               secondStep = SafeParcelReader.d(parcel, header, z_2.CREATOR);
               break;
            case 12:
               identityResult = SafeParcelReader.d(parcel, header, ProviderInfoList.CREATOR);
               break;
            default:
               // Skipped fields leave every variable unchanged and move the position on, so the
               // loop still ends at end.
               SafeParcelReader.u(parcel, header);
         }
      }

      SafeParcelReader.i(parcel, end);
      // Arguments go in field-number order from 1 to 12, so any change to SignInResult's
      // parameters must keep this call in step.
      return new SignInResult(response, progressiveEnrollmentSignInInfo, firstTokenUpper, secondTokenUpper, multiFactorInfoList, missingValuesStrings, returnedUser, isNeedIntentFilterVerification, timeRange, isAnalyticsCollectionEnabled, secondStep, identityResult);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInResult[size];
   }
}
