/*
 * Rebuilds a zzc from a parcel by reading fields in a loop until the parcel's data position
 * reaches startPosition. It then passes the three collected values to the constructor. As a
 * Parcelable.Creator it also allocates typed arrays on request.
 */
package app.clearcut.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Safe parcelable creator for class {@link com.google.android.gms.clearcut.zzc}
 */
public final class LogEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int startPosition = SafeParcelReader.N(parcel);
        // These defaults stand when an id never appears: false for field 1 and 0 for fields 2 and
        // 3.
        boolean clearCached = false;
        long sinceEpochMillis = 0;
        long uploadRequestedMillis = 0;
        while (parcel.dataPosition() < startPosition) {
            int header = SafeParcelReader.D(parcel);
            int bytes;
            // Dispatch is by field id, so fields may arrive in any order, and a repeated id
            // overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    bytes = header;
                    clearCached = SafeParcelReader.w(parcel, bytes);
                    break;
                case 2:
                    bytes = header;
                    sinceEpochMillis = SafeParcelReader.I(parcel, bytes);
                    break;
                case 3:
                    bytes = header;
                    uploadRequestedMillis = SafeParcelReader.I(parcel, bytes);
                    break;
                default:
                    // Ids other than 1, 2 and 3 are handed to SafeParcelReader.M together with
                    // their header, leaving the three values unchanged.
                    SafeParcelReader.M(parcel, header);
                    break;
            }
        }
        SafeParcelReader.u(parcel, startPosition);
        // Field 3 is passed before field 2
        return new zzc(clearCached, uploadRequestedMillis, sinceEpochMillis);
    }

    @Override
    public final Object[] newArray(int size) {
        // The new array holds only nulls, and a negative size throws NegativeArraySizeException.
        return new zzc[size];
    }
}
