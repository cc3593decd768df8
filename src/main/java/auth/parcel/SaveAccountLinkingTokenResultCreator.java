/*
 * Rebuilds a SaveAccountLinkingTokenResult from a parcel. It walks the field headers inside the
 * object's bounds, reads field 1 as a PendingIntent, skips every other id, and passes that intent,
 * possibly null, to the constructor.
 */
package auth.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SaveAccountLinkingTokenResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      PendingIntent intent = null;

      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 1) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            // If field 1 appears more than once, each read replaces the one before, so the last
            // occurrence wins.
            intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SaveAccountLinkingTokenResult(intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SaveAccountLinkingTokenResult[size];
   }
}
