/*
 * Rebuilds a zzog from a Parcel. While dataPosition is below end, each header's number from
 * SafeParcelReader.v selects a field: field 1 is read with F into an int, fields 2 to 4 with p
 * into strings, and other numbers go to M. After u is called with end, the four values go to the
 * zzog constructor in field order.
 */
package mlkit.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzog;

public final class ModelSpecCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.N(in);
        // A field absent from the parcel stays 0 for the int and null for the strings; a repeated
        // number keeps its last value.
        int intValue = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.D(in);
            switch (SafeParcelReader.v(header)) {
                case 1:
                    intValue = SafeParcelReader.F(in, header);
                    break;
                case 2:
                    str = SafeParcelReader.p(in, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.p(in, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.p(in, header);
                    break;
                default:
                    SafeParcelReader.M(in, header);
                    break;
            }
        }
        SafeParcelReader.u(in, end);
        return new zzog(intValue, str, str2, str3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzog[size];
    }
}
