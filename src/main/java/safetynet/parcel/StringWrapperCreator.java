/*
 * Decodes a zzf that holds one string, taken from field id 2 of a SafeParcel payload. Other ids
 * are skipped, and the header's payload end bounds the loop. The layout is the same as
 * StringPayloadCreator, but the result type differs.
 */
package safetynet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.zzf;

public final class StringWrapperCreator implements Parcelable.Creator<zzf> {

    @Override
    public final zzf createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent, so the zzf is then built with null.
        String value = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    value = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Unknown fields are stepped over by their declared length.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Confirms that reading ended at the payload end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzf(value);
    }

    @Override
    public final zzf[] newArray(int size) {
        return new zzf[size];
    }
}
