/*
 * Rebuilds a zzof from a Parcel whose fields 1 to 14 are all read with SafeParcelReader.p into
 * fourteen String locals. The loop runs while dataPosition is below end and takes each field's
 * header, switching on the number v gives for it. Numbers outside 1 to 14 are passed to M with the
 * header. After the loop, u is called with the same end, and the locals go to the zzof constructor
 * in field-number order.
 */
package mlkit.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzof;

public final class TextRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.N(in);
        // Every local starts null, so a field absent from the parcel reaches zzof as null; str
        // holds field 1 and each strN holds field N.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        // A repeated field number keeps only its last value. The loop ends only when dataPosition
        // reaches end, so each branch must consume its field.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.D(in);
            switch (SafeParcelReader.v(header)) {
                case 1:
                    str = SafeParcelReader.p(in, header);
                    break;
                case 2:
                    str2 = SafeParcelReader.p(in, header);
                    break;
                case 3:
                    str3 = SafeParcelReader.p(in, header);
                    break;
                case 4:
                    str4 = SafeParcelReader.p(in, header);
                    break;
                case 5:
                    str5 = SafeParcelReader.p(in, header);
                    break;
                case 6:
                    str6 = SafeParcelReader.p(in, header);
                    break;
                case 7:
                    str7 = SafeParcelReader.p(in, header);
                    break;
                case 8:
                    str8 = SafeParcelReader.p(in, header);
                    break;
                case 9:
                    str9 = SafeParcelReader.p(in, header);
                    break;
                case 10:
                    str10 = SafeParcelReader.p(in, header);
                    break;
                case 11:
                    str11 = SafeParcelReader.p(in, header);
                    break;
                case 12:
                    str12 = SafeParcelReader.p(in, header);
                    break;
                case 13:
                    str13 = SafeParcelReader.p(in, header);
                    break;
                case 14:
                    str14 = SafeParcelReader.p(in, header);
                    break;
                default:
                    SafeParcelReader.M(in, header);
                    break;
            }
        }
        SafeParcelReader.u(in, end);
        // Argument order is field order, so adding a field means changing both the case numbers
        // and this call.
        return new zzof(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzof[size];
    }
}
