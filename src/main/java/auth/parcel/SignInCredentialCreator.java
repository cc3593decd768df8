/*
 * Rebuilds a SignInCredential from a parcel by reading up to seven numbered fields inside the
 * object's bounds and passing them to the constructor by position. Fields 1 to 4, 6 and 7 are read
 * as strings and field 5 as a Uri.
 */
package auth.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.N(parcel);
      String str0 = null;
      String str1 = null;
      String str2 = null;
      String str3 = null;
      Uri uri = null;
      String str4 = null;
      String str5 = null;

      while (parcel.dataPosition() < end) {
         int i = SafeParcelReader.D(parcel);
         // Field ids map one to one onto constructor arguments: id 1 is the first argument, id 5
         // the Uri and id 7 the last. An id outside 1 to 7 goes to the default branch, and any
         // field that never appears stays null.
         switch (SafeParcelReader.v(i)) {
            case 1:
               str0 = SafeParcelReader.p(parcel, i);
               break;
            case 2:
               str1 = SafeParcelReader.p(parcel, i);
               break;
            case 3:
               str2 = SafeParcelReader.p(parcel, i);
               break;
            case 4:
               str3 = SafeParcelReader.p(parcel, i);
               break;
            case 5:
               uri = SafeParcelReader.o(parcel, i, Uri.CREATOR);
               break;
            case 6:
               str4 = SafeParcelReader.p(parcel, i);
               break;
            case 7:
               str5 = SafeParcelReader.p(parcel, i);
               break;
            default:
               SafeParcelReader.M(parcel, i);
         }
      }

      SafeParcelReader.u(parcel, end);
      return new SignInCredential(str0, str1, str2, str3, uri, str4, str5);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInCredential[size];
   }
}
