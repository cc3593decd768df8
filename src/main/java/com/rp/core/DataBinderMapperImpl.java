package com.rp.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module. It binds no layouts itself and lists the base adapters mapper as its
 * only dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created empty and never filled, so get returns 0 for every ID and both getDataBinder calls
   * always return null.
   */
  private static final SparseIntArray emptyIdMap = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies()
    {
     ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(emptyIdMap.get(layoutId) > 0) {
        final Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(emptyIdMap.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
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

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(92);

    static {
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
      sKeys.put(13, "day");
      sKeys.put(14, "description");
      sKeys.put(15, "descriptionVisibility");
      sKeys.put(16, "detailModel");
      sKeys.put(17, "detailsModel");
      sKeys.put(18, "dietary");
      sKeys.put(19, "extraVisibility");
      sKeys.put(20, "faq");
      sKeys.put(21, "headerAdapter");
      sKeys.put(22, "headerModel");
      sKeys.put(23, "hint");
      sKeys.put(24, "homeState");
      sKeys.put(25, "imageUrl");
      sKeys.put(26, "info");
      sKeys.put(27, "ingredientAdapter");
      sKeys.put(28, "ingredientsVisibility");
      sKeys.put(29, "item");
      sKeys.put(30, "itemData");
      sKeys.put(31, "itemModel");
      sKeys.put(32, "itemState");
      sKeys.put(33, "itemsAdapter");
      sKeys.put(34, "label");
      sKeys.put(35, "listModel");
      sKeys.put(36, "listener");
      sKeys.put(37, "location");
      sKeys.put(38, "mapState");
      sKeys.put(39, "menuItemViewModel");
      sKeys.put(40, "menuViewModel");
      sKeys.put(41, "message");
      sKeys.put(42, "model");
      sKeys.put(43, "month");
      sKeys.put(44, "name");
      sKeys.put(45, "orderModel");
      sKeys.put(46, "paymentModel");
      sKeys.put(47, "postPaymentDialogViewModel");
      sKeys.put(48, "price");
      sKeys.put(49, "priceState");
      sKeys.put(50, "product");
      sKeys.put(51, "productModel");
      sKeys.put(52, "profileModel");
      sKeys.put(53, "progressData");
      sKeys.put(54, "quantity");
      sKeys.put(55, "quantityVisibility");
      sKeys.put(56, "query");
      sKeys.put(57, "quickAddVisibility");
      sKeys.put(58, "ratingModel");
      sKeys.put(59, "reorderData");
      sKeys.put(60, "reorderModel");
      sKeys.put(61, "res");
      sKeys.put(62, "ruleName");
      sKeys.put(63, "searchState");
      sKeys.put(64, "secondaryText");
      sKeys.put(65, "selected");
      sKeys.put(66, "settings");
      sKeys.put(67, "shimmerState");
      sKeys.put(68, "state");
      sKeys.put(69, "stateModel");
      sKeys.put(70, "store");
      sKeys.put(71, "summaryModel");
      sKeys.put(72, "tabModel");
      sKeys.put(73, "termsText");
      sKeys.put(74, "thumbnailAdapter");
      sKeys.put(75, "ticketModel");
      sKeys.put(76, "title");
      sKeys.put(77, "titleModel");
      sKeys.put(78, "titleText");
      sKeys.put(79, "toolbarModel");
      sKeys.put(80, "toolbarState");
      sKeys.put(81, "total");
      sKeys.put(82, "totalsAdapter");
      sKeys.put(83, "txnId");
      sKeys.put(84, "type");
      sKeys.put(85, "typeVisibility");
      sKeys.put(86, "valid");
      sKeys.put(87, "validityText");
      sKeys.put(88, "viewModel");
      sKeys.put(89, "visibility");
      sKeys.put(90, "visible");
      sKeys.put(91, "webModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
