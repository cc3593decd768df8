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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
