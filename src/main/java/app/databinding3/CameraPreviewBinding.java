/*
 * Binds the camera preview layout: five views are found by id into fixed slots and passed, with
 * the root ConstraintLayout kept here, to BaseBinding. It holds no variables or observable fields,
 * so its dirty flag only records whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvilor.clubapparel.R;


public class CameraPreviewBinding extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot that mapBindings fills for that view id; the private constructor
        // reads the same slots.
        sViewsWithIds.put(R.id.cameraImage, 1);
        sViewsWithIds.put(R.id.cameraText, 2);
        sViewsWithIds.put(R.id.cameraOverlay, 3);
        sViewsWithIds.put(R.id.previewView, 4);
        sViewsWithIds.put(R.id.cameraIcon, 5);
    }

    /**
     * Starts as -1 so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public CameraPreviewBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six slots: the root at 0 plus the five mapped views.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private CameraPreviewBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order differs from argument order: text 2, image 1, preview 4, icon 5, overlay 3.
        super(component, view, 0, (TextView) bindings[2], (ImageView) bindings[1], (PreviewView) bindings[4], (ImageView) bindings[5], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the view to this binding, and invalidateAll schedules the first binding
        // pass.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }
}
