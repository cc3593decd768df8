/*
 * Parcelable.Creator that rebuilds a zzn holding two strings from a parcel. newArray makes typed
 * zzn arrays.
 */
package mlkit.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.N(parcel);
        String str = null;
        String str2 = null;
        // Reads fields until the data position reaches the bound returned by SafeParcelReader.N.
        // Field id 2 sets the first string, id 3 sets the second, and any other id goes to
        // SafeParcelReader.M. A string that never appears stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.D(parcel);
            int fieldId = SafeParcelReader.v(header);
            if (fieldId == 2) {
                str = SafeParcelReader.p(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.M(parcel, header);
            } else {
                str2 = SafeParcelReader.p(parcel, header);
            }
        }
        SafeParcelReader.u(parcel, end);
        return new zzn(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzn[i];
    }
}
