/*
 * Decodes a zzd from a SafeParcel Parcel. The header gives the payload end, and each tagged field
 * before it is sent by id to a reader: id 2 to a long, 3 to a typed array of HarmfulAppsData, 4 to
 * an int and 5 to a boolean. Array elements are built through HarmfulAppsData.CREATOR, so this
 * creator relies on that one's field layout. Unknown ids are skipped.
 */
package safetynet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.zzd;

public final class HarmfulAppsResultCreator implements Parcelable.Creator<zzd> {

    @Override
    public final zzd createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0;
        HarmfulAppsData[] harmfulAppsDataArr = null;
        int evaluationType = 0;
        // A field missing from the parcel leaves its default: 0, null, 0 or false.
        boolean flag = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    longValue = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    // Each element is decoded by HarmfulAppsData.CREATOR, so nested objects follow
                    // the same header-and-field scheme.
                    harmfulAppsDataArr = SafeParcelReader.createTypedArray(parcel, readHeader, HarmfulAppsData.CREATOR);
                    break;
                case 4:
                    evaluationType = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Confirms that the reads ended exactly at the payload end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzd(longValue, harmfulAppsDataArr, evaluationType, flag);
    }

    @Override
    public final zzd[] newArray(int size) {
        return new zzd[size];
    }
}
