/*
 * Rebuilds a SignInPassword from a parcel. It walks each field header inside the object's bounds,
 * reads fields 1 and 2 as strings and skips every other id.
 */
package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String id = null;
      String password = null;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         // Field 1 becomes the first constructor argument and field 2 the second. The order the
         // fields arrive in does not matter, a repeated id keeps its last value, and a missing one
         // stays null.
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               id = SafeParcelReader.createString(parcel, header);
               break;
            case 2:
               password = SafeParcelReader.createString(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SignInPassword(id, password);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInPassword[size];
   }
}
