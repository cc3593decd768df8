package com.lanvilor.clubapparel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.BrandScreenBindingImpl;
import app.databinding.CameraBindingImpl;
import app.databinding.NotificationSettingsBindingImpl;
import app.databinding.OtpBindingImpl;
import app.databinding.QrScannerBindingImpl;
import app.databinding.QrSuccessShimmerBinding;
import app.databinding.ReceiptBindingImpl;
import app.databinding.ReceiptItemBindingImpl;
import app.databinding.SuccessBindingImpl;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBRANDSCREEN = 1;

  private static final int LAYOUT_ACTIVITYCAPTUREDRECEIPT = 2;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYNORMALRECEIPT = 4;

  private static final int LAYOUT_BARCODESUCCESSLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPREFERENCE = 6;

  private static final int LAYOUT_FRAGMENTSCANQR = 7;

  private static final int LAYOUT_LAYOUTRECEIPTITEM = 8;

  private static final int LAYOUT_QRSUCCESSSHIMMERLAYOUT = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.activity_brand_screen, LAYOUT_ACTIVITYBRANDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.activity_captured_receipt, LAYOUT_ACTIVITYCAPTUREDRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.activity_normal_receipt, LAYOUT_ACTIVITYNORMALRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.barcode_success_layout, LAYOUT_BARCODESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.fragment_notification_preference, LAYOUT_FRAGMENTNOTIFICATIONPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.fragment_scan_qr, LAYOUT_FRAGMENTSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.layout_receipt_item, LAYOUT_LAYOUTRECEIPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvilor.clubapparel.R.layout.qr_success_shimmer_layout, LAYOUT_QRSUCCESSSHIMMERLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBRANDSCREEN: {
          if ("layout/activity_brand_screen_0".equals(tag)) {
            return new BrandScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTUREDRECEIPT: {
          if ("layout/activity_captured_receipt_0".equals(tag)) {
            return new ReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_captured_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new OtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALRECEIPT: {
          if ("layout/activity_normal_receipt_0".equals(tag)) {
            return new CameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_BARCODESUCCESSLAYOUT: {
          if ("layout/barcode_success_layout_0".equals(tag)) {
            return new SuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONPREFERENCE: {
          if ("layout/fragment_notification_preference_0".equals(tag)) {
            return new NotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANQR: {
          if ("layout/fragment_scan_qr_0".equals(tag)) {
            return new QrScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECEIPTITEM: {
          if ("layout/layout_receipt_item_0".equals(tag)) {
            return new ReceiptItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_receipt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QRSUCCESSSHIMMERLAYOUT: {
          if ("layout/qr_success_shimmer_layout_0".equals(tag)) {
            return new QrSuccessShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_success_shimmer_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rp.core.DataBinderMapperImpl());
    result.add(new com.rp.giftcard.DataBinderMapperImpl());
    result.add(new com.tt.reciproci.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(81);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addonViewModel");
      sKeys.put(2, "address");
      sKeys.put(3, "addressModel");
      sKeys.put(4, "allergen");
      sKeys.put(5, "balance");
      sKeys.put(6, "brandImageUrl");
      sKeys.put(7, "burnedOrUsed");
      sKeys.put(8, "cartModel");
      sKeys.put(9, "couponModel");
      sKeys.put(10, "customizeVisibility");
      sKeys.put(11, "day");
      sKeys.put(12, "description");
      sKeys.put(13, "descriptionVisibility");
      sKeys.put(14, "detailsModel");
      sKeys.put(15, "dietary");
      sKeys.put(16, "extraVisibility");
      sKeys.put(17, "faq");
      sKeys.put(18, "headerAdapter");
      sKeys.put(19, "headerModel");
      sKeys.put(20, "hint");
      sKeys.put(21, "homeState");
      sKeys.put(22, "imageUrl");
      sKeys.put(23, "info");
      sKeys.put(24, "ingredientAdapter");
      sKeys.put(25, "ingredientsVisibility");
      sKeys.put(26, "item");
      sKeys.put(27, "itemData");
      sKeys.put(28, "itemModel");
      sKeys.put(29, "itemsAdapter");
      sKeys.put(30, "label");
      sKeys.put(31, "listModel");
      sKeys.put(32, "listener");
      sKeys.put(33, "location");
      sKeys.put(34, "menuItemViewModel");
      sKeys.put(35, "menuViewModel");
      sKeys.put(36, "message");
      sKeys.put(37, "model");
      sKeys.put(38, "month");
      sKeys.put(39, "name");
      sKeys.put(40, "orderModel");
      sKeys.put(41, "paymentModel");
      sKeys.put(42, "postPaymentDialogViewModel");
      sKeys.put(43, "price");
      sKeys.put(44, "product");
      sKeys.put(45, "productModel");
      sKeys.put(46, "profileModel");
      sKeys.put(47, "progressData");
      sKeys.put(48, "quantity");
      sKeys.put(49, "quantityVisibility");
      sKeys.put(50, "quickAddVisibility");
      sKeys.put(51, "ratingModel");
      sKeys.put(52, "reorderData");
      sKeys.put(53, "reorderModel");
      sKeys.put(54, "res");
      sKeys.put(55, "ruleName");
      sKeys.put(56, "searchState");
      sKeys.put(57, "secondaryText");
      sKeys.put(58, "selected");
      sKeys.put(59, "settings");
      sKeys.put(60, "state");
      sKeys.put(61, "stateModel");
      sKeys.put(62, "store");
      sKeys.put(63, "summaryModel");
      sKeys.put(64, "termsText");
      sKeys.put(65, "thumbnailAdapter");
      sKeys.put(66, "ticketModel");
      sKeys.put(67, "title");
      sKeys.put(68, "titleText");
      sKeys.put(69, "toolbarModel");
      sKeys.put(70, "total");
      sKeys.put(71, "totalsAdapter");
      sKeys.put(72, "txnId");
      sKeys.put(73, "type");
      sKeys.put(74, "typeVisibility");
      sKeys.put(75, "valid");
      sKeys.put(76, "validityText");
      sKeys.put(77, "viewModel");
      sKeys.put(78, "visibility");
      sKeys.put(79, "visible");
      sKeys.put(80, "webModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_brand_screen_0", com.lanvilor.clubapparel.R.layout.activity_brand_screen);
      sKeys.put("layout/activity_captured_receipt_0", com.lanvilor.clubapparel.R.layout.activity_captured_receipt);
      sKeys.put("layout/activity_delete_account_0", com.lanvilor.clubapparel.R.layout.activity_delete_account);
      sKeys.put("layout/activity_normal_receipt_0", com.lanvilor.clubapparel.R.layout.activity_normal_receipt);
      sKeys.put("layout/barcode_success_layout_0", com.lanvilor.clubapparel.R.layout.barcode_success_layout);
      sKeys.put("layout/fragment_notification_preference_0", com.lanvilor.clubapparel.R.layout.fragment_notification_preference);
      sKeys.put("layout/fragment_scan_qr_0", com.lanvilor.clubapparel.R.layout.fragment_scan_qr);
      sKeys.put("layout/layout_receipt_item_0", com.lanvilor.clubapparel.R.layout.layout_receipt_item);
      sKeys.put("layout/qr_success_shimmer_layout_0", com.lanvilor.clubapparel.R.layout.qr_success_shimmer_layout);
    }
  }
}
