/*
 * Binds one ProductAlergion to a row made of an image and a title. setAllergen or setVariable
 * stores the model, sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the dirty bits under a lock, then pushes the model's image path and name into the views. Bit 0
 * marks a new allergen and bit 1, set by invalidateAll, forces a full pass, so either bit updates
 * both views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.tt.reciproci.order.menu.data.model.ProductAlergion;

import com.tt.reciproci.BR;
import app.viewmodel.ProductDetailViewModel;

public class AllergenBindingImpl extends AllergenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout container;

    @NonNull
    private final RPTextView title;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to the
     * full-rebind bit before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AllergenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns three slots: the ConstraintLayout root
        // at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AllergenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
        );
        // Views that carry bound expressions are located through their binding tags, and those
        // tags are cleared once each view is in its slot.
        this.image.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title = (RPTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views are filled even if setAllergen is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them, since bit 1 on its own already covers
            // everything executeBindings updates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false, so a caller can tell that this layout has
        // no such variable.
        if (BR.allergen == variableId) {
            setAllergen((com.tt.reciproci.order.menu.data.model.ProductAlergion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAllergen(@Nullable com.tt.reciproci.order.menu.data.model.ProductAlergion Allergen) {
        this.allergen = Allergen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.allergen);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock. A setAllergen that arrives while
            // the views are being updated therefore sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tt.reciproci.order.menu.data.model.ProductAlergion Allergen = this.allergen;
        java.lang.String allergenImgPath = null;
        java.lang.String allergenName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null allergen both strings stay null, and those nulls are still handed to
                // bindImage and setText below.
                if (Allergen != null) {
                    allergenImgPath = Allergen.getImgPath();
                    allergenName = Allergen.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 matches after either setAllergen (0x1) or invalidateAll (0x2). For example,
            // flags of 0x1 give 0x1 & 0x3 = 1, so both views update.
            ProductDetailViewModel.bindImage(this.image, allergenImgPath);
            TextViewBindingAdapter.setText(this.title, allergenName);
        }
    }
}
