/*
 * Binds an AddressListViewModel to a card layout: five observable values on the model drive the
 * visibility, alpha and enabled state of three cards and two text views, and the model's onClick
 * handles taps on two of the cards. Setters and field-change callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Bits 0x1 to 0x10 belong to the registered
 * observables in local slot order 0 to 4, 0x20 to the view model, and 0x40 to a full invalidation,
 * which every mask tested in executeBindings includes.
 */
package app.databinding2;

import com.tt.reciproci.BR;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public class CardBannerBinding extends BaseCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings; slots 7 to 10 are found by id,
     * and views without an entry here are located by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout7, 7);
        sViewsWithIds.put(R.id.constraintLayout8, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.recyclerView10, 10);
    }

    // views
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final NestedScrollView scrollContainer;

    // click listener, created once and reused on every rebind
    private ClickHandler clickHandler;

    /**
     * Pending-change bits, read and written only under synchronized(this); the -1 start value is
     * replaced by 0x40 when the constructor ends with invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CardBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of binding slots, indexes 0 to 10 in the array handed to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CardBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable slots, matching registrations 0 to 4 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
              , (androidx.recyclerview.widget.RecyclerView) bindings[10]
              , (androidx.cardview.widget.CardView) bindings[4]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (android.widget.ImageView) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
              , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[3]
              , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
              , (com.tt.reciproci.core.util.uiwidget.RPTextView) bindings[6]
              , (android.view.View) bindings[9]
        );
          // Clears the tags that mapBindings used to locate these views.
          this.cardFirst.setTag(null);
          this.cardSecond.setTag(null);
          this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
          this.headerLayout = (android.widget.LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
          this.textTitle.setTag(null);
          this.textSubtitle.setTag(null);
          this.cardThird.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no model set yet, that pass applies the defaults:
        // visibility 0, alpha 0f, enabled false and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x40 alone is enough, because it is part of every mask
                // in executeBindings, so all reads and all view updates run.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // this layout does not declare it, and a value of the wrong type for that id fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.address.AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 progressVisibility, 1
        // contentVisibility, 2 alpha, 3 enabled, 4 listVisibility; unknown slots return false and
        // request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIndex(((ObservableInt) variable), fieldId);
            case 1 :
                return onChangeCount(((ObservableInt) variable), fieldId);
            case 2 :
                return onChangeAlpha(((ObservableFloat) variable), fieldId);
            case 3 :
                return onChangeEnabled(((ObservableBoolean) variable), fieldId);
            case 4 :
                return onChangeVisibility(((ObservableInt) variable), fieldId);
        }
        return false;
    }

    private boolean onChangeIndex(ObservableInt ObservableInt, int fieldId) {
        // Only the catch-all id marks the value dirty. Bit 0x1 falls only in the 0x61 mask, so
        // progressVisibility is re-read and only textSubtitle changes.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt ObservableInt, int fieldId) {
        // Bit 0x2 falls only in the 0x62 mask: contentVisibility is re-read and only cardFirst's
        // visibility is updated.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlpha(ObservableFloat ObservableFloat, int fieldId) {
        // Bit 0x4 falls only in the 0x64 mask, refreshing the alpha of cardSecond and cardThird.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean ObservableBoolean, int fieldId) {
        // Bit 0x8 falls only in the 0x68 mask, so enabled is re-read and applied to cardSecond and
        // cardThird.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt ObservableInt, int fieldId) {
        // Bit 0x10 falls only in the 0x70 mask, so listVisibility is re-read and applied to
        // textTitle.
        if (fieldId == com.tt.reciproci.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.address.AddressListViewModel ViewModel) {
        // Bit 0x20 is in every inner mask, so a new model re-reads all five observables, moves
        // each registration to the new model's fields and rebinds the click handler; a null model
        // makes every read fall back to its default.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.tt.reciproci.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting inside one lock means changes that arrive during the bind set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;
        CardBannerBinding.ClickHandler clickHandlerBind1 = null;
        app.address.AddressListViewModel viewModel = this.viewModel;
        int viewModelProgressVisibilityGet = 0;
        int viewModelContentVisibilityGet = 0;
        int viewModelListVisibilityGet = 0;
        androidx.databinding.ObservableFloat viewModelAlpha = null;
        androidx.databinding.ObservableInt viewModelContentVisibility = null;
        androidx.databinding.ObservableInt viewModelListVisibility = null;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        float viewModelAlphaGet = 0f;
        CardBannerBinding.ClickHandler clickHandler = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = ((viewModel != null) ? viewModel.getProgressVisibility() : null);
                        // Registering under slot 0 moves the listener to this ObservableInt; a
                        // later change comes back through onFieldChange case 0.
                        updateRegistration(0, viewModelProgressVisibility);

                        if (viewModelProgressVisibility != null) {
                            // read viewModel.progressVisibility.get()
                            viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        // read viewModel.contentVisibility
                        viewModelContentVisibility = ((viewModel != null) ? viewModel.getContentVisibility() : null);
                        updateRegistration(1, viewModelContentVisibility);

                        if (viewModelContentVisibility != null) {
                            // read viewModel.contentVisibility.get()
                            viewModelContentVisibilityGet = viewModelContentVisibility.get();
                        }
                }
                // Example: an alpha change sets 0x4; 0x4 & 0x64 is nonzero, but 0x4 & 0x61 is
                // zero, so progressVisibility is not re-read and textSubtitle is left alone.
                if ((dirtyFlags & 0x64L) != 0) {

                        // read viewModel.alpha
                        viewModelAlpha = ((viewModel != null) ? viewModel.getAlpha() : null);
                        updateRegistration(2, viewModelAlpha);

                        if (viewModelAlpha != null) {
                            // read viewModel.alpha.get()
                            viewModelAlphaGet = viewModelAlpha.get();
                        }
                }
                // Runs on a new model or a full invalidation; with a null model clickHandlerBind1
                // stays null, so both cards lose their listener below.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // reuse the cached click handler, creating it on first use
                                clickHandler = (this.clickHandler == null) ? (this.clickHandler = new ClickHandler()) : this.clickHandler;
                            // read clickHandler.bind(viewModel)
                                clickHandlerBind1 = clickHandler.bind(viewModel);
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        // read viewModel.enabled
                        viewModelEnabled = ((viewModel != null) ? viewModel.getEnabled() : null);
                        updateRegistration(3, viewModelEnabled);

                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabledGet = viewModelEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        // read viewModel.listVisibility
                        viewModelListVisibility = ((viewModel != null) ? viewModel.getListVisibility() : null);
                        updateRegistration(4, viewModelListVisibility);

                        if (viewModelListVisibility != null) {
                            // read viewModel.listVisibility.get()
                            viewModelListVisibilityGet = viewModelListVisibility.get();
                        }
                }
        }

        // The visibility ints come straight from the model and are passed to setVisibility
        // unchanged.
        if ((dirtyFlags & 0x62L) != 0) {

            this.cardFirst.setVisibility(viewModelContentVisibilityGet);
        }
        // alpha is only applied from API level 11 on
        if ((dirtyFlags & 0x64L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

            this.cardSecond.setAlpha(viewModelAlphaGet);
            this.cardThird.setAlpha(viewModelAlphaGet);
        }
        // cardSecond and cardThird always share one enabled flag, one alpha and one listener.
        if ((dirtyFlags & 0x68L) != 0) {

            this.cardSecond.setEnabled(viewModelEnabledGet);
            this.cardThird.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.cardSecond.setOnClickListener(clickHandlerBind1);
            this.cardThird.setOnClickListener(clickHandlerBind1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.textTitle.setVisibility(viewModelListVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.textSubtitle.setVisibility(viewModelProgressVisibilityGet);
        }
    }

    public static class ClickHandler implements android.view.View.OnClickListener{
        private app.address.AddressListViewModel viewModel;
        /**
         * Returns itself, or null for a null model so the view is left with no listener.
         */
        public ClickHandler bind(app.address.AddressListViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model bound most recently.
            this.viewModel.onClick(arg0); }
    }
}
