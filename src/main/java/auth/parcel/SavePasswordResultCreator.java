/*
 * Rebuilds a SavePasswordResult from a parcel. It walks each field header inside the object's
 * bounds, reads field 1 as a PendingIntent and skips every other field id.
 */
package auth.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Stays null without a header whose field id is 1; SavePasswordResult then gets a null
      // PendingIntent.
      PendingIntent intent = null;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 1) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
         }
      }

      // This check fails when the loop stopped past end, which happens if the last field's stated
      // size overruns the object, or when reading stopped short of it.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SavePasswordResult(intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SavePasswordResult[size];
   }
}
