/*
 * Shows a product's variants and add-on groups as a list the user customises, and rebuilds the
 * list each time a selection changes. The product comes from the "product_data" argument in
 * onViewCreated, which builds the first list. The dialog passes itself to the adapter, and
 * onCustomisationChanged rebuilds the list for the given add-on group, SKU and action.
 * getCustomizableItems both returns the entries and sets isSingleVariant, which setupRecyclerView
 * reads right after it. Results go out through CustomizeAddonCallback as a view id or 428 plus a
 * group id, and setCallback must run first or they are dropped.
 */
package com.tt.reciproci.order.menu.presentation.view.others;

import com.tt.reciproci.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.AddonModel;
import com.tt.reciproci.order.menu.data.model.CustomizeAddon;
import com.tt.reciproci.order.menu.data.model.CustomizeAddonAndVariantSelection;
import com.tt.reciproci.order.menu.data.model.MenuCustomizableDataModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.VariantSelection;

import app.databinding2.RecyclerTextBinding;

import app.adapter2.MenuCustomizableAdapter;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.ProductViewModel;




import app.analytics.AnalyticsLogger;

public class MenuCustomizeDialog extends DialogFragment implements View.OnClickListener, CustomisationCallBack, CustomisationQuantityCallBack, CustomisationAddonsCallBack, CustomisationMaxCountCallBack {


    /**
     * Receives every outgoing event; each forwarding method checks it for null, so events are
     * silently dropped until setCallback is called.
     */
    private CustomizeAddonCallback callback;

    /**
     * Inflated once in onCreateView and kept, so a later onCreateView returns the same root.
     */
    RecyclerTextBinding binding;

    ProductViewModel viewModel;
    /**
     * Read from the "product_data" argument in onViewCreated; getCustomizableItems clears the
     * selected flags of its add-ons in place on every rebuild.
     */
    Product product;
    MenuCustomizableAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Passed unchanged to each new adapter; only the boolean constructor sets it, and the default
     * is false.
     */
    boolean isEdit = false;
    /**
     * Side effect of getCustomizableItems: false only in the multi-variant unfiltered branch, true
     * in the other two branches.
     */
    boolean isSingleVariant = false;

    public MenuCustomizeDialog() {
    }

    public MenuCustomizeDialog(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Forwards an add-on change as if the done button were pressed, with group id 0, but without
     * the analytics event that onClick logs.
     */
    @Override
    public void onAddonsChanged() {
        if (callback != null) {
            callback.onActionSelected(R.id.doneButton, 0);
        }
    }

    /**
     * Passes the group whose limit was hit along with the fixed action code 428; this is the only
     * forwarder that sends a group id rather than 0.
     */
    @Override
    public void onMaxCountReached(int groupId) {
        if (callback != null) {
            callback.onActionSelected(428, groupId);
        }
    }

    /**
     * Builds the entries in order: one entry coded 115 holding the product's JSON when the variant
     * list is non-empty, then entries coded 116, each holding an add-on group paired with a
     * variant selection or null. Which branch runs depends on the variant count and the arguments.
     * Any exception, including a null product or variants model, makes it return an empty list.
     */
    public List<MenuCustomizableDataModel> getCustomizableItems(Integer addonGroupId, String selectedSkuCode, String action) {

        try {
            List<MenuCustomizableDataModel> customizableDataModels = null;

            // More than one variant with no group id, an empty SKU or a RESET action (any case)
            // lists every non-empty add-on group unfiltered. Example: a three-variant product with
            // the first call setupRecyclerView(null, null, "") lands here because addonGroupId is
            // null.
            if (product.getProductVarientsModel().getProductVariants() != null && product.getProductVarientsModel().getProductVariants().size() > 1 && (addonGroupId == null || TextUtils.isEmpty(selectedSkuCode) || action.equalsIgnoreCase("RESET"))) {
                customizableDataModels = new ArrayList<>();
                isSingleVariant = false;
                Product product = this.product;
                if (product != null) {
                    if (product.getProductVarientsModel().getProductVariants() != null) {
                        if (!this.product.getProductVarientsModel().getProductVariants().isEmpty()) {
                            //variants
                            MenuCustomizableDataModel customizableVariant = new MenuCustomizableDataModel(115, OrderUseCase.productToJson(product));
                            customizableDataModels.add(customizableVariant);
                        }
                    }
                    if (product.getAddon() != null && this.product.getAddon().getCustomizeAddons() != null) {
                        //add ons
                        for (int i = 0; i < product.getAddon().getCustomizeAddons().size(); i++) {
                            // Groups with a null or empty add-on list are left out, and the flags
                            // are cleared before serialising, so each rebuilt group starts with
                            // nothing selected.
                            if (this.product.getAddon().getCustomizeAddons().get(i).getAddons() != null && !this.product.getAddon().getCustomizeAddons().get(i).getAddons().isEmpty()) {
                                for (int j = 0; j < this.product.getAddon().getCustomizeAddons().get(i).getAddons().size(); j++) {
                                    this.product.getAddon().getCustomizeAddons().get(i).getAddons().get(j).setSelected(false);
                                }
                                // A null variant selection means the group is shown without tying
                                // it to any variant.
                                MenuCustomizableDataModel customizableAddon = new MenuCustomizableDataModel(116, OrderUseCase.selectionToJson(new CustomizeAddonAndVariantSelection(this.product.getAddon().getCustomizeAddons().get(i), null)));
                                customizableDataModels.add(customizableAddon);
                            }
                        }
                    }
                }
            } else if (product.getProductVarientsModel().getProductVariants() != null && product.getProductVarientsModel().getProductVariants().size() == 1) {
                // Exactly one variant: groups are filtered by the product's own SKU, and
                // selectedSkuCode is ignored.
                isSingleVariant = true;
                customizableDataModels = new ArrayList<>();
                Product product = this.product;
                if (product != null) {
                    if (product.getProductVarientsModel().getProductVariants() != null) {
                        if (!product.getProductVarientsModel().getProductVariants().isEmpty()) {
                            //variants
                            MenuCustomizableDataModel customizableVariant = new MenuCustomizableDataModel(115, OrderUseCase.productToJson(product));
                            customizableDataModels.add(customizableVariant);
                        }
                    }
                    if (product.getAddon() != null && product.getAddon().getCustomizeAddons() != null) {
                        //add ons
                        for (int i = 0; i < product.getAddon().getCustomizeAddons().size(); i++) {
                            if (product.getAddon().getCustomizeAddons().get(i).getAddons() != null && !product.getAddon().getCustomizeAddons().get(i).getAddons().isEmpty() && product.getAddon().getCustomizeAddons().get(i).getVariantSelection() != null) {
                                for (int j = 0; j < product.getAddon().getCustomizeAddons().get(i).getAddons().size(); j++) {
                                    product.getAddon().getCustomizeAddons().get(i).getAddons().get(j).setSelected(false);
                                }

                                for (int k = 0; k < product.getAddon().getCustomizeAddons().get(i).getVariantSelection().size(); k++) {
                                    // The match ignores case; a group adds one entry per matching
                                    // variant selection, so a SKU repeated in its list gives
                                    // repeated entries.
                                    if (product.getSkuCode() != null && !TextUtils.isEmpty(product.getSkuCode()) && product.getSkuCode().equalsIgnoreCase(product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(k).getSkuCode())) {
                                        MenuCustomizableDataModel customizableAddon = new MenuCustomizableDataModel(116, OrderUseCase.selectionToJson(new CustomizeAddonAndVariantSelection(product.getAddon().getCustomizeAddons().get(i), product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(k))));
                                        customizableDataModels.add(customizableAddon);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached with several variants plus a group id, a non-empty SKU and an action
                // other than RESET, or when the variant list is null, in which case the 115 entry
                // is skipped. Example: three variants and onCustomisationChanged(5, "b2", action)
                // list only the groups whose variant selections include SKU "B2" in any case.
                isSingleVariant = true;
                customizableDataModels = new ArrayList<>();
                Product product = this.product;
                if (product != null) {
                    if (product.getProductVarientsModel().getProductVariants() != null) {
                        if (!this.product.getProductVarientsModel().getProductVariants().isEmpty()) {
                            //variants
                            MenuCustomizableDataModel customizableVariant = new MenuCustomizableDataModel(115, OrderUseCase.productToJson(product));
                            customizableDataModels.add(customizableVariant);
                        }
                    }
                    if (product.getAddon() != null && product.getAddon().getCustomizeAddons() != null) {
                        //add ons
                        for (int i = 0; i < product.getAddon().getCustomizeAddons().size(); i++) {
                            if (this.product.getAddon().getCustomizeAddons().get(i).getAddons() != null && !this.product.getAddon().getCustomizeAddons().get(i).getAddons().isEmpty() && this.product.getAddon().getCustomizeAddons().get(i).getVariantSelection() != null) {
                                for (int j = 0; j < product.getAddon().getCustomizeAddons().get(i).getAddons().size(); j++) {
                                    product.getAddon().getCustomizeAddons().get(i).getAddons().get(j).setSelected(false);
                                }

                                for (int k = 0; k < this.product.getAddon().getCustomizeAddons().get(i).getVariantSelection().size(); k++) {
                                    // Filtering here uses the SKU passed in, not the product's own
                                    // SKU, and groups whose variant selection list is null are
                                    // skipped entirely.
                                    if (selectedSkuCode != null && !TextUtils.isEmpty(selectedSkuCode) && selectedSkuCode.equalsIgnoreCase(this.product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(k).getSkuCode())) {
                                        MenuCustomizableDataModel customizableAddon = new MenuCustomizableDataModel(116, OrderUseCase.selectionToJson(new CustomizeAddonAndVariantSelection(product.getAddon().getCustomizeAddons().get(i), product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(k))));
                                        customizableDataModels.add(customizableAddon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each branch assigns a fresh list, which is empty when no variant or group qualifies.
            return customizableDataModels;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Rebuilds everything from scratch, with a new layout manager and a new adapter on each call,
     * so nothing from the old adapter carries over. Java evaluates arguments left to right, so
     * getCustomizableItems runs before isSingleVariant is read and the adapter gets the value that
     * call just set.
     */
    public void setupRecyclerView(Integer addonGroupId, String selectedSkuCode, String action) {

        // Fixed size tells RecyclerView that content changes do not change its own size, so it can
        // skip remeasuring.
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(ReciprociApp.getAppContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MenuCustomizableAdapter(getCustomizableItems(addonGroupId, selectedSkuCode, action), product, this, isEdit, isSingleVariant);
        binding.recyclerView.setAdapter(adapter);
    }

    public void setCallback(CustomizeAddonCallback callback) {

        this.callback = callback;
    }

    /**
     * Dispatches by view id; both branches act only when a callback is set, so without one nothing
     * is logged and close does not dismiss.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.doneButton) {
            if (callback != null) {
                // Done reports and logs but leaves the dialog open.
                callback.onActionSelected(R.id.doneButton, 0);
                // Analytics failures are swallowed so logging cannot block the action.
                try {
                    AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Customise_Done");
                } catch (Exception ignored) {

                }
            }
        } else if (view.getId() == R.id.closeButton) {
            if (callback != null) {
                callback.onActionSelected(R.id.closeButton, 0);
                try {
                    AnalyticsLogger.logActivityEvent(getActivity(), "Customise_Close");
                } catch (Exception ignored) {
                }
                // Dismisses after notifying, so the receiver hears of the close while the dialog
                // is still showing.
                dismiss();
            }
        }
    }

    /**
     * Clears the translucent status flag and lets the window draw system bar backgrounds so a
     * status bar colour can apply. On API 23 and above, where Context.getColor exists, it also
     * makes the window background transparent and sets the status bar colour.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 23) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setStatusBarColor(getActivity().getColor(R.color.statusBar));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) {
            return binding.getRoot();
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.menu_customizable_layout, container, false);
            // Cancelable, so a touch outside or the back key can close it.
            setCancelable(true);
            return binding.getRoot();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * The key listener is attached here, when the dialog already exists. It dismisses on the back
     * key and consumes it, and passes every other key through.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    dismiss();
                    return true;
                } else
                    return false; // pass on to be processed as normal
            }
        });
    }

    /**
     * Reads the product before the first build; without a "product_data" argument, product stays
     * null and getCustomizableItems returns an empty list through its catch. The first build
     * passes a null group, a null SKU and an empty action, which sends a multi-variant product to
     * the unfiltered branch.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (getArguments() != null) {
            product = getArguments().getParcelable("product_data");
        }
        viewModel = new ProductViewModel();
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        setupRecyclerView(null, null, "");
    }

    /**
     * Each reported change rebuilds the whole list; a "RESET" action in any case returns a
     * multi-variant product to the unfiltered view.
     */
    @Override
    public void onCustomisationChanged(Integer addonGroupId, String selectedSkuCode, String action) {
        setupRecyclerView(addonGroupId, selectedSkuCode, action);
    }


    /**
     * actionId is R.id.doneButton, R.id.closeButton or 428; groupId is 0 except when it comes from
     * onMaxCountReached.
     */
    public interface CustomizeAddonCallback {
        void onActionSelected(int actionId, int groupId);
    }
}
