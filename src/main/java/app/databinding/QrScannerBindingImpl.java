/*
 * Builds the QR scanner binding from an inflated ConstraintLayout root. The static table gives
 * each of 13 view ids a slot, the public constructor asks mapBindings for 14 slots (the root plus
 * the ids), and the private constructor casts each slot into its typed field. The layout declares
 * no expressions or variables, so the dirty flag only marks a pending rebind: invalidateAll sets
 * it to 1 and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QrScannerBindingImpl extends QrScannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow view order in the layout, for example backImage 1, preview 5 and
        // offline_image 13. The private constructor depends on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.backImage, 1);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.scanQrCode, 2);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.view, 3);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.main_container, 4);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.preview, 5);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.scanQrTv, 6);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.scanner_view, 7);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.progress_indicator, 8);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.scanner_outlines, 9);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.scan_qr_text, 10);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.rl_offline_data_empty, 11);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.txt_vw_offline_empty_data, 12);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.offline_image, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QrScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QrScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order. mainContainer comes from slot 4,
        // offlineImage from slot 13 cast to GlideGifUtil, and the plain View field named view from
        // slot 3. Any cast that does not match the inflated view's class throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lanvilor.clubapparel.core.util.glide.GlideGifUtil) bindings[13]
            , (androidx.camera.view.PreviewView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The rebind is queued only after all fields and tags are set, so the first rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only clears the dirty flag; no view is updated here because nothing in the layout is
     * bound to data.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
	// dirty flag
    private long mDirtyFlags = -1L;
}
