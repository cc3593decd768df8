/*
 * Rebuilds a HarmfulAppsData from a SafeParcel-encoded Parcel. It reads the object header to learn
 * where the payload ends, then loops over tagged fields up to that end and maps field ids 2, 3 and
 * 4 to the package name, the SHA-256 bytes and the category. Ids it does not know are skipped, so
 * extra fields from the writer do not break reading. newArray supplies typed arrays to the
 * Parcelable framework.
 */
package safetynet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.safetynet.HarmfulAppsData;

public final class HarmfulAppsDataCreator implements Parcelable.Creator<HarmfulAppsData> {

    @Override
    public final HarmfulAppsData createFromParcel(Parcel parcel) {
        // The value returned is the end position of this object's payload, and it bounds the field
        // loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String apkPackageName = null;
        byte[] apkSha256 = null;
        // Fields missing from the parcel keep these defaults: a null name and hash, and category
        // 0.
        int apkCategory = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    apkPackageName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    apkSha256 = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                case 4:
                    apkCategory = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Skips by the length stored in the field header, so the cursor stays aligned
                    // on the next field.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that the field reads stopped exactly at the payload end that the header declared.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new HarmfulAppsData(apkPackageName, apkSha256, apkCategory);
    }

    @Override
    public final HarmfulAppsData[] newArray(int size) {
        return new HarmfulAppsData[size];
    }
}
