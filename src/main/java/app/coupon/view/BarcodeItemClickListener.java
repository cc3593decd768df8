/*
 * Callback given to a barcode dialog that keeps a reference to that same dialog.
 */
package app.coupon.view;

import com.tt.reciproci.core.util.barcode.BarcodeDialog;

public final class BarcodeItemClickListener implements BarcodeDialog.ItemClickCallback {
	public final BarcodeDialog dialog;

	public BarcodeItemClickListener(BarcodeDialog dialog) {
		this.dialog = dialog;
	}
}
