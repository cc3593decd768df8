/*
 * Rebuilds a zzoe from a Parcel. createFromParcel loops while the parcel's dataPosition is below
 * end. For each field it reads a header and switches on the number SafeParcelReader.v gives for
 * it, keeping the value in one of seven locals. After the loop it calls u with the same end and
 * passes the locals to the zzoe constructor in field-number order. newArray supplies typed zzoe
 * arrays.
 */
package mlkit.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzob;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzog;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoj;

public final class DetectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.N(in);
        zzoi info = null;
        String str = null;
        String str2 = null;
        // Every local starts null, so a field missing from the parcel reaches the zzoe constructor
        // as null.
        zzoj[] entries = null;
        zzog[] specs = null;
        String[] stringArray = null;
        zzob[] items = null;

        // A field number seen twice overwrites the earlier value. The loop ends only once
        // dataPosition reaches end, so every branch, the default included, must consume its field.
        while(in.dataPosition() < end) {
            int header = SafeParcelReader.D(in);
            switch(SafeParcelReader.v(header)) {
                case 1:
                    info = SafeParcelReader.o(in, header, zzoi.CREATOR);
                    break;
                case 2:
                    str = SafeParcelReader.p(in, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.p(in, header);
                    break;
                case 4:
                    entries = SafeParcelReader.s(in, header, zzoj.CREATOR);
                    break;
                case 5:
                    specs = SafeParcelReader.s(in, header, zzog.CREATOR);
                    break;
                case 6:
                    stringArray = SafeParcelReader.q(in, header);
                    break;
                case 7:
                    items = SafeParcelReader.s(in, header, zzob.CREATOR);
                    break;
                default:
                    SafeParcelReader.M(in, header);
            }
        }

        SafeParcelReader.u(in, end);
        return new zzoe(info, str, str2, entries, specs, stringArray, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzoe[size];
    }
}
