/*
 * Shows one product's detail screen. It reads a store and a product from the fragment arguments,
 * fills the image pager and the allergen and dietary lists, and hands both objects to a view
 * model. The view model reports back through onViewEvent, which sends each event type to a dialog,
 * the cart snack bar or a cart update. The customize and previous-selection dialogs call back into
 * this fragment, which then adds to the cart, repeats a cart line or saves add-on choices through
 * the shared OrderUtil instance. The binding, view model and product are set in onCreateView and
 * onViewCreated, and the event handlers dereference them, so those steps must run first.
 */
package app.menu.presentation;

import com.lanvilor.clubapparel.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
import com.tt.reciproci.core.util.others.DetailsTransition;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.core.util.others.ViewCallbackDelegate;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.core.OrderUtil;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductImage;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;
import com.tt.reciproci.order.menu.presentation.view.others.MenuPreviousSelectionDialog;
import com.tt.reciproci.order.stores.data.model.Store;

import app.analytics.AnalyticsLogger;

import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.EventWrapper;

import app.databinding2.TabsActivityBindingBase;

import app.viewmodel.ProductDetailViewModel;

import app.adapter2.AllergenAdapter;
import app.adapter2.ProductDietaryAdapter;
import app.adapter2.ProductImagePagerAdapter;


import app.database2.DatabaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends Fragment implements ViewCallbackDelegate {

    /**
     * Created in onCreateView with this fragment as its delegate. The customize dialog callback
     * reads its pendingAction to choose how to add to the cart.
     */
    private ProductDetailViewModel viewModel;
    /**
     * Read from the "store_data" argument. showDiscardDialog uses its id to look up the open cart
     * brand, so it must be set before that dialog opens.
     */
    private Store store;
    /**
     * Read from the "product_data" argument and passed to every dialog as a Parcelable.
     * clearSelections and setAddonsIndentifiedID change it in place.
     */
    private Product product;

    //Image Slider
    private ProductImagePagerAdapter imageAdapter;

    /**
     * The host activity cast in onCreateView, which throws ClassCastException if the host does not
     * implement HideBottomNavigation. onResume calls onClose on it.
     */
    HideBottomNavigation bottomNavigation;

    private TabsActivityBindingBase binding;

    private void updateCartList(String method) {
    }

    /**
     * Each event type carries its own payload. TEXT_SET and CART_UPDATELIST carry a String,
     * ADDONS_DIALOG and ADD_ITEM_IN_CART an int, CART_SNACKBAR a boolean, and
     * ADDONS_PREVIOUS_DIALOG a ShoppingCartItemModel. A payload of any other type throws
     * ClassCastException at the cast.
     */
    @Override
    public void onViewEvent(EventWrapper data) {
        if (data.getType().equals(AppEvent.START)) {
            // Starts the enter transition that setupTransitions postponed.
            startPostponedEnterTransition();
        }
        else if (data.getType().equals(AppEvent.TEXT_SET)) {
            String desc = (String) data.getPayload();
            // A null or empty description leaves the text view unchanged. Any other description is
            // parsed as HTML before it is shown.
            if (desc != null && !TextUtils.isEmpty(desc)) {
                binding.itemDescBinding.totalText.setText(Html.fromHtml(desc));
            }
        }else if(data.getType().equals(AppEvent.CART_DIALOG)){
            showDiscardDialog();
        }else if(data.getType().equals(AppEvent.CART_SNACKBAR)){
            CartSnackBar.INSTANCE.show(binding.getRoot(), (boolean) data.getPayload(), 1, null, null, null);
        }
        else if(data.getType().equals(AppEvent.CART_UPDATELIST)){
            updateCartList((String)data.getPayload());
        }else if(data.getType().equals(AppEvent.ADDONS_DIALOG)){
            showCustomizeDialog((int)data.getPayload());
        }else if(data.getType().equals(AppEvent.ADDONS_PREVIOUS_DIALOG)){
            showPreviousSelectionDialog((ShoppingCartItemModel) data.getPayload());
        }else if(data.getType().equals(AppEvent.ADD_ITEM_IN_CART)){
            addItemToCart((int)data.getPayload());
        }
        else if(data.getType().equals(AppEvent.REMOVE_FROM_DB)){
            showRemoveDialog();
        }
    }
    /**
     * With 405, the item is added only when the product quantity string parses to a positive
     * number. Any other value first shows the quantity and then always adds with 401, whatever
     * value was passed in. For example, quantity "2" with 405 calls addToCart("2", 405), while
     * quantity "0" with 405 does nothing. A quantity that is not numeric throws
     * NumberFormatException.
     */
    private void addItemToCart(int pendingAction){

        if (405 == pendingAction) {
            if(product.getProductQuantity()!=null && Integer.parseInt(product.getProductQuantity()) > 0)
                OrderUtil.INSTANCE.addToCart(product.getProductQuantity(), pendingAction);
        } else {
            viewModel.showQuantity(product.getProductQuantity());
            OrderUtil.INSTANCE.addToCart(product.getProductQuantity(), 401);
        }
    }
    private void saveProductAddons(){
            // The identifier is built from the product's current add-on selections and set before
            // the availability check runs, so the check sees the product with it.
            product.setAddonsIndentifiedID(OrderUseCase.buildProductIdentifier(product));
            OrderUtil.INSTANCE.checkAddonsAvailability(product);

    }
    private void onBackClicked(View view) {
        navigateToBack();
    }

    /**
     * The repeat button adds one to the given cart line. The customise button opens the customize
     * dialog with 404, and that dialog saves add-ons on done instead of adding to the cart.
     */
    private void showPreviousSelectionDialog(ShoppingCartItemModel model){
        MenuPreviousSelectionDialog dialog = new MenuPreviousSelectionDialog();
        dialog.setCallback(new MenuPreviousSelectionDialog.CustomizeAddonRepeatCallback() {

            @Override
            public void onOptionSelected(int action) {

                if (action == R.id.repeatButton) {
                    incrementCartItem(model);
                }  else if (action == R.id.customiseButton) {
                    showCustomizeDialog(404);
                }
            }
        });
        // The product and the cart line reach the dialog as Parcelable arguments under these keys.
        Bundle bundle=new Bundle();
        bundle.putParcelable("product_data", product);
        bundle.putParcelable("SHOPPING_CART_ITEM_LIST",model);
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_style);
        dialog.show(getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.dialog_tag));
    }
    private void showCustomizeDialog(int pending) {
        // Clears the product's add-on selections first, so the dialog opens with nothing chosen.
        OrderUseCase.clearSelections(product);
        MenuCustomizeDialog dialog = new MenuCustomizeDialog();
        dialog.setCallback(new MenuCustomizeDialog.CustomizeAddonCallback() {

            @Override
            public void onActionSelected(int action, int status) {
                // Only the done button is handled. Other actions, and pending values other than
                // 401 or 404, do nothing.
                if (R.id.doneButton == action) {
                    if (pending == 401) {
                        if(Integer.parseInt(product.getProductQuantity())  > 0) {
                            // When the pending action is the add button, this re-enters addItemToCart
                            // with 401, so it ends in the else branch that shows the quantity.
                            // The edit button skips the button update and adds directly.
                            if (viewModel.pendingAction == R.id.addButton) {
                                viewModel.updateButtons(true, product);
                                addItemToCart(pending);
                            } else if (viewModel.pendingAction == R.id.editCartButton) {
                                OrderUtil.INSTANCE.addToCart(product.getProductQuantity(), pending);
                            }
                        }
                    } else if (pending == 404) {
                        // With 404, add-ons are saved only when the quantity parses to a positive
                        // number, for example "1" but not "0".
                        if (Integer.parseInt(product.getProductQuantity()) > 0)
                            saveProductAddons();
                    }

                }

            }

        });
        Bundle bundle=new Bundle();
        bundle.putParcelable("product_data", product);
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_style);
        dialog.show(getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.dialog_tag));
    }
    private void showDiscardDialog(){
        // Used as the fallback brand when the lookup below fails its check.
        String openCartBrand = "";
        // openCartBrand stays empty when the stored brand is null or the text "null", so the message
        // is formatted with an empty brand.
        if (DatabaseHolder.getInstance().cartDao().getOpenCartBrand(AppUtils2.getUserId(), String.valueOf(store.getStoreId())) != null && !DatabaseHolder.getInstance().cartDao().getOpenCartBrand(AppUtils2.getUserId(), String.valueOf(store.getStoreId())).equalsIgnoreCase("null"))
            openCartBrand = DatabaseHolder.getInstance().cartDao().getOpenCartBrand(AppUtils2.getUserId(), String.valueOf(store.getStoreId()));

        // The brand is inserted into the formatted discard message.
        String body = ReciprociApp.getAppContext().getString(R.string.dialog_cart_dismiss, openCartBrand);
        ConfirmationDialog dialog = new ConfirmationDialog(getActivity(), body, ReciprociApp.getAppContext().getString(R.string.dialog_cart_dismiss_yes), ReciprociApp.getAppContext().getString(R.string.dialog_cart_dismiss_no),
                ReciprociApp.getAppContext().getString(R.string.close));
        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {

            @Override
            public void onConfirm() {

                // Confirm logs a Cart_Discard event with the product id, asks OrderUtil to show
                // the add-ons dialog, and shows the snack bar with false.
                AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Cart_Discard", product.getProductId().toString(), "", "", false);
                OrderUtil.INSTANCE.showAddonsDialog(true);
                CartSnackBar.INSTANCE.show(binding.getRoot(), false, 1, null, null, null);
            }

            @Override
            public void onCancel() {
                // Cancel resets the screen: the buttons go back to their off state, the quantity
                // becomes "0", the cart is updated with "0", and the dialog closes.
                viewModel.updateButtons(false,product);
                viewModel.setQuantity(0+"");
                viewModel.updateCart(1, "0");
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
    private void incrementCartItem(ShoppingCartItemModel model) {
        // Changes the cart line's quantity in place before the update is sent. For example,
        // quantity 2 becomes 3, then applyCartChange("3", 403, model) is called.
        model.setQuantity(model.getQuantity().intValue() + 1);
        OrderUtil.INSTANCE.applyCartChange(model.getQuantity()+"", 403, model);

    }
    /**
     * Sets the shared-element enter transition from XML, a fade for entry, and DetailsTransition
     * for the return. It then postpones the activity's enter transition until the START event
     * arrives.
     */
    public void setupTransitions(){
        setSharedElementEnterTransition(TransitionInflater.from(getContext())
                .inflateTransition(R.transition.shared_element_transition));
        setEnterTransition(new Fade());
        setSharedElementReturnTransition(new DetailsTransition());

        getActivity().supportPostponeEnterTransition();
    }

    public void setProductImages(List<ProductImage> productImages) {
        // With two or more images the header is shown and linked to the pager. With exactly one
        // image the pager is still filled but the header is hidden. A null or empty list changes
        // nothing, so imageAdapter keeps its earlier value.
        if (productImages != null && productImages.size() > 1) {
            binding.layoutHeader.setVisibility(View.VISIBLE);
            imageAdapter = new ProductImagePagerAdapter(getActivity(), productImages);
            binding.indicator.setAdapter(imageAdapter);
            binding.layoutHeader.setViewPager(binding.indicator);
        } else if (productImages != null && !productImages.isEmpty()) {
            imageAdapter = new ProductImagePagerAdapter(getActivity(), productImages);
            binding.indicator.setAdapter(imageAdapter);
            binding.layoutHeader.setViewPager(binding.indicator);
            binding.layoutHeader.setVisibility(View.GONE);
        }
    }
    /**
     * Both buttons only dismiss the dialog, and nothing else happens on either choice.
     */
    public void showRemoveDialog() {
        String body = ReciprociApp.getAppContext().getResources().getString(R.string.DismissAlcohol);
        ConfirmationDialog dialog = new ConfirmationDialog(getContext(), body, ReciprociApp.getAppContext().getString(R.string.dialog_cart_dismiss_yes), ReciprociApp.getAppContext().getString(R.string.dialog_removealco_dismiss_txt),
                ReciprociApp.getAppContext().getString(R.string.close));
        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {

            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        // The window background is made transparent before the dialog is shown.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
    public void navigateToBack() {
        // Pops the top entry of the fragment manager's back stack.
        getFragmentManager().popBackStack();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a static navigation value on HomeActivity before any view exists.
        HomeActivity.setNavAction(5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The snack bar state is set before the layout is inflated.
        CartSnackBar.setBarState(1);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_description, container, false);
        // Passing this as the delegate sends the view model's events to onViewEvent.
        viewModel = new ProductDetailViewModel(getActivity(), this);
        binding.setItemModel(viewModel);
        // The transitions are set up before the root view is returned.
        setupTransitions();
        bottomNavigation = (HideBottomNavigation) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the root is still attached, every child of its parent is removed, not only this
        // fragment's root.
        if (binding != null) {
            ViewGroup parentGroup = (ViewGroup) binding.getRoot().getParent();
            if (parentGroup != null) {
                parentGroup.removeAllViews();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(getActivity());
        // Relies on bottomNavigation, which is assigned in onCreateView.
        bottomNavigation.onClose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lines after this block dereference product, so the fragment must be created with
        // arguments that include "product_data".
        if (getArguments() != null) {
            store = getArguments().getParcelable("store_data");

            product = getArguments().getParcelable("product_data");
            setProductImages(product.getProductImages());
        }
        // Both lists are copied into new ArrayLists, and the adapters receive these copies.
        List allergenList = new ArrayList<>(product.getProductAlergion());
        List dietaryList = new ArrayList<>(product.getProductDieatry());
        AllergenAdapter adptAllergen=new AllergenAdapter(getActivity(),allergenList);
        ProductDietaryAdapter adptDietary=new ProductDietaryAdapter(getActivity(),dietaryList);
        binding.itemDescBinding.setAddressModel(adptAllergen);
        binding.itemDescBinding.setPaymentModel(adptDietary);

        // An empty dietary list hides its heading, its list and the top divider. An empty allergen
        // list hides only its heading and its list.
        if(dietaryList.isEmpty()){
            binding.itemDescBinding.subtotalText.setVisibility(View.GONE);
            binding.itemDescBinding.itemsList.setVisibility(View.GONE);
            binding.itemDescBinding.dividerTop.setVisibility(View.GONE);
        }

        if(allergenList.isEmpty()){
            binding.itemDescBinding.discountText.setVisibility(View.GONE);
            binding.itemDescBinding.offersList.setVisibility(View.GONE);

        }
        // The view model receives the store and product only after both adapters are bound.
        viewModel.bindStoreProduct(store, product);

        // A click on the terms view pops the back stack, the same as going back.
        binding.terms.setOnClickListener(v -> onBackClicked(v));

    }
}
