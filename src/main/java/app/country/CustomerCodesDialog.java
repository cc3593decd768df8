package app.country;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.crypto.CipherUtils;
import valrovo.db.BarcodeDatabaseHelper;
import valrovo.db.BarcodeEntry;

/**
 * Takes the encrypted customer codes that sign-in (VerifyLogin, SetPIN, ResetPIN) returns and keeps
 * them as the member's barcodes for the home screen, the same way the home screen stores the codes
 * of CustomerCodes.json: decrypted, unused ("0"), replacing the previous batch.
 */
public class CustomerCodesDialog {

    public CustomerCodesDialog(Context context, List<String> customerCodes) {
        List<BarcodeEntry> entries = new ArrayList<>();
        for (String encrypted : customerCodes) {
            BarcodeEntry entry = new BarcodeEntry();
            entry.setCode(CipherUtils.decrypt(encrypted));
            entry.setStatus("0");
            entries.add(entry);
        }
        if (!entries.isEmpty()) {
            BarcodeDatabaseHelper barcodeStore = new BarcodeDatabaseHelper(context);
            barcodeStore.resetTable();
            barcodeStore.insertBarcodes(entries);
        }
    }
}
