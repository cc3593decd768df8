/*
 * Decodes a zzh from a SafeParcel Parcel. Within the bounds set by the object header it reads
 * field 2 as an int and field 3 as a boolean, skips any other id, and then checks that reading
 * ended at the payload end.
 */
package safetynet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.zzh;

public final class IntBooleanCreator implements Parcelable.Creator<zzh> {

    @Override
    public final zzh createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int apkCategory = 0;
        // The defaults of 0 and false stand when a field is not in the parcel.
        boolean flag = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    apkCategory = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Skipping by the length declared in the header keeps the loop aligned when
                    // the writer sends ids this reader does not handle.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Confirms that the cursor sits exactly at the declared end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzh(apkCategory, flag);
    }

    @Override
    public final zzh[] newArray(int size) {
        return new zzh[size];
    }
}
