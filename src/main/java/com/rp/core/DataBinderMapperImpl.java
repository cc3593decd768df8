/*
 * Provides the data-binding lookup for a module that registers no binding layouts. Both
 * getDataBinder overloads always return null, and getLayoutId returns 0 for every tag. Only
 * convertBrIdToString gives real answers, from a fixed table of 93 binding variable names.
 * collectDependencies returns the base-adapters mapper so the data-binding runtime can ask it as
 * well. The giftcard module's mapper lists this class as one of its own dependencies.
 */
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

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds no entries and nothing in this class adds any, so get falls back to SparseIntArray's
   * default of 0 for every layout id. The tag checks below require a positive value, so they are
   * skipped.
   */
  private static final SparseIntArray emptyIdMap = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies()
    {
     // Capacity 1 fits the single dependency returned, the base-adapters mapper, which the runtime
     // can ask about layouts and ids this class does not handle.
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
    // A null result tells the caller that this mapper has no binding class for the requested
    // layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array is answered with null before views[0] is read; without this test that
    // read would throw.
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
    // A null tag returns 0 at once, the same value that stands for an unknown layout.
    if (tag == null) {
      return 0;
    }
    // The table is empty, so any non-null tag also gets a null Integer here and the method returns
    // 0. The null test comes before unboxing, so no NullPointerException is possible.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 43 gives "model", while
    // 93 or -1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Initial capacity 93 matches ids 0 through 92, one name per id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      // Id 0 is "_all"; ids 1 to 92 follow the remaining names in alphabetical order.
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

  /**
   * Created empty with capacity 0 and never filled, which is why getLayoutId answers 0 for every
   * tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
