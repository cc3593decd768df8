/*
 * Holds the views of a saved-cards layout plus three copies of an included shimmer_saved_cards
 * layout, with no variables or observed fields of its own. Its only work is passing invalidation,
 * pending checks and binding passes on to the three included bindings. The id-only views in slots
 * 5 to 18 are cast and handed to the HomeBinding2 superclass.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.others.GlideGifUtil;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class SavedCardsBinding extends HomeBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 19 slots, matching mapBindings. The view in slot 1 includes shimmer_saved_cards three
        // times, with the bindings stored in slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"shimmer_saved_cards", "shimmer_saved_cards", "shimmer_saved_cards"}, new int[]{2, 3, 4}, new int[]{R.layout.shimmer_saved_cards, R.layout.shimmer_saved_cards, R.layout.shimmer_saved_cards});
        // Views with ids but no expressions take slots 5 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.savedCardsToolbar, 5);
        sViewsWithIds.put(R.id.savedCardsHeader, 6);
        sViewsWithIds.put(R.id.savedCardsImage, 7);
        sViewsWithIds.put(R.id.savedCardsTitle, 8);
        sViewsWithIds.put(R.id.savedCardsSubtitle, 9);
        sViewsWithIds.put(R.id.savedCardsMessage, 10);
        sViewsWithIds.put(R.id.savedCardsList, 11);
        sViewsWithIds.put(R.id.savedCardsHint, 12);
        sViewsWithIds.put(R.id.savedCardsShimmer, 13);
        sViewsWithIds.put(R.id.savedCardsContent, 14);
        sViewsWithIds.put(R.id.savedCardsAction, 15);
        sViewsWithIds.put(R.id.savedCardsFooter, 16);
        sViewsWithIds.put(R.id.savedCardsNote, 17);
        sViewsWithIds.put(R.id.savedCardsLoader, 18);
    }

    @NonNull
    private final ConstraintLayout rootLayout2;
    @NonNull
    private final LinearLayout contentLayout2;
    /**
     * Bindings of the three included placeholder layouts, taken from slots 2, 3 and 4 in the
     * constructor.
     */
    @Nullable
    private final ShimmerSavedCardsBinding2 shimmerCardsFirst;
    @Nullable
    private final ShimmerSavedCardsBinding2 shimmerCardsSecond;
    @Nullable
    private final ShimmerSavedCardsBinding2 shimmerCardsThird;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll sets
     * 0x1, its only bit.
     */
    private long mDirtyFlags = -1L;

    public SavedCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any shimmer child with pending work makes this whole binding pending.
        if (this.shimmerCardsFirst.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCardsSecond.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCardsThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No expression reads 0x1. It only marks a pass as pending, while each child is
            // invalidated through its own flags.
            mDirtyFlags = 0x1L;
        }
        this.shimmerCardsFirst.invalidateAll();
        this.shimmerCardsSecond.invalidateAll();
        this.shimmerCardsThird.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed slots, so no field id is registered here and every
        // call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing of its own to bind: it clears the flags and runs each shimmer child in turn.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.shimmerCardsFirst);
        ViewDataBinding.executeBindingsOn(this.shimmerCardsSecond);
        ViewDataBinding.executeBindingsOn(this.shimmerCardsThird);
    }

    private SavedCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. The id-only views in slots 5 to 18 are cast in the order the
        // superclass constructor takes them.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[14]
                , (RPTextView) bindings[15]
                , (ImageView) bindings[7]
                , (TextView) bindings[10]
                , (ShimmerFrameLayout) bindings[13]
                , (GlideGifUtil) bindings[18]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[11]
                , (Toolbar) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
        );
        // The root and the slot 1 container are kept in this class and untagged. The shimmer
        // children are registered as contained so the invalidateAll below can cascade to them.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        this.shimmerCardsFirst = (ShimmerSavedCardsBinding2) bindings[2];
        setContainedBinding(this.shimmerCardsFirst);
        this.shimmerCardsSecond = (ShimmerSavedCardsBinding2) bindings[3];
        setContainedBinding(this.shimmerCardsSecond);
        this.shimmerCardsThird = (ShimmerSavedCardsBinding2) bindings[4];
        setContainedBinding(this.shimmerCardsThird);
        setRootTag(root);
        invalidateAll();
    }
}
