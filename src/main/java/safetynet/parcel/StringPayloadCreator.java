/*
 * Decodes a zza that holds one string, taken from field id 2 of a SafeParcel payload. Other ids
 * are skipped, and the payload end from the header bounds the loop. The field layout matches
 * StringWrapperCreator, but this creator builds a different type.
 */
package safetynet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.zza;

public final class StringPayloadCreator implements Parcelable.Creator<zza> {

    @Override
    public final zza createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent, so the zza is then built with null.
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
        return new zza(value);
    }

    @Override
    public final zza[] newArray(int size) {
        return new zza[size];
    }
}
