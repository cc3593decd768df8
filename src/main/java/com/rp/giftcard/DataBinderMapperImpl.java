/*
 * Maps this module's layout resources to their data-binding classes. A static table turns each
 * R.layout id into a local index from 1 to 33. getDataBinder(View) uses that index to pick a case,
 * checks that the view's tag is the matching "layout/<name>_0" string, and constructs the binding;
 * it throws when the tag is missing or different. getLayoutId works the other way, from tag string
 * to R.layout id, and convertBrIdToString turns a binding variable id into its name.
 * collectDependencies names the base-adapters mapper and the core module's mapper so that the
 * runtime can ask them about layouts this class does not know.
 */
package com.rp.giftcard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding3.AddMoneyPopupBottomsheetBinding;
import app.databinding3.AddMoneyShimmerBinding;
import app.databinding3.AddMoneySinglePriceBinding;
import app.databinding3.BalanceDetailBinding2;
import app.databinding3.BalanceDetailBindingImpl;
import app.databinding3.BalanceSummaryBindingImpl;
import app.databinding3.BaseBindingImpl;
import app.databinding3.CameraPreviewBinding;
import app.databinding3.CardItemBindingImpl;
import app.databinding3.CardStatusBindingImpl;
import app.databinding3.CartRowBinding;
import app.databinding3.DenominationListBinding;
import app.databinding3.FragmentAddGiftCardBinding;
import app.databinding3.FragmentPgGiftcardWebviewBinding;
import app.databinding3.FragmentPostAddGiftCardBinding;
import app.databinding3.FragmentPostGiftcardPaymentBinding;
import app.databinding3.GiftCardBalanceBindingImpl;
import app.databinding3.GiftCardDetailsFragmentBinding;
import app.databinding3.GiftCardDetailsRowBinding;
import app.databinding3.GiftCardStoreFragmentBinding;
import app.databinding3.GiftCardStoreRowItemBinding;
import app.databinding3.GiftcardErrorLayoutBinding;
import app.databinding3.GiftcardTransactionShimmerLayoutBinding;
import app.databinding3.MyGiftCardItemBinding;
import app.databinding3.PaymentBindingImpl;
import app.databinding3.PopupWindowBinding;
import app.databinding3.PreviewBindingImpl;
import app.databinding3.PriceSummaryBinding;
import app.databinding3.ReceiptDetailBindingImpl;
import app.databinding3.ShimmerGiftCardWalletCardBinding;
import app.databinding3.ShimmerStoreCardBinding;
import app.databinding3.StoreListBindingImpl;
import app.databinding3.SummaryBindingImpl;

/**
 * Returns null rather than throwing for any layout id missing from its table. This leaves the
 * caller free to try another mapper, such as those listed by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key. A 0 can
   * therefore only mean that the layout id is not in layoutIdMap.
   */
  private static final int LAYOUT_ADDMONEYITEMSHIMMER = 1;

  private static final int LAYOUT_ADDMONEYPOPUPBOTTOMSHEET = 2;

  private static final int LAYOUT_ADDMONEYSHIMMER = 3;

  private static final int LAYOUT_ADDMONEYSINGLEPRICE = 4;

  private static final int LAYOUT_CONFIRMATIONPOPUP = 5;

  private static final int LAYOUT_DENOMINATIONLIST = 6;

  private static final int LAYOUT_FRAGMENTADDGIFTCARD = 7;

  private static final int LAYOUT_FRAGMENTADDRECEIPT = 8;

  private static final int LAYOUT_FRAGMENTPGGIFTCARDWEBVIEW = 9;

  private static final int LAYOUT_FRAGMENTPOSTADDGIFTCARD = 10;

  private static final int LAYOUT_FRAGMENTPOSTGIFTCARDPAYMENT = 11;

  /**
   * Index 12 belongs to fragment_scan_barcode, whose case returns CameraPreviewBinding. An index
   * only has to be unique and match its case label; it has no tie to the binding class name.
   */
  private static final int LAYOUT_FRAGMENTSCANBARCODE = 12;

  private static final int LAYOUT_GCROWSHAREDWITH = 13;

  private static final int LAYOUT_GCROWTRANSACTIONHISTORY = 14;

  private static final int LAYOUT_GIFTBYOTHERLAYOUT = 15;

  private static final int LAYOUT_GIFTCARDDETAILSFRAGMENT = 16;

  private static final int LAYOUT_GIFTCARDDETAILSROW = 17;

  private static final int LAYOUT_GIFTCARDMYCARDSFRAGMENT = 18;

  private static final int LAYOUT_GIFTCARDSTOREFRAGMENT = 19;

  private static final int LAYOUT_GIFTCARDSTOREROWITEM = 20;

  private static final int LAYOUT_GIFTCARDTRANSACTIONFRAGMENT = 21;

  private static final int LAYOUT_GIFTCARDDETAILSHIMMERLAYOUT = 22;

  private static final int LAYOUT_GIFTCARDERRORLAYOUT = 23;

  private static final int LAYOUT_GIFTCARDTRANSACTIONSHIMMERLAYOUT = 24;

  private static final int LAYOUT_MYGIFTCARDITEM = 25;

  private static final int LAYOUT_MYGIFTCARDERRORLAYOUT = 26;

  private static final int LAYOUT_OTHERSPURCHASELAYOUT = 27;

  private static final int LAYOUT_PAYMENTOPTIONFORGIFTCARDLAYOUT = 28;

  private static final int LAYOUT_POPUPWINDOW = 29;

  private static final int LAYOUT_SELFPURCHASELAYOUT = 30;

  private static final int LAYOUT_SHIMMERCARDLIST = 31;

  private static final int LAYOUT_SHIMMERGIFTCARDWALLETCARD = 32;

  /**
   * The highest index, 33, equals the number of layouts in layoutIdMap and the capacity given to
   * both that table and the tag table.
   */
  private static final int LAYOUT_SHIMMERSTORECARD = 33;

  /**
   * Maps an R.layout id to a local index; an id absent from it reads back as 0, which
   * getDataBinder treats as not handled.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(33);

  static {
    // Keys are the R.layout ids from this package's R class; values are the indexes the switch in
    // getDataBinder dispatches on. A layout added here without a case would pass the tag check and
    // then get null. One added without a tag entry in InnerLayoutIdLookup would not be found by
    // getLayoutId.
    layoutIdMap.put(R.layout.add_money_item_shimmer, LAYOUT_ADDMONEYITEMSHIMMER);
    layoutIdMap.put(R.layout.add_money_popup_bottomsheet, LAYOUT_ADDMONEYPOPUPBOTTOMSHEET);
    layoutIdMap.put(R.layout.add_money_shimmer, LAYOUT_ADDMONEYSHIMMER);
    layoutIdMap.put(R.layout.add_money_single_price, LAYOUT_ADDMONEYSINGLEPRICE);
    layoutIdMap.put(R.layout.confirmation_popup, LAYOUT_CONFIRMATIONPOPUP);
    layoutIdMap.put(R.layout.denomination_list, LAYOUT_DENOMINATIONLIST);
    layoutIdMap.put(R.layout.fragment_add_gift_card, LAYOUT_FRAGMENTADDGIFTCARD);
    layoutIdMap.put(R.layout.fragment_add_receipt, LAYOUT_FRAGMENTADDRECEIPT);
    layoutIdMap.put(R.layout.fragment_pg_giftcard_webview, LAYOUT_FRAGMENTPGGIFTCARDWEBVIEW);
    layoutIdMap.put(R.layout.fragment_post_add_gift_card, LAYOUT_FRAGMENTPOSTADDGIFTCARD);
    layoutIdMap.put(R.layout.fragment_post_giftcard_payment, LAYOUT_FRAGMENTPOSTGIFTCARDPAYMENT);
    layoutIdMap.put(R.layout.fragment_scan_barcode, LAYOUT_FRAGMENTSCANBARCODE);
    layoutIdMap.put(R.layout.gc_row_shared_with, LAYOUT_GCROWSHAREDWITH);
    layoutIdMap.put(R.layout.gc_row_transaction_history, LAYOUT_GCROWTRANSACTIONHISTORY);
    layoutIdMap.put(R.layout.gift_by_other_layout, LAYOUT_GIFTBYOTHERLAYOUT);
    layoutIdMap.put(R.layout.gift_card_details_fragment, LAYOUT_GIFTCARDDETAILSFRAGMENT);
    layoutIdMap.put(R.layout.gift_card_details_row, LAYOUT_GIFTCARDDETAILSROW);
    layoutIdMap.put(R.layout.gift_card_my_cards_fragment, LAYOUT_GIFTCARDMYCARDSFRAGMENT);
    layoutIdMap.put(R.layout.gift_card_store_fragment, LAYOUT_GIFTCARDSTOREFRAGMENT);
    layoutIdMap.put(R.layout.gift_card_store_row_item, LAYOUT_GIFTCARDSTOREROWITEM);
    layoutIdMap.put(R.layout.gift_card_transaction_fragment, LAYOUT_GIFTCARDTRANSACTIONFRAGMENT);
    layoutIdMap.put(R.layout.giftcard_detail_shimmer_layout, LAYOUT_GIFTCARDDETAILSHIMMERLAYOUT);
    layoutIdMap.put(R.layout.giftcard_error_layout, LAYOUT_GIFTCARDERRORLAYOUT);
    layoutIdMap.put(R.layout.giftcard_transaction_shimmer_layout, LAYOUT_GIFTCARDTRANSACTIONSHIMMERLAYOUT);
    layoutIdMap.put(R.layout.my_gift_card_item, LAYOUT_MYGIFTCARDITEM);
    layoutIdMap.put(R.layout.my_giftcard_error_layout, LAYOUT_MYGIFTCARDERRORLAYOUT);
    layoutIdMap.put(R.layout.others_purchase_layout, LAYOUT_OTHERSPURCHASELAYOUT);
    layoutIdMap.put(R.layout.payment_option_for_giftcard_layout, LAYOUT_PAYMENTOPTIONFORGIFTCARDLAYOUT);
    layoutIdMap.put(R.layout.popup_window, LAYOUT_POPUPWINDOW);
    layoutIdMap.put(R.layout.self_purchase_layout, LAYOUT_SELFPURCHASELAYOUT);
    layoutIdMap.put(R.layout.shimmer_card_list, LAYOUT_SHIMMERCARDLIST);
    layoutIdMap.put(R.layout.shimmer_gift_card_wallet_card, LAYOUT_SHIMMERGIFTCARDWALLETCARD);
    layoutIdMap.put(R.layout.shimmer_store_card, LAYOUT_SHIMMERSTORECARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies()
    {
     // Capacity 2 fits exactly the two mappers added: the base-adapters mapper first, then the
     // core module's mapper.
     ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      // Of the core mapper's methods, only convertBrIdToString returns anything other than null or
      // 0, so it contributes variable names but no layouts.
      result.add(new com.rp.core.DataBinderMapperImpl());
      return result;
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id not in the table comes back as 0 and goes straight to the final return null. For
    // example, R.layout.popup_window gives 29, which selects the LAYOUT_POPUPWINDOW case.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only a positive index reaches the tag check and the switch, so ids belonging to other
    // modules never touch the view.
    if(localizedLayoutId > 0) {
        // The tag is read only once and compared by every case, so each case depends on it being
        // the exact string its layout was tagged with.
        final Object tag = view.getTag();
        if(tag == null) {
            // A mapped layout whose root view has no tag cannot be matched to a binding, so this
            // fails at once instead of returning null.
            throw new RuntimeException("view must have a tag");
        }
        // Each case either returns a binding or throws, so none falls through to the next, and
        // each of the 33 indexes in layoutIdMap has its own case.
        switch(localizedLayoutId) {
          case  LAYOUT_ADDMONEYITEMSHIMMER: {
            // Only the exact string "layout/add_money_item_shimmer_0" is accepted. A tag such as
            // "layout/add_money_item_shimmer_1", or any non-String object, fails equals and
            // reaches the throw.
            if ("layout/add_money_item_shimmer_0".equals(tag)) {
              // This layout is bound with BaseBindingImpl, so that is the class the caller
              // receives for add_money_item_shimmer.
              return new BaseBindingImpl(bindingComponent, view);
            }
            // The message names the expected layout and echoes the tag that was found, so a
            // mismatch shows both sides.
            throw new IllegalArgumentException("The tag for add_money_item_shimmer is invalid. Received: " + tag);
          }
          case  LAYOUT_ADDMONEYPOPUPBOTTOMSHEET: {
            if ("layout/add_money_popup_bottomsheet_0".equals(tag)) {
              return new AddMoneyPopupBottomsheetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_money_popup_bottomsheet is invalid. Received: " + tag);
          }
          case  LAYOUT_ADDMONEYSHIMMER: {
            if ("layout/add_money_shimmer_0".equals(tag)) {
              return new AddMoneyShimmerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_money_shimmer is invalid. Received: " + tag);
          }
          case  LAYOUT_ADDMONEYSINGLEPRICE: {
            if ("layout/add_money_single_price_0".equals(tag)) {
              return new AddMoneySinglePriceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_money_single_price is invalid. Received: " + tag);
          }
          case  LAYOUT_CONFIRMATIONPOPUP: {
            if ("layout/confirmation_popup_0".equals(tag)) {
              // confirmation_popup is bound with SummaryBindingImpl; callers casting the result
              // for this layout must use that class.
              return new SummaryBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for confirmation_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_DENOMINATIONLIST: {
            if ("layout/denomination_list_0".equals(tag)) {
              return new DenominationListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for denomination_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDGIFTCARD: {
            if ("layout/fragment_add_gift_card_0".equals(tag)) {
              return new FragmentAddGiftCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_gift_card is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDRECEIPT: {
            if ("layout/fragment_add_receipt_0".equals(tag)) {
              // fragment_add_receipt yields a PreviewBindingImpl instance.
              return new PreviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_receipt is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPGGIFTCARDWEBVIEW: {
            if ("layout/fragment_pg_giftcard_webview_0".equals(tag)) {
              return new FragmentPgGiftcardWebviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pg_giftcard_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOSTADDGIFTCARD: {
            if ("layout/fragment_post_add_gift_card_0".equals(tag)) {
              return new FragmentPostAddGiftCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post_add_gift_card is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOSTGIFTCARDPAYMENT: {
            if ("layout/fragment_post_giftcard_payment_0".equals(tag)) {
              return new FragmentPostGiftcardPaymentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post_giftcard_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSCANBARCODE: {
            if ("layout/fragment_scan_barcode_0".equals(tag)) {
              // fragment_scan_barcode yields a CameraPreviewBinding, the class a caller must
              // expect for this layout.
              return new CameraPreviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_scan_barcode is invalid. Received: " + tag);
          }
          case  LAYOUT_GCROWSHAREDWITH: {
            if ("layout/gc_row_shared_with_0".equals(tag)) {
              // gc_row_shared_with is bound with PriceSummaryBinding.
              return new PriceSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gc_row_shared_with is invalid. Received: " + tag);
          }
          case  LAYOUT_GCROWTRANSACTIONHISTORY: {
            if ("layout/gc_row_transaction_history_0".equals(tag)) {
              // gc_row_transaction_history yields a CardStatusBindingImpl instance.
              return new CardStatusBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gc_row_transaction_history is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTBYOTHERLAYOUT: {
            if ("layout/gift_by_other_layout_0".equals(tag)) {
              // gift_by_other_layout is bound with BalanceSummaryBindingImpl.
              return new BalanceSummaryBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_by_other_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDDETAILSFRAGMENT: {
            if ("layout/gift_card_details_fragment_0".equals(tag)) {
              return new GiftCardDetailsFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_card_details_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDDETAILSROW: {
            if ("layout/gift_card_details_row_0".equals(tag)) {
              return new GiftCardDetailsRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_card_details_row is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDMYCARDSFRAGMENT: {
            if ("layout/gift_card_my_cards_fragment_0".equals(tag)) {
              // gift_card_my_cards_fragment returns a StoreListBindingImpl, not a class named
              // after the layout.
              return new StoreListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_card_my_cards_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDSTOREFRAGMENT: {
            if ("layout/gift_card_store_fragment_0".equals(tag)) {
              return new GiftCardStoreFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_card_store_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDSTOREROWITEM: {
            if ("layout/gift_card_store_row_item_0".equals(tag)) {
              return new GiftCardStoreRowItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_card_store_row_item is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDTRANSACTIONFRAGMENT: {
            if ("layout/gift_card_transaction_fragment_0".equals(tag)) {
              // gift_card_transaction_fragment is bound with GiftCardBalanceBindingImpl.
              return new GiftCardBalanceBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_card_transaction_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDDETAILSHIMMERLAYOUT: {
            if ("layout/giftcard_detail_shimmer_layout_0".equals(tag)) {
              // giftcard_detail_shimmer_layout yields a ReceiptDetailBindingImpl instance.
              return new ReceiptDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for giftcard_detail_shimmer_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDERRORLAYOUT: {
            if ("layout/giftcard_error_layout_0".equals(tag)) {
              return new GiftcardErrorLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for giftcard_error_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_GIFTCARDTRANSACTIONSHIMMERLAYOUT: {
            if ("layout/giftcard_transaction_shimmer_layout_0".equals(tag)) {
              return new GiftcardTransactionShimmerLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for giftcard_transaction_shimmer_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MYGIFTCARDITEM: {
            if ("layout/my_gift_card_item_0".equals(tag)) {
              return new MyGiftCardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_gift_card_item is invalid. Received: " + tag);
          }
          case  LAYOUT_MYGIFTCARDERRORLAYOUT: {
            if ("layout/my_giftcard_error_layout_0".equals(tag)) {
              // my_giftcard_error_layout is bound with CartRowBinding, the type callers receive
              // for this layout.
              return new CartRowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_giftcard_error_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_OTHERSPURCHASELAYOUT: {
            if ("layout/others_purchase_layout_0".equals(tag)) {
              // others_purchase_layout is bound with BalanceDetailBindingImpl, while
              // self_purchase_layout below uses a separate class, BalanceDetailBinding2.
              return new BalanceDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for others_purchase_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PAYMENTOPTIONFORGIFTCARDLAYOUT: {
            if ("layout/payment_option_for_giftcard_layout_0".equals(tag)) {
              return new PaymentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for payment_option_for_giftcard_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPWINDOW: {
            if ("layout/popup_window_0".equals(tag)) {
              return new PopupWindowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for popup_window is invalid. Received: " + tag);
          }
          case  LAYOUT_SELFPURCHASELAYOUT: {
            if ("layout/self_purchase_layout_0".equals(tag)) {
              // self_purchase_layout yields BalanceDetailBinding2, a different class from the one
              // used for others_purchase_layout.
              return new BalanceDetailBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for self_purchase_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_SHIMMERCARDLIST: {
            if ("layout/shimmer_card_list_0".equals(tag)) {
              // shimmer_card_list is bound with CardItemBindingImpl.
              return new CardItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for shimmer_card_list is invalid. Received: " + tag);
          }
          case  LAYOUT_SHIMMERGIFTCARDWALLETCARD: {
            if ("layout/shimmer_gift_card_wallet_card_0".equals(tag)) {
              return new ShimmerGiftCardWalletCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for shimmer_gift_card_wallet_card is invalid. Received: " + tag);
          }
          case  LAYOUT_SHIMMERSTORECARD: {
            if ("layout/shimmer_store_card_0".equals(tag)) {
              return new ShimmerStoreCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for shimmer_store_card is invalid. Received: " + tag);
          }
        }
      }
    // Reached only for ids not in layoutIdMap, because every mapped index either returns or throws
    // inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload takes several root views; a null or empty array returns null before views[0]
    // is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped layout, only the first view's tag is checked, and a null tag throws. No case
    // builds a binding here, so otherwise the result is null whether or not the id is mapped.
    if(layoutIdMap.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/popup_window_0" yields R.layout.popup_window, while
    // "layout/popup_window_1" or "popup_window" has no entry and yields 0. The null test keeps a
    // missing key from being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for a BR id; for example, 47 gives "paymentModel" and 5 gives
    // "balance". An id below 0 or above 92 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds the same 93 id-to-name pairs as the core module's table, so both mappers turn a given
     * id into the same name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      // Id 0 is "_all"; ids 1 through 92 follow in alphabetical order of name.
      sKeys.put(0, "_all");
      sKeys.put(1, "addonViewModel");
      sKeys.put(2, "address");
      sKeys.put(3, "addressModel");
      sKeys.put(4, "allergen");
      sKeys.put(5, "balance");
      sKeys.put(6, "brandImageUrl");
      sKeys.put(7, "burnedOrUsed");
      sKeys.put(8, "cart");
      sKeys.put(9, "cartModel");
      sKeys.put(10, "clickHandler");
      sKeys.put(11, "couponModel");
      sKeys.put(12, "customizeVisibility");
      sKeys.put(13, "data");
      sKeys.put(14, "day");
      sKeys.put(15, "description");
      sKeys.put(16, "descriptionVisibility");
      sKeys.put(17, "detailModel");
      sKeys.put(18, "detailsModel");
      sKeys.put(19, "dietary");
      sKeys.put(20, "extraVisibility");
      sKeys.put(21, "faq");
      sKeys.put(22, "headerAdapter");
      sKeys.put(23, "headerModel");
      sKeys.put(24, "hint");
      sKeys.put(25, "homeState");
      sKeys.put(26, "imageUrl");
      sKeys.put(27, "info");
      sKeys.put(28, "ingredientAdapter");
      sKeys.put(29, "ingredientsVisibility");
      sKeys.put(30, "item");
      sKeys.put(31, "itemData");
      sKeys.put(32, "itemModel");
      sKeys.put(33, "itemState");
      sKeys.put(34, "itemsAdapter");
      sKeys.put(35, "label");
      sKeys.put(36, "listModel");
      sKeys.put(37, "listener");
      sKeys.put(38, "location");
      sKeys.put(39, "mapState");
      sKeys.put(40, "menuItemViewModel");
      sKeys.put(41, "menuViewModel");
      sKeys.put(42, "message");
      sKeys.put(43, "model");
      sKeys.put(44, "month");
      sKeys.put(45, "name");
      sKeys.put(46, "orderModel");
      sKeys.put(47, "paymentModel");
      sKeys.put(48, "postPaymentDialogViewModel");
      sKeys.put(49, "price");
      sKeys.put(50, "priceState");
      sKeys.put(51, "product");
      sKeys.put(52, "productModel");
      sKeys.put(53, "profileModel");
      sKeys.put(54, "progressData");
      sKeys.put(55, "quantity");
      sKeys.put(56, "quantityVisibility");
      sKeys.put(57, "query");
      sKeys.put(58, "quickAddVisibility");
      sKeys.put(59, "ratingModel");
      sKeys.put(60, "reorderData");
      sKeys.put(61, "reorderModel");
      sKeys.put(62, "res");
      sKeys.put(63, "ruleName");
      sKeys.put(64, "searchState");
      sKeys.put(65, "secondaryText");
      sKeys.put(66, "selected");
      sKeys.put(67, "settings");
      sKeys.put(68, "shimmerState");
      sKeys.put(69, "state");
      sKeys.put(70, "stateModel");
      sKeys.put(71, "store");
      sKeys.put(72, "summaryModel");
      sKeys.put(73, "tabModel");
      sKeys.put(74, "termsText");
      sKeys.put(75, "thumbnailAdapter");
      sKeys.put(76, "ticketModel");
      sKeys.put(77, "title");
      sKeys.put(78, "titleModel");
      sKeys.put(79, "titleText");
      sKeys.put(80, "toolbarModel");
      sKeys.put(81, "toolbarState");
      sKeys.put(82, "total");
      sKeys.put(83, "totalsAdapter");
      sKeys.put(84, "txnId");
      sKeys.put(85, "type");
      sKeys.put(86, "typeVisibility");
      sKeys.put(87, "valid");
      sKeys.put(88, "validityText");
      sKeys.put(89, "viewModel");
      sKeys.put(90, "visibility");
      sKeys.put(91, "visible");
      sKeys.put(92, "webModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: every tag string accepted there is a key here,
     * mapped to the same R.layout id that layoutIdMap uses as its key. Capacity 33 matches the
     * entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key ends in "_0", the suffix compared in getDataBinder; changing a tag on one side
      // only would make getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/add_money_item_shimmer_0", com.rp.giftcard.R.layout.add_money_item_shimmer);
      sKeys.put("layout/add_money_popup_bottomsheet_0", com.rp.giftcard.R.layout.add_money_popup_bottomsheet);
      sKeys.put("layout/add_money_shimmer_0", com.rp.giftcard.R.layout.add_money_shimmer);
      sKeys.put("layout/add_money_single_price_0", com.rp.giftcard.R.layout.add_money_single_price);
      sKeys.put("layout/confirmation_popup_0", com.rp.giftcard.R.layout.confirmation_popup);
      sKeys.put("layout/denomination_list_0", com.rp.giftcard.R.layout.denomination_list);
      sKeys.put("layout/fragment_add_gift_card_0", com.rp.giftcard.R.layout.fragment_add_gift_card);
      sKeys.put("layout/fragment_add_receipt_0", com.rp.giftcard.R.layout.fragment_add_receipt);
      sKeys.put("layout/fragment_pg_giftcard_webview_0", com.rp.giftcard.R.layout.fragment_pg_giftcard_webview);
      sKeys.put("layout/fragment_post_add_gift_card_0", com.rp.giftcard.R.layout.fragment_post_add_gift_card);
      sKeys.put("layout/fragment_post_giftcard_payment_0", com.rp.giftcard.R.layout.fragment_post_giftcard_payment);
      sKeys.put("layout/fragment_scan_barcode_0", com.rp.giftcard.R.layout.fragment_scan_barcode);
      sKeys.put("layout/gc_row_shared_with_0", com.rp.giftcard.R.layout.gc_row_shared_with);
      sKeys.put("layout/gc_row_transaction_history_0", com.rp.giftcard.R.layout.gc_row_transaction_history);
      sKeys.put("layout/gift_by_other_layout_0", com.rp.giftcard.R.layout.gift_by_other_layout);
      sKeys.put("layout/gift_card_details_fragment_0", com.rp.giftcard.R.layout.gift_card_details_fragment);
      sKeys.put("layout/gift_card_details_row_0", com.rp.giftcard.R.layout.gift_card_details_row);
      sKeys.put("layout/gift_card_my_cards_fragment_0", com.rp.giftcard.R.layout.gift_card_my_cards_fragment);
      sKeys.put("layout/gift_card_store_fragment_0", com.rp.giftcard.R.layout.gift_card_store_fragment);
      sKeys.put("layout/gift_card_store_row_item_0", com.rp.giftcard.R.layout.gift_card_store_row_item);
      sKeys.put("layout/gift_card_transaction_fragment_0", com.rp.giftcard.R.layout.gift_card_transaction_fragment);
      sKeys.put("layout/giftcard_detail_shimmer_layout_0", com.rp.giftcard.R.layout.giftcard_detail_shimmer_layout);
      sKeys.put("layout/giftcard_error_layout_0", com.rp.giftcard.R.layout.giftcard_error_layout);
      sKeys.put("layout/giftcard_transaction_shimmer_layout_0", com.rp.giftcard.R.layout.giftcard_transaction_shimmer_layout);
      sKeys.put("layout/my_gift_card_item_0", com.rp.giftcard.R.layout.my_gift_card_item);
      sKeys.put("layout/my_giftcard_error_layout_0", com.rp.giftcard.R.layout.my_giftcard_error_layout);
      sKeys.put("layout/others_purchase_layout_0", com.rp.giftcard.R.layout.others_purchase_layout);
      sKeys.put("layout/payment_option_for_giftcard_layout_0", com.rp.giftcard.R.layout.payment_option_for_giftcard_layout);
      sKeys.put("layout/popup_window_0", com.rp.giftcard.R.layout.popup_window);
      sKeys.put("layout/self_purchase_layout_0", com.rp.giftcard.R.layout.self_purchase_layout);
      sKeys.put("layout/shimmer_card_list_0", com.rp.giftcard.R.layout.shimmer_card_list);
      sKeys.put("layout/shimmer_gift_card_wallet_card_0", com.rp.giftcard.R.layout.shimmer_gift_card_wallet_card);
      sKeys.put("layout/shimmer_store_card_0", com.rp.giftcard.R.layout.shimmer_store_card);
    }
  }
}
