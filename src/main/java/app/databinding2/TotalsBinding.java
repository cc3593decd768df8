/*
 * Binds the views of a receipt screen to a ReceiptViewModel and to three RecyclerView adapters.
 * Values flow out to the views, and for ten text views edits also flow back. Each of the 26
 * LiveData values read from the view model owns an observer slot n and the dirty bit 1<<n. The
 * four setters own bits 26, 28, 29 and 30, and invalidateAll sets bit 31. Setters and LiveData
 * callbacks only set bits and ask for a rebind; executeBindings later takes the bits, re-reads
 * just the flagged values and pushes them to the views, while the inverse listeners carry edits
 * back into the matching MutableLiveData. Slot numbers must agree across
 * updateLiveDataRegistration, onFieldChange and the bit masks.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EarnedStampsAdapter;
import app.adapter.EarnedStampsRecyclerAdapter;
import app.adapter.ReorderLineItemAdapter;
import app.order.detail.ReceiptViewModel;
import com.tt.reciproci.BR;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

/**
 * The view fields and variable fields used here, such as pointsText, itemsAdapter and viewModel,
 * belong to GeneratedViewDataBinding, which receives the views through the super call. This class
 * keeps the dirty bits, the root layout and the ten listeners.
 */
public class TotalsBinding extends GeneratedViewDataBinding {

    /**
     * Inverse binding for pointsNoteText. When that view's text changes, the new string is written
     * into the view model's pointsNote LiveData. executeBindings attaches it only on a full
     * rebind, when bit 31 is set.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the view's current CharSequence into a String, because the
            // target LiveData holds Strings.
            String text = TextViewBindingAdapter.getTextString(pointsNoteText);
            // The view model is read when the change fires rather than captured when the listener
            // is built. Because of this, the listener keeps working after setViewModel swaps the
            // view model, and the watcher never has to be reattached.
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            // With no view model set, the edit is dropped and nothing is kept for later.
            if (viewmodel != null) {
                MutableLiveData<String> pointsNote = viewmodel.getPointsNote();
                // If the view model hands back no LiveData for this value, the edit is also
                // dropped instead of throwing.
                if (pointsNote != null) {
                    // LiveData.setValue must run on the main thread, which holds because text
                    // watchers fire there. Setting the value notifies this binding through slot
                    // 23, so the next executeBindings pass sets the same text back on
                    // pointsNoteText.
                    pointsNote.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for pointsText, writing into points, which is observed as slot 5.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(pointsText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> points = viewmodel.getPoints();
                if (points != null) {
                    points.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for pointsLabelText, writing into pointsLabel, which is observed as slot 22.
     */
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(pointsLabelText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> pointsLabel = viewmodel.getPointsLabel();
                if (pointsLabel != null) {
                    pointsLabel.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for pointsTitleText, writing into pointsTitle, which is observed as slot 14.
     */
    private InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(pointsTitleText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> pointsTitle = viewmodel.getPointsTitle();
                if (pointsTitle != null) {
                    pointsTitle.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for headerTitleText, writing into headerTitle, which is observed as slot 25.
     */
    private InverseBindingListener fifthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(headerTitleText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> headerTitle = viewmodel.getHeaderTitle();
                if (headerTitle != null) {
                    headerTitle.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for headerSubtitleText, writing into headerSubtitle, which is observed as slot
     * 21.
     */
    private InverseBindingListener sixthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(headerSubtitleText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> headerSubtitle = viewmodel.getHeaderSubtitle();
                if (headerSubtitle != null) {
                    headerSubtitle.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for discountAmountText, writing into discountAmount (slot 19). The view's
     * visibility is bound as well, from slot 24, but only its text flows back.
     */
    private InverseBindingListener seventhTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(discountAmountText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> discountAmount = viewmodel.getDiscountAmount();
                if (discountAmount != null) {
                    discountAmount.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for footerText, writing into the LiveData from getFooterText, which is observed
     * as slot 18.
     */
    private InverseBindingListener eighthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(footerText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> footer = viewmodel.getFooterText();
                if (footer != null) {
                    footer.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for taxAmountText, writing into taxAmount, which is observed as slot 2.
     */
    private InverseBindingListener ninthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(taxAmountText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> taxAmount = viewmodel.getTaxAmount();
                if (taxAmount != null) {
                    taxAmount.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for totalAmountText, writing into totalAmount (slot 0). The other text views
     * that executeBindings fills, such as chargeAmountText, baseEarnPointsText and brandTitleText,
     * have no inverse listener, so edits to them never reach the view model.
     */
    private InverseBindingListener tenthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(totalAmountText);
            ReceiptViewModel viewmodel = TotalsBinding.this.viewModel;
            if (viewmodel != null) {
                MutableLiveData<String> totalAmount = viewmodel.getTotalAmount();
                if (totalAmount != null) {
                    totalAmount.setValue(text);
                }
            }
        }
    };
    /**
     * Null tells mapBindings that this layout has no included layouts that need bindings of their
     * own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives mapBindings a position in the bindings array for views that are found by id rather
     * than by binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Indexes 28 to 47 belong to views located by id; the lower indexes come from layout tags.
        // Each index must match the position read in the constructor, e.g. R.id.backIcon at 29
        // is the ImageView cast from bindings[29].
        viewIdToIndex.put(R.id.toolbar, 28);
        viewIdToIndex.put(R.id.backIcon, 29);
        viewIdToIndex.put(R.id.toolbarTitle, 30);
        viewIdToIndex.put(R.id.toolbarDivider, 31);
        viewIdToIndex.put(R.id.receiptHeading, 32);
        viewIdToIndex.put(R.id.summaryDivider, 33);
        viewIdToIndex.put(R.id.pointsHeading, 34);
        viewIdToIndex.put(R.id.pointsSubheading, 35);
        viewIdToIndex.put(R.id.pointsDivider, 36);
        viewIdToIndex.put(R.id.brandHeading, 37);
        viewIdToIndex.put(R.id.brandSubheading, 38);
        viewIdToIndex.put(R.id.brandDivider, 39);
        viewIdToIndex.put(R.id.summaryHeading, 40);
        viewIdToIndex.put(R.id.bottomDivider, 41);
        viewIdToIndex.put(R.id.itemsDivider, 42);
        viewIdToIndex.put(R.id.totalsHeading, 43);
        viewIdToIndex.put(R.id.itemsHeading, 44);
        // The two guidelines at 45 and 47 and contentLayout at 46 are cast to Guideline and
        // ConstraintLayout in the constructor, so these ids must name views of exactly those
        // types.
        viewIdToIndex.put(R.id.startGuideline, 45);
        viewIdToIndex.put(R.id.contentLayout, 46);
        viewIdToIndex.put(R.id.endGuideline, 47);
    }

    /**
     * Root of the layout, taken from index 0 of the bindings array. It is not among the super
     * arguments, so this class holds it itself.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // One bit per observed LiveData and per variable; the top bit requests a full rebind.
    private long dirtyFlags = -1L;

    /**
     * Entry point for inflating code. mapBindings walks the view tree under root and fills a
     * 48-element array, indexes 0 to 47, using binding tags for the low indexes and viewIdToIndex
     * for the rest.
     */
    public TotalsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, includes, viewIdToIndex));
    }

    /**
     * Casts each array entry to its view type and passes them in the order of the super
     * constructor's parameters. A wrong index or type throws ClassCastException here, at inflation
     * time, not later during binding.
     */
    private TotalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 26 is the number of LiveData observer slots. It matches cases 0 to 25 in onFieldChange
        // and the indexes given to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 26
                , (ImageView) bindings[29]
                , (RPTextView) bindings[16]
                , (RPTextView) bindings[15]
                , (ConstraintLayout) bindings[46]
                , (RPTextView) bindings[27]
                , (RPTextView) bindings[26]
                , (RPTextView) bindings[25]
                , (RPTextView) bindings[24]
                , (RPTextView) bindings[14]
                , (RPTextView) bindings[38]
                , (RPTextView) bindings[37]
                , (RPTextView) bindings[13]
                , (View) bindings[9]
                , (View) bindings[33]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[18]
                , (View) bindings[36]
                , (RPTextView) bindings[12]
                , (RPTextView) bindings[35]
                , (Guideline) bindings[45]
                , (Guideline) bindings[47]
                , (View) bindings[39]
                , (RPTextView) bindings[11]
                , (RPTextView) bindings[34]
                , (RecyclerView) bindings[23]
                , (RecyclerView) bindings[21]
                , (RecyclerView) bindings[22]
                , (RecyclerView) bindings[19]
                , (TextView) bindings[30]
                , (Toolbar) bindings[28]
                , (TextView) bindings[1]
                , (TextView) bindings[44]
                , (TextView) bindings[43]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[40]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[32]
                , (View) bindings[31]
                , (View) bindings[42]
                , (View) bindings[41]
        );
        // Clears the tag on each view bound in executeBindings once that view is held in a field.
        // This leaves the tags free, since the views are no longer looked up through them.
        this.brandBurnPointsText.setTag(null);
        this.brandLabelText.setTag(null);
        this.brandEarnPointsText.setTag(null);
        this.brandTitleText.setTag(null);
        this.baseEarnPointsText.setTag(null);
        this.baseEarnLabelText.setTag(null);
        this.pointsNoteText.setTag(null);
        this.pointsText.setTag(null);
        this.sectionLabelView.setTag(null);
        this.itemsLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.pointsLabelText.setTag(null);
        // Root has to be assigned before its tag is cleared; it is read from the same array as the
        // other views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointsTitleText.setTag(null);
        this.tenderTotalList.setTag(null);
        this.itemsList.setTag(null);
        this.totalsList.setTag(null);
        this.headerList.setTag(null);
        this.headerTitleText.setTag(null);
        this.headerSubtitleText.setTag(null);
        this.chargeAmountText.setTag(null);
        this.chargeLabelText.setTag(null);
        this.discountAmountText.setTag(null);
        this.discountLabelText.setTag(null);
        this.footerText.setTag(null);
        this.taxAmountText.setTag(null);
        this.taxLabelText.setTag(null);
        this.totalAmountText.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Queues the first full bind. Until it runs, no view shows view model data and no inverse
        // listener is attached.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 31 alone rather than OR-ing it in. This loses nothing, because
     * bit 31 is part of every mask in executeBindings. For example, 0x80000000 & 0xc0000020 is
     * nonzero, so pointsText is set; 0x80000000 & 0x90000000 is nonzero, so the items adapter is
     * applied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80000000L;
        }
        // Asks the base class to schedule executeBindings rather than binding immediately, so
        // several changes before the next pass share one pass.
        requestRebind();
    }

    /**
     * True while any bit is set. The field starts at -1L, so a binding counts as pending from the
     * moment it is created.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Dispatches a variable by its BR id to the typed setter, and the cast throws
     * ClassCastException if the object has another type. For an id this layout doesn't declare, it
     * changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemsAdapter == variableId) {
            setItemsAdapter((EarnedStampsRecyclerAdapter) variable);
        }
        else if (BR.headerAdapter == variableId) {
            setHeaderAdapter((EarnedStampsAdapter) variable);
        }
        else if (BR.totalsAdapter == variableId) {
            setTotalsAdapter((ReorderLineItemAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    /**
     * Called by the base class when the LiveData registered in slot localFieldId reports a change.
     * The slot selects the dirty bit to set, and a false return means no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds totalAmount, registered in executeBindings through
                // updateLiveDataRegistration(0, ...); the case numbers must track those indexes.
                return onLiveDataChanged0((MutableLiveData<String>) object, fieldId);
            case 1:
                return onLiveDataChanged1((MutableLiveData<String>) object, fieldId);
            case 2:
                return onLiveDataChanged2((MutableLiveData<String>) object, fieldId);
            case 3:
                // Integer slots hold visibility values. The cast is unchecked, so a LiveData with
                // another element type would pass here and fail only where its value is unboxed.
                return onLiveDataChanged3((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onLiveDataChanged4((MutableLiveData<String>) object, fieldId);
            case 5:
                return onLiveDataChanged5((MutableLiveData<String>) object, fieldId);
            case 6:
                return onLiveDataChanged6((MutableLiveData<String>) object, fieldId);
            case 7:
                return onLiveDataChanged7((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onLiveDataChanged8((MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onLiveDataChanged9((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onLiveDataChanged10((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onLiveDataChanged11((MutableLiveData<Integer>) object, fieldId);
            case 12:
                return onLiveDataChanged12((MutableLiveData<Integer>) object, fieldId);
            case 13:
                return onLiveDataChanged13((MutableLiveData<String>) object, fieldId);
            case 14:
                return onLiveDataChanged14((MutableLiveData<String>) object, fieldId);
            case 15:
                return onLiveDataChanged15((MutableLiveData<String>) object, fieldId);
            case 16:
                return onLiveDataChanged16((MutableLiveData<Integer>) object, fieldId);
            case 17:
                return onLiveDataChanged17((MutableLiveData<String>) object, fieldId);
            case 18:
                return onLiveDataChanged18((MutableLiveData<String>) object, fieldId);
            case 19:
                return onLiveDataChanged19((MutableLiveData<String>) object, fieldId);
            case 20:
                return onLiveDataChanged20((MutableLiveData<Integer>) object, fieldId);
            case 21:
                return onLiveDataChanged21((MutableLiveData<String>) object, fieldId);
            case 22:
                return onLiveDataChanged22((MutableLiveData<String>) object, fieldId);
            case 23:
                return onLiveDataChanged23((MutableLiveData<String>) object, fieldId);
            case 24:
                return onLiveDataChanged24((MutableLiveData<Integer>) object, fieldId);
            case 25:
                return onLiveDataChanged25((MutableLiveData<String>) object, fieldId);
        }
        // A slot outside 0 to 25 sets no bit and schedules no rebind.
        return false;
    }

    /**
     * Only BR._all marks the slot; any other field id is ignored. Returning true lets the
     * base class schedule the rebind. The methods below follow the same rule, each with bit 1<<n
     * for slot n.
     */
    private boolean onLiveDataChanged0(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged1(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged2(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged3(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged4(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged5(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged6(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged7(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged8(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged9(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged10(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged11(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged12(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged13(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged14(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged15(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged16(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged17(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged18(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged19(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged20(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged21(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged22(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged23(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged24(MutableLiveData<Integer> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25, headerTitle, takes bit 0x2000000, the highest LiveData bit. Bits 26, 28, 29 and 30
     * belong to the setters below, and bit 31 to invalidateAll.
     */
    private boolean onLiveDataChanged25(MutableLiveData<String> localState, int fieldId) {
        if(fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 28 (0x10000000) lies outside the 0xc3ffffff mask, so changing only this adapter re-reads
     * no LiveData. executeBindings then only calls itemsList.setAdapter, through the 0x90000000
     * check.
     */
    @Override
    public void setItemsAdapter(@Nullable EarnedStampsRecyclerAdapter ItemsAdapter) {
        this.itemsAdapter = ItemsAdapter;
        synchronized(this) {
            dirtyFlags |= 0x10000000L;
        }
        // Tells property observers of this binding that itemsAdapter changed.
        notifyPropertyChanged(BR.itemsAdapter);
        // The assignment and the flag come before this call, so the pass it schedules already sees
        // the new adapter and its bit.
        super.requestRebind();
    }

    /**
     * Bit 29 (0x20000000) is tested only by the 0xa0000000 check, so it drives headerList alone.
     */
    @Override
    public void setHeaderAdapter(@Nullable EarnedStampsAdapter HeaderAdapter) {
        this.headerAdapter = HeaderAdapter;
        synchronized(this) {
            dirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.headerAdapter);
        super.requestRebind();
    }

    /**
     * Bit 26 (0x4000000) is tested only by the 0x84000000 check, so it drives totalsList alone. It
     * sits below the bits of the other two adapters.
     */
    @Override
    public void setTotalsAdapter(@Nullable ReorderLineItemAdapter TotalsAdapter) {
        this.totalsAdapter = TotalsAdapter;
        synchronized(this) {
            dirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.totalsAdapter);
        super.requestRebind();
    }

    /**
     * Bit 30 (0x40000000) is part of every LiveData mask, so a new view model, or null, makes
     * executeBindings re-read and re-register all 26 slots. With null, every bound text becomes
     * null and every bound visibility 0, which is View.VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable ReceiptViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs the scheduled pass in two phases. First, each flagged slot is re-registered and its
     * current value read into a local; then each flagged view is updated from those locals. A slot
     * that isn't flagged keeps its default local, but its view is skipped as well, because both
     * phases test the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock the setters use means a change arriving
        // during the pass sets a fresh bit and gets its own rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each variable is read once, so the whole pass works with one set of objects even if a
        // setter runs meanwhile.
        ReorderLineItemAdapter totalsAdapter = this.totalsAdapter;
        EarnedStampsRecyclerAdapter itemsAdapter = this.itemsAdapter;
        EarnedStampsAdapter headerAdapter = this.headerAdapter;
        ReceiptViewModel viewModel = this.viewModel;

        // Defaults used when the view model or a LiveData is missing: null for texts and 0 for
        // visibilities.
        String totalAmountValue = null;
        String brandEarnPointsValue = null;
        String taxAmountValue = null;
        int baseEarnVisibilityValue = 0;
        String brandLabelValue = null;
        String pointsValue = null;
        String brandBurnPointsValue = null;
        int brandBurnVisibilityValue = 0;
        int chargeVisibilityValue = 0;
        int headerVisibilityValue = 0;
        int itemsVisibilityValue = 0;
        int taxVisibilityValue = 0;
        int sectionLabelVisibilityValue = 0;
        String baseEarnPointsValue = null;
        String pointsTitleValue = null;
        String chargeAmountValue = null;
        int brandEarnVisibilityValue = 0;
        String brandTitleValue = null;
        String footerTextValue = null;
        String discountAmountValue = null;
        int tenderTotalVisibilityValue = 0;
        String headerSubtitleValue = null;
        String pointsLabelValue = null;
        String pointsNoteValue = null;
        int discountVisibilityValue = 0;
        String headerTitleValue = null;

        // 0xc3ffffff covers slot bits 0 to 25 plus bits 30 and 31. When only adapter bits 26, 28
        // or 29 are set, the whole read phase is skipped.
        if ((dirtyFlags & 0xc3ffffffL) != 0) {
            // Each slot is read when its own bit, the view model bit 30 or the full-rebind bit 31
            // is set. For slot 0 that is 0xc0000000 | 0x1.
            if ((dirtyFlags & 0xc0000001L) != 0) {
                LiveData<String> totalAmount = viewModel != null ? viewModel.getTotalAmount() : null;
                // Moves slot 0's observer onto the current LiveData, or removes it when null.
                // After a view model swap, changes in the old one's values therefore stop marking
                // this binding dirty.
                updateLiveDataRegistration(0, totalAmount);
                if (totalAmount != null) {
                    // getValue can still be null if nothing was ever set; setText then receives
                    // null.
                    totalAmountValue = totalAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000002L) != 0) {
                LiveData<String> brandEarnPoints = viewModel != null ? viewModel.getBrandEarnPoints() : null;
                updateLiveDataRegistration(1, brandEarnPoints);
                if (brandEarnPoints != null) {
                    brandEarnPointsValue = brandEarnPoints.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000004L) != 0) {
                LiveData<String> taxAmount = viewModel != null ? viewModel.getTaxAmount() : null;
                updateLiveDataRegistration(2, taxAmount);
                if (taxAmount != null) {
                    taxAmountValue = taxAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000008L) != 0) {
                // This visibility is read as a field of the view model, not through a getter;
                // brandBurnVisibility and brandEarnVisibility are read the same way.
                LiveData<Integer> baseEarnVisibility = viewModel != null ? viewModel.baseEarnVisibility : null;
                updateLiveDataRegistration(3, baseEarnVisibility);
                // safeUnbox turns a null Integer into 0, so a visibility that was never set leaves
                // its views shown.
                baseEarnVisibilityValue = ViewDataBinding.safeUnbox(baseEarnVisibility != null ? baseEarnVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000010L) != 0) {
                LiveData<String> brandLabel = viewModel != null ? viewModel.getBrandLabel() : null;
                updateLiveDataRegistration(4, brandLabel);
                if (brandLabel != null) {
                    brandLabelValue = brandLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000020L) != 0) {
                LiveData<String> points = viewModel != null ? viewModel.getPoints() : null;
                updateLiveDataRegistration(5, points);
                if (points != null) {
                    pointsValue = points.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000040L) != 0) {
                LiveData<String> brandBurnPoints = viewModel != null ? viewModel.getBrandBurnPoints() : null;
                updateLiveDataRegistration(6, brandBurnPoints);
                if (brandBurnPoints != null) {
                    brandBurnPointsValue = brandBurnPoints.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000080L) != 0) {
                LiveData<Integer> brandBurnVisibility = viewModel != null ? viewModel.brandBurnVisibility : null;
                updateLiveDataRegistration(7, brandBurnVisibility);
                brandBurnVisibilityValue = ViewDataBinding.safeUnbox(brandBurnVisibility != null ? brandBurnVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000100L) != 0) {
                LiveData<Integer> chargeVisibility = viewModel != null ? viewModel.getChargeVisibility() : null;
                updateLiveDataRegistration(8, chargeVisibility);
                chargeVisibilityValue = ViewDataBinding.safeUnbox(chargeVisibility != null ? chargeVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000200L) != 0) {
                LiveData<Integer> headerVisibility = viewModel != null ? viewModel.getHeaderVisibility() : null;
                updateLiveDataRegistration(9, headerVisibility);
                headerVisibilityValue = ViewDataBinding.safeUnbox(headerVisibility != null ? headerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {
                LiveData<Integer> itemsVisibility = viewModel != null ? viewModel.getItemsVisibility() : null;
                updateLiveDataRegistration(10, itemsVisibility);
                itemsVisibilityValue = ViewDataBinding.safeUnbox(itemsVisibility != null ? itemsVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {
                LiveData<Integer> taxVisibility = viewModel != null ? viewModel.getTaxVisibility() : null;
                updateLiveDataRegistration(11, taxVisibility);
                taxVisibilityValue = ViewDataBinding.safeUnbox(taxVisibility != null ? taxVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {
                LiveData<Integer> sectionLabelVisibility = viewModel != null ? viewModel.getSectionLabelVisibility() : null;
                updateLiveDataRegistration(12, sectionLabelVisibility);
                sectionLabelVisibilityValue = ViewDataBinding.safeUnbox(sectionLabelVisibility != null ? sectionLabelVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0002000L) != 0) {
                LiveData<String> baseEarnPoints = viewModel != null ? viewModel.getBaseEarnPoints() : null;
                updateLiveDataRegistration(13, baseEarnPoints);
                if (baseEarnPoints != null) {
                    baseEarnPointsValue = baseEarnPoints.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004000L) != 0) {
                LiveData<String> pointsTitle = viewModel != null ? viewModel.getPointsTitle() : null;
                updateLiveDataRegistration(14, pointsTitle);
                if (pointsTitle != null) {
                    pointsTitleValue = pointsTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008000L) != 0) {
                LiveData<String> chargeAmount = viewModel != null ? viewModel.getChargeAmount() : null;
                updateLiveDataRegistration(15, chargeAmount);
                if (chargeAmount != null) {
                    chargeAmountValue = chargeAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010000L) != 0) {
                LiveData<Integer> brandEarnVisibility = viewModel != null ? viewModel.brandEarnVisibility : null;
                updateLiveDataRegistration(16, brandEarnVisibility);
                brandEarnVisibilityValue = ViewDataBinding.safeUnbox(brandEarnVisibility != null ? brandEarnVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0020000L) != 0) {
                LiveData<String> brandTitle = viewModel != null ? viewModel.getBrandTitle() : null;
                updateLiveDataRegistration(17, brandTitle);
                if (brandTitle != null) {
                    brandTitleValue = brandTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040000L) != 0) {
                LiveData<String> footer = viewModel != null ? viewModel.getFooterText() : null;
                updateLiveDataRegistration(18, footer);
                if (footer != null) {
                    footerTextValue = footer.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080000L) != 0) {
                LiveData<String> discountAmount = viewModel != null ? viewModel.getDiscountAmount() : null;
                updateLiveDataRegistration(19, discountAmount);
                if (discountAmount != null) {
                    discountAmountValue = discountAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100000L) != 0) {
                LiveData<Integer> tenderTotalVisibility = viewModel != null ? viewModel.getTenderTotalVisibility() : null;
                updateLiveDataRegistration(20, tenderTotalVisibility);
                tenderTotalVisibilityValue = ViewDataBinding.safeUnbox(tenderTotalVisibility != null ? tenderTotalVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200000L) != 0) {
                LiveData<String> headerSubtitle = viewModel != null ? viewModel.getHeaderSubtitle() : null;
                updateLiveDataRegistration(21, headerSubtitle);
                if (headerSubtitle != null) {
                    headerSubtitleValue = headerSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0400000L) != 0) {
                LiveData<String> pointsLabel = viewModel != null ? viewModel.getPointsLabel() : null;
                updateLiveDataRegistration(22, pointsLabel);
                if (pointsLabel != null) {
                    pointsLabelValue = pointsLabel.getValue();
                }
            }
            // Worked trace: an edit in pointsNoteText sets pointsNote. onFieldChange(23) then sets
            // bit 0x800000, and this pass matches 0xc0800000, so only pointsNote is re-read and
            // only pointsNoteText is rewritten.
            if ((dirtyFlags & 0xc0800000L) != 0) {
                LiveData<String> pointsNote = viewModel != null ? viewModel.getPointsNote() : null;
                updateLiveDataRegistration(23, pointsNote);
                if (pointsNote != null) {
                    pointsNoteValue = pointsNote.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000000L) != 0) {
                LiveData<Integer> discountVisibility = viewModel != null ? viewModel.getDiscountVisibility() : null;
                updateLiveDataRegistration(24, discountVisibility);
                discountVisibilityValue = ViewDataBinding.safeUnbox(discountVisibility != null ? discountVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc2000000L) != 0) {
                LiveData<String> headerTitle = viewModel != null ? viewModel.getHeaderTitle() : null;
                updateLiveDataRegistration(25, headerTitle);
                if (headerTitle != null) {
                    headerTitleValue = headerTitle.getValue();
                }
            }
        }

        // Write blocks run in a different order from the reads. Each one tests the mask of the
        // slot whose local it uses, so the order among them does not matter.
        if ((dirtyFlags & 0xc0000080L) != 0) {
            this.brandBurnPointsText.setVisibility(brandBurnVisibilityValue);
            this.brandLabelText.setVisibility(brandBurnVisibilityValue);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            TextViewBindingAdapter.setText(this.brandBurnPointsText, brandBurnPointsValue);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            TextViewBindingAdapter.setText(this.brandLabelText, brandLabelValue);
        }
        // One value from slot 16 shows or hides both brandEarnPointsText and brandTitleText. Their
        // texts come from slots 1 and 17 and are set independently, so a hidden view still
        // receives text.
        if ((dirtyFlags & 0xc0010000L) != 0) {
            this.brandEarnPointsText.setVisibility(brandEarnVisibilityValue);
            this.brandTitleText.setVisibility(brandEarnVisibilityValue);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            TextViewBindingAdapter.setText(this.brandEarnPointsText, brandEarnPointsValue);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
            TextViewBindingAdapter.setText(this.brandTitleText, brandTitleValue);
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {
            TextViewBindingAdapter.setText(this.baseEarnPointsText, baseEarnPointsValue);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
            this.baseEarnPointsText.setVisibility(baseEarnVisibilityValue);
            this.baseEarnLabelText.setVisibility(baseEarnVisibilityValue);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            TextViewBindingAdapter.setText(this.pointsNoteText, pointsNoteValue);
        }
        // Only the full-rebind bit attaches the ten inverse listeners, so they are installed once
        // after invalidateAll. setViewModel does not reattach them, because each listener looks up
        // the view model when it fires. The three null callbacks leave the change listener as the
        // only hook.
        if ((dirtyFlags & 0x80000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.pointsNoteText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.pointsText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.pointsLabelText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.pointsTitleText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , fourthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.headerTitleText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , fifthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.headerSubtitleText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , sixthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.discountAmountText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , seventhTextListener);
            TextViewBindingAdapter.setTextWatcher(this.footerText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , eighthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.taxAmountText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , ninthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.totalAmountText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , tenthTextListener);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            TextViewBindingAdapter.setText(this.pointsText, pointsValue);
        }
        // sectionLabelView, itemsLayout and headerLayout get only a visibility, from slots 12, 10
        // and 9.
        if ((dirtyFlags & 0xc0001000L) != 0) {
            this.sectionLabelView.setVisibility(sectionLabelVisibilityValue);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            this.itemsLayout.setVisibility(itemsVisibilityValue);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            this.headerLayout.setVisibility(headerVisibilityValue);
        }
        if ((dirtyFlags & 0xc0400000L) != 0) {
            TextViewBindingAdapter.setText(this.pointsLabelText, pointsLabelValue);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {
            TextViewBindingAdapter.setText(this.pointsTitleText, pointsTitleValue);
        }
        // tenderTotalList gets only a visibility here, from slot 20, and no adapter is set on it.
        if ((dirtyFlags & 0xc0100000L) != 0) {
            this.tenderTotalList.setVisibility(tenderTotalVisibilityValue);
        }
        // Adapter blocks test their own setter bit plus bit 31, never bit 30, so a new view model
        // does not reapply adapters. A null adapter is passed straight to setAdapter.
        if ((dirtyFlags & 0x90000000L) != 0) {
            this.itemsList.setAdapter(itemsAdapter);
        }
        if ((dirtyFlags & 0x84000000L) != 0) {
            this.totalsList.setAdapter(totalsAdapter);
        }
        if ((dirtyFlags & 0xa0000000L) != 0) {
            this.headerList.setAdapter(headerAdapter);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {
            TextViewBindingAdapter.setText(this.headerTitleText, headerTitleValue);
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            TextViewBindingAdapter.setText(this.headerSubtitleText, headerSubtitleValue);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            TextViewBindingAdapter.setText(this.chargeAmountText, chargeAmountValue);
        }
        // chargeAmountText and chargeLabelText share slot 8's visibility, while only the amount
        // receives text, from slot 15.
        if ((dirtyFlags & 0xc0000100L) != 0) {
            this.chargeAmountText.setVisibility(chargeVisibilityValue);
            this.chargeLabelText.setVisibility(chargeVisibilityValue);
        }
        // The discount pair shares slot 24's visibility; only discountAmountText receives text,
        // from slot 19.
        if ((dirtyFlags & 0xc1000000L) != 0) {
            this.discountAmountText.setVisibility(discountVisibilityValue);
            this.discountLabelText.setVisibility(discountVisibilityValue);
        }
        if ((dirtyFlags & 0xc0080000L) != 0) {
            TextViewBindingAdapter.setText(this.discountAmountText, discountAmountValue);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
        }
        // The tax pair shares slot 11's visibility; only taxAmountText receives text, from slot 2.
        if ((dirtyFlags & 0xc0000800L) != 0) {
            this.taxAmountText.setVisibility(taxVisibilityValue);
            this.taxLabelText.setVisibility(taxVisibilityValue);
        }
        if ((dirtyFlags & 0xc0000004L) != 0) {
            TextViewBindingAdapter.setText(this.taxAmountText, taxAmountValue);
        }
        // totalAmountText has no visibility binding in this class, only its text from slot 0.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            TextViewBindingAdapter.setText(this.totalAmountText, totalAmountValue);
        }
    }
}
