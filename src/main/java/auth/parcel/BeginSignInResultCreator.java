/*
 * Rebuilds a BeginSignInResult from a parcel in the safe-parcel layout. It reads the object header
 * to learn where the object ends, then walks each field header up to that point. It keeps the
 * PendingIntent stored as field 1, skips every other field, and passes that intent, or null when
 * none was found, to the result.
 */
package auth.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      PendingIntent intent = null;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 1) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new BeginSignInResult(intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BeginSignInResult[size];
   }
}
