/*
 * Rebuilds a zag from a safe-parcelable parcel. validateObjectHeader gives the end position, and
 * the loop reads field headers until that point, turning field 1 into a string list and field 2
 * into a string. ensureAtEnd checks that reading stopped exactly at that end before the object is
 * built. Fields absent from the parcel stay null.
 */
package app.signin.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                arrayList = SafeParcelReader.createStringList(parcel, header);
            } else if (fieldId != 2) {
                // Field ids other than 1 and 2 are skipped and not kept.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zag(arrayList, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zag[size];
    }
}
