/*
 * Keeps the address-form views in step with an AddressFormViewModel. Each observable or LiveData
 * the view model exposes is registered under a local field id from 0 to 16, and a change to one
 * sets bit 1<<id in dirtyFlags. Bit 0x20000 marks a new view model and bit 0x40000 a full
 * invalidation. requestRebind later runs executeBindings, which takes and clears the flags,
 * re-reads only the fields whose masks match, re-registers listeners and writes the values into
 * the views. The other-details input also writes edits back to the view model through
 * inverseTextListener, and one shared ClickListener forwards clicks on the address-type input and
 * the save button to the view model.
 */
package app.databinding2;

import com.lanvilor.clubapparel.R;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tt.reciproci.core.util.uiwidget.RPAutoCompleteTextView;
import com.tt.reciproci.core.util.uiwidget.RPButton;
import com.tt.reciproci.core.util.uiwidget.RPEditText;
import com.tt.reciproci.core.util.uiwidget.RPTextInputLayout;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.address.AddressFormViewModel;
import com.tt.reciproci.BR;

public class EditFormBinding extends AddressFormBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views with no binding expressions to their slot in the bindings array,
     * slots 17 to 37; slots below 17 are filled by mapBindings from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that has a non-null view model and reused afterwards; a new view
     * model retargets this instance instead of allocating another listener.
     */
    private ClickListener clickHandler;
    // Two-way binding: writes the other details input's text back to the view model
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of the other-details input once executeBindings has
            // installed the watcher. It reads the view model at call time, so a view model set
            // later is still reached; with a null view model or field the edit is not stored.
            String text = TextViewBindingAdapter.getTextString(EditFormBinding.this.otherDetailsInput);
            AddressFormViewModel viewModel = EditFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> otherDetails = viewModel.getOtherDetailsField();
                if (otherDetails != null) {
                    otherDetails.set(text);
                }
            }
        }
    };
    static {
        // Filled once per class load; the count 38 passed to mapBindings must exceed the highest
        // slot here, 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressCard, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.topDivider, 19);
        sViewsWithIds.put(R.id.titleText, 20);
        sViewsWithIds.put(R.id.headerImage, 21);
        sViewsWithIds.put(R.id.bottomDivider, 22);
        sViewsWithIds.put(R.id.formContainer, 23);
        sViewsWithIds.put(R.id.sectionTitle, 24);
        sViewsWithIds.put(R.id.sectionSubtitle, 25);
        sViewsWithIds.put(R.id.sectionDivider, 26);
        sViewsWithIds.put(R.id.houseNoLayout, 27);
        sViewsWithIds.put(R.id.houseNoDivider, 28);
        sViewsWithIds.put(R.id.addressLayout, 29);
        sViewsWithIds.put(R.id.addressDivider, 30);
        sViewsWithIds.put(R.id.landmarkLayout, 31);
        sViewsWithIds.put(R.id.landmarkDivider, 32);
        sViewsWithIds.put(R.id.addressTypeLayout, 33);
        sViewsWithIds.put(R.id.addressTypeDivider, 34);
        sViewsWithIds.put(R.id.deliveryNoteLayout, 35);
        sViewsWithIds.put(R.id.deliveryNoteDivider, 36);
        sViewsWithIds.put(R.id.buttonContainer, 37);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x40000.
     * Every read and write goes through this object's lock, because observer callbacks may set
     * bits while executeBindings takes them.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 38-slot array with the views it finds; the private
     * constructor then casts each slot to the widget type its field expects.
     */
    public EditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the local field count, one for each observable id 0 to 16 that executeBindings
        // registers.
        super(bindingComponent, root, 17
                , (CardView) bindings[17]
                , (RPEditText) bindings[6]
                , (RPEditText) bindings[14]
                , (RPEditText) bindings[4]
                , (RPEditText) bindings[8]
                , (RPTextView) bindings[3]
                , (RPAutoCompleteTextView) bindings[10]
                , (RPEditText) bindings[12]
                , (ImageView) bindings[21]
                , (RPTextInputLayout) bindings[29]
                , (RPTextInputLayout) bindings[35]
                , (RPTextInputLayout) bindings[27]
                , (RPTextInputLayout) bindings[31]
                , (LinearLayout) bindings[23]
                , (RPTextInputLayout) bindings[33]
                , (RPTextInputLayout) bindings[11]
                , (View) bindings[19]
                , (ProgressBar) bindings[1]
                , (NestedScrollView) bindings[18]
                , (ConstraintLayout) bindings[0]
                , (RPTextView) bindings[7]
                , (RPTextView) bindings[20]
                , (RPTextView) bindings[5]
                , (RPTextView) bindings[9]
                , (RPTextView) bindings[24]
                , (RPTextView) bindings[13]
                , (RPTextView) bindings[15]
                , (RPTextView) bindings[25]
                , (RPTextView) bindings[2]
                , (RPButton) bindings[16]
                , (LinearLayout) bindings[37]
                , (View) bindings[30]
                , (View) bindings[36]
                , (View) bindings[28]
                , (View) bindings[32]
                , (View) bindings[26]
                , (View) bindings[34]
                , (View) bindings[22]
        );
        // These tags only served mapBindings to locate the views, so they are cleared once the
        // views are held in fields.
        this.addressInput.setTag(null);
        this.deliveryNoteInput.setTag(null);
        this.houseNoInput.setTag(null);
        this.landmarkInput.setTag(null);
        this.locationView.setTag(null);
        this.addressTypeInput.setTag(null);
        this.otherDetailsInput.setTag(null);
        this.sliderLayout.setTag(null);
        this.addressFormLayout.setTag(null);
        this.locationLayout.setTag(null);
        this.progressView.setTag(null);
        this.errorView.setTag(null);
        this.nameView.setTag(null);
        this.deliveryNoteView.setTag(null);
        this.houseNoErrorView.setTag(null);
        this.saveLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the invalidate bit, so every view is written even before a
        // view model is set.
        invalidateAll();
    }
    /**
     * Each onXChanged callback follows one rule: a change to the whole observable arrives as
     * BR._all, which sets its bit (here 0x2000 for local field 13, the error-code LiveData that
     * feeds progressView's text) and returns true so a rebind follows. Any other property id
     * returns false and sets nothing.
     */
    private boolean onTitleChanged(MutableLiveData<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12 is the progress-visible LiveData; bit 0x1000 drives progressView's
     * visibility.
     */
    private boolean onCountChanged(MutableLiveData<Integer> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 0 is the result-code LiveData; bit 0x1 drives errorView's visibility.
     */
    private boolean onBadgeChanged(MutableLiveData<Integer> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaddingChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAlphaChanged(ObservableFloat observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onColorChanged(ObservableInt observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoteChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit is set, including only the view-model or invalidate bit; only
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, which drops pending field bits. That loses nothing, because 0x40000
     * is part of every mask in executeBindings and forces every view to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddressFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onBadgeChanged((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onPaddingChanged((ObservableInt) object, fieldId);
            }
            case 3: {
                return onNoteChanged((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onLabelChanged((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onIconChanged((ObservableInt) object, fieldId);
            }
            case 6: {
                return onAlphaChanged((ObservableFloat) object, fieldId);
            }
            case 7: {
                return onValueChanged((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return onColorChanged((ObservableInt) object, fieldId);
            }
            case 9: {
                return onVisibilityChanged((ObservableInt) object, fieldId);
            }
            case 10: {
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            }
            case 11: {
                return onFooterChanged((ObservableField<String>) object, fieldId);
            }
            case 12: {
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
            }
            case 13: {
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            }
            case 14: {
                return onHintChanged((ObservableField<String>) object, fieldId);
            }
            case 15: {
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            }
            case 16: {
                return onStatusChanged((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddressFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressFormViewModel viewModel = this.viewModel;
        // Defaults used when the view model or a field is null: 0 for ints (View.VISIBLE for the
        // visibility values), null for text, 0.0F for alpha and false for enabled.
        int errorViewVisibility = 0;
        String saveButtonText = null;
        int sliderVisibility = 0;
        String houseNoErrorText = null;
        String errorText = null;
        int deliveryNoteVisibility = 0;
        float saveButtonAlpha = 0.0F;
        String nameText = null;
        TextWatcher addressWatcher = null;
        TextWatcher addressTypeWatcher = null;
        TextWatcher landmarkWatcher = null;
        TextWatcher houseNoWatcher = null;
        ClickListener clickListener = null;
        TextWatcher deliveryNoteWatcher = null;
        int addressFormVisibility = 0;
        int saveLayoutVisibility = 0;
        boolean saveButtonEnabled = false;
        String otherDetailsText = null;
        int progressVisibility = 0;
        String progressText = null;
        String locationText = null;
        String deliveryNoteText = null;
        int nameVisibility = 0;

        // 0x7ffff covers all 19 bits in use: ids 0 to 16 plus the view-model and invalidate bits.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each group mask is one field bit plus 0x60000, so a field is re-read when it
            // changed, when the view model was replaced, or after invalidateAll.
            if ((dirtyFlags & 0x60001L) != 0) {
                LiveData<Integer> errorVisibilityData = null;
                if (viewModel != null) {
                    errorVisibilityData = viewModel.getResultCodeField();
                }
                // Moves the LiveData observer for id 0 onto the current object; safeUnbox turns a
                // missing or null value into 0.
                updateLiveDataRegistration(0, errorVisibilityData);
                errorViewVisibility = safeUnbox(errorVisibilityData != null ? errorVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableField<String> saveButtonTextField = null;
                if (viewModel != null) {
                    saveButtonTextField = viewModel.getOtherTypeField();
                }
                // Registering under id 1, the same id as onFieldChange's case 1, is what routes
                // later changes of this field to onSubtitleChanged.
                updateRegistration(1, saveButtonTextField);
                if (saveButtonTextField != null) {
                    saveButtonText = saveButtonTextField.get();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableInt sliderVisibilityField = null;
                if (viewModel != null) {
                    sliderVisibilityField = viewModel.getSliderVisibility();
                }
                updateRegistration(2, sliderVisibilityField);
                if (sliderVisibilityField != null) {
                    sliderVisibility = sliderVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableField<String> houseNoErrorField = null;
                if (viewModel != null) {
                    houseNoErrorField = viewModel.getHouseNoErrorField();
                }
                updateRegistration(3, houseNoErrorField);
                if (houseNoErrorField != null) {
                    houseNoErrorText = houseNoErrorField.get();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableField<String> errorTextField = null;
                if (viewModel != null) {
                    errorTextField = viewModel.getLandmarkField();
                }
                updateRegistration(4, errorTextField);
                if (errorTextField != null) {
                    errorText = errorTextField.get();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                ObservableInt deliveryNoteVisibilityField = null;
                if (viewModel != null) {
                    deliveryNoteVisibilityField = viewModel.getDeliveryNoteVisibility();
                }
                updateRegistration(5, deliveryNoteVisibilityField);
                if (deliveryNoteVisibilityField != null) {
                    deliveryNoteVisibility = deliveryNoteVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableFloat saveButtonAlphaField = null;
                if (viewModel != null) {
                    saveButtonAlphaField = viewModel.getProgressField();
                }
                updateRegistration(6, saveButtonAlphaField);
                if (saveButtonAlphaField != null) {
                    saveButtonAlpha = saveButtonAlphaField.get();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                ObservableField<String> nameTextField = null;
                if (viewModel != null) {
                    nameTextField = viewModel.getNameField();
                }
                updateRegistration(7, nameTextField);
                if (nameTextField != null) {
                    nameText = nameTextField.get();
                }
            }
            // The watchers and the click listener depend only on which view model is bound, so
            // they are fetched only when it changed or everything was invalidated. With no view
            // model they all stay null.
            if ((dirtyFlags & 0x60000L) != 0 && viewModel != null) {
                addressWatcher = viewModel.addressWatcher();
                addressTypeWatcher = viewModel.addressTypeWatcher();
                landmarkWatcher = viewModel.landmarkWatcher();
                houseNoWatcher = viewModel.houseNoWatcher();
                // Reuses the one ClickListener and points it at the current view model.
                ClickListener clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickListener();
                    this.clickHandler = clickHandler;
                }
                clickListener = clickHandler.bind(viewModel);
                deliveryNoteWatcher = viewModel.deliveryNoteWatcher();
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                ObservableInt addressFormVisibilityField = null;
                if (viewModel != null) {
                    addressFormVisibilityField = viewModel.getAddressFormVisibility();
                }
                updateRegistration(8, addressFormVisibilityField);
                if (addressFormVisibilityField != null) {
                    addressFormVisibility = addressFormVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableInt saveLayoutVisibilityField = null;
                if (viewModel != null) {
                    saveLayoutVisibilityField = viewModel.getSaveEnabledField();
                }
                updateRegistration(9, saveLayoutVisibilityField);
                if (saveLayoutVisibilityField != null) {
                    saveLayoutVisibility = saveLayoutVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                ObservableBoolean saveButtonEnabledField = null;
                if (viewModel != null) {
                    saveButtonEnabledField = viewModel.getEditModeFlag();
                }
                updateRegistration(10, saveButtonEnabledField);
                if (saveButtonEnabledField != null) {
                    saveButtonEnabled = saveButtonEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                ObservableField<String> otherDetailsField = null;
                if (viewModel != null) {
                    otherDetailsField = viewModel.getOtherDetailsField();
                }
                updateRegistration(11, otherDetailsField);
                if (otherDetailsField != null) {
                    otherDetailsText = otherDetailsField.get();
                }
            }
            // Mask 0x61000 is field 12's bit 0x1000 plus 0x60000.
            if ((dirtyFlags & 0x61000L) != 0) {
                LiveData<Integer> progressVisibilityData = null;
                if (viewModel != null) {
                    progressVisibilityData = viewModel.getProgressVisibleField();
                }
                updateLiveDataRegistration(12, progressVisibilityData);
                progressVisibility = safeUnbox(progressVisibilityData != null ? progressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                LiveData<String> progressTextData = null;
                if (viewModel != null) {
                    progressTextData = viewModel.getErrorCodeField();
                }
                updateLiveDataRegistration(13, progressTextData);
                if (progressTextData != null) {
                    progressText = progressTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableField<String> locationField = null;
                if (viewModel != null) {
                    locationField = viewModel.getLocationField();
                }
                updateRegistration(14, locationField);
                if (locationField != null) {
                    locationText = locationField.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                ObservableField<String> deliveryNoteField = null;
                if (viewModel != null) {
                    deliveryNoteField = viewModel.getDeliveryNoteField();
                }
                updateRegistration(15, deliveryNoteField);
                if (deliveryNoteField != null) {
                    deliveryNoteText = deliveryNoteField.get();
                }
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                ObservableInt nameVisibilityField = null;
                if (viewModel != null) {
                    nameVisibilityField = viewModel.getNameVisibility();
                }
                updateRegistration(16, nameVisibilityField);
                if (nameVisibilityField != null) {
                    nameVisibility = nameVisibilityField.get();
                }
            }
        }
        // Runs only on a view-model change or invalidation. With a null view model, both
        // setOnClickListener calls receive null and clear the click handlers.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.addressInput.addTextChangedListener(addressWatcher);
            this.deliveryNoteInput.addTextChangedListener(deliveryNoteWatcher);
            this.houseNoInput.addTextChangedListener(houseNoWatcher);
            this.landmarkInput.addTextChangedListener(landmarkWatcher);
            this.addressTypeInput.setOnClickListener(clickListener);
            this.addressTypeInput.addTextChangedListener(addressTypeWatcher);
            this.saveButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.locationView, locationText);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(this.otherDetailsInput, otherDetailsText);
        }
        // Installed only on the invalidate bit, because inverseTextListener looks up the view
        // model each time it fires, so a new view model needs no new watcher.
        if ((dirtyFlags & 0x40000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.otherDetailsInput, null, null, null, inverseTextListener);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            this.sliderLayout.setVisibility(sliderVisibility);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            this.addressFormLayout.setVisibility(addressFormVisibility);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.progressView, progressText);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.progressView.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.errorView, errorText);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            this.errorView.setVisibility(errorViewVisibility);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            this.nameView.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryNoteView, deliveryNoteText);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            this.deliveryNoteView.setVisibility(deliveryNoteVisibility);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.houseNoErrorView, houseNoErrorText);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            this.saveLayout.setVisibility(saveLayoutVisibility);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // View.setAlpha exists only from API 11, so the alpha write is skipped on older
            // builds.
            if (getBuildSdkInt() >= 11) {
                this.saveButton.setAlpha(saveButtonAlpha);
            }
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
    }

    /**
     * Forwards each click to the bound view model's onClick. Within this class, bind is only
     * called with a non-null view model, so an instance given to a view always has one.
     */
    public static class ClickListener implements View.OnClickListener{
        private AddressFormViewModel viewModel;
        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
        /**
         * Rebinds in place and returns this, or null for a null view model, so the result can go
         * straight to setOnClickListener.
         */
        public ClickListener bind(AddressFormViewModel viewModel){
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
}
