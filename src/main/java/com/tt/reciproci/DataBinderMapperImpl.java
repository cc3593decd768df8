/*
 * Resolves inflated layouts to their binding objects, and translates between layout ids, root-view
 * tag strings and binding-variable names. A layout id goes through layoutIdToCode to a small code
 * from 1 to 135. That code picks one of three switch methods by blocks of fifty, and the chosen
 * case checks the root view's tag string before it constructs the binding. getLayoutId works the
 * other way, from a tag string to the layout id, through InnerLayoutIdLookup. convertBrIdToString
 * turns a numeric variable id into its name through InnerBrLookup. All three tables are static and
 * filled in static initializers, and nothing here changes them after that.
 */
package com.tt.reciproci;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ActivityFindLocationBinding;
import app.databinding2.ActivityHomeBinding;
import app.databinding2.PaymentGatewayBindingImpl;
import app.databinding2.AddAddressFragmentBinding;
import app.databinding2.EditFormBinding;
import app.databinding2.AddonsAddItemButtonLayoutBinding;
import app.databinding2.AddonsItemLayoutBinding;
import app.databinding2.AddonsBinding;
import app.databinding2.RadioOptionBinding;
import app.databinding2.AmenitiesStoreItemLayoutBinding;
import app.databinding2.BrandItemHeadingLayoutBinding;
import app.databinding2.ConstraintListBinding2;
import app.databinding2.BrandsShimmerItemBinding;
import app.databinding2.ImageTextBindingImpl;
import app.databinding2.PromoCodeBinding;
import app.databinding2.CartBodyBinding;
import app.databinding2.CartCouponsHeaderLayoutBinding;
import app.databinding2.CartFooterBinding;
import app.databinding2.ClickableTextBinding;
import app.databinding2.CartBinding3;
import app.databinding2.CartSnackbarLayoutBinding;
import app.databinding2.CouponItemBindingImpl;
import app.databinding2.CategoryShimmerItemBinding;
import app.databinding2.ScratchTicketBinding;
import app.databinding2.CartFragmentBinding;
import app.databinding2.CouponItemListBinding;
import app.databinding2.PaymentStatusBinding;
import app.databinding2.ToolbarPagerBinding;
import app.databinding2.CouponScratchFragmentLayoutBinding;
import app.databinding2.CouponsShimmerItemBinding;
import app.databinding2.CrossProductAddItemButtonLayoutBinding;
import app.databinding2.LabelBinding;
import app.databinding2.CrossSellRecommendedItemLayoutBinding;
import app.databinding2.CustomisedAddonsAddItemButtonLayoutBinding;
import app.databinding2.SearchResultBindingImpl;
import app.databinding2.DeliveryCouponsItemLayoutBinding;
import app.databinding2.DeliveryRecommendedItemLayoutBinding;
import app.databinding2.ScratchTicketBinding2;
import app.databinding2.DialogTermCondtionBinding;
import app.databinding2.DineMenuBinding;
import app.databinding2.TitledBadgeBinding;
import app.databinding2.EmptyRowItemBinding;
import app.databinding2.ErrorAddressIncludeBinding;
import app.databinding2.ErrorLayoutBinding2;
import app.databinding2.ScrollDetailsBinding;
import app.databinding2.FragmentAllStoreBinding;
import app.databinding2.FragmentCouponBinding2;
import app.databinding2.AppBarLayoutBindingImpl;
import app.databinding2.FragmentDineHomeBinding;
import app.databinding2.FragmentFeedBackBinding;
import app.databinding2.TabsActivityBinding;
import app.databinding2.FragmentMenuHomeBinding;
import app.databinding2.OrderConfirmationBinding;
import app.databinding2.OrderTrackingBinding;
import app.databinding2.PastOrderBinding;
import app.databinding2.FragmentPastOrderDetailBinding;
import app.databinding2.FragmentPickupLayoutBinding;
import app.databinding2.ToolbarRewardsBinding;
import app.databinding2.FragmentZoomImageDialogBinding;
import app.databinding2.HeaderViewBinding;
import app.databinding2.AllergenBindingImpl;
import app.databinding2.ItemAvailableCouponsBinding;
import app.databinding2.ProductDetailBinding4;
import app.databinding2.ProductItemBinding;
import app.databinding2.ItemLocationBinding;
import app.databinding2.ItemOrderBinding;
import app.databinding2.ReorderItemBinding2;
import app.databinding2.ItemDetailBinding;
import app.databinding2.ReorderItemBindingImpl;
import app.databinding2.ItemSavedCardsBinding;
import app.databinding2.ItemStoreBinding;
import app.databinding2.LayoutBrandRowBinding;
import app.databinding2.PaymentSummaryBinding;
import app.databinding2.CardItemBindingImpl;
import app.databinding2.TotalsBinding;
import app.databinding2.AddressBinding;
import app.databinding2.CardBannerBinding;
import app.databinding2.MenuCouponListItemBinding;
import app.databinding2.MenuCustomizableLayoutBinding;
import app.databinding2.ProductListBinding;
import app.databinding2.MenuItemHeadingCategoryLayoutBinding;
import app.databinding2.ProductTitleBindingImpl;
import app.databinding2.CartSummaryBinding;
import app.databinding2.MenuItemRecommendedRecyclerviewBinding;
import app.databinding2.MenuPreviousCustomizableLayoutBinding;
import app.databinding2.PaymentDetailsBinding;
import app.databinding2.InfoTextBindingImpl;
import app.databinding2.NoMenuFoundLayoutBinding2;
import app.databinding2.ReorderDetailBindingImpl;
import app.databinding2.ListScreenBinding;
import app.databinding2.PastOrderDetailHeaderViewBinding;
import app.databinding2.RecipeDetailBinding;
import app.databinding2.PastOrderShimmerLayoutBinding;
import app.databinding2.PastorderErrorLayoutBinding;
import app.databinding2.PaymentOptionBindingImpl;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.PickupStoresItemBinding;
import app.databinding2.PickupStoresShimmerItemBinding;
import app.databinding2.PostPaymentDialogBinding;
import app.databinding2.AddonsItemBinding;
import app.databinding2.ProductVarientsLayoutBinding;
import app.databinding2.PurchaseItemLayoutBinding;
import app.databinding2.TextRowBinding;
import app.databinding2.RecommenedShimmerItemBinding;
import app.databinding2.RedeemedItemBinding;
import app.databinding2.RewardYearValidityItemListBinding;
import app.databinding2.RewardsIncludeBinding;
import app.databinding2.ProductDetailBindingImpl;
import app.databinding2.SavedCardsBinding;
import app.databinding2.ScheduleTimeFragmentLayoutBinding;
import app.databinding2.ScheduleTimeItemLayoutBinding;
import app.databinding2.SwitchSettingsBinding;
import app.databinding2.SearchBinding2;
import app.databinding2.ShimmerSavedCardsBinding2;
import app.databinding2.ShimmerSupportBinding2;
import app.databinding2.SectionListBinding;
import app.databinding2.StoreDetailRowHeaderBinding;
import app.databinding2.StoreSearchLayoutBinding;
import app.databinding2.SupportErrorLayoutBinding;
import app.databinding2.FaqFragmentBindingImpl;
import app.databinding2.SimpleTextBindingImpl;
import app.databinding2.TransactionItemListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Holds no instance state: every method reads the static tables, so any number of instances behave
 * the same. Adding a layout takes three coordinated edits. First, a put into layoutIdToCode with a
 * fresh positive code. Second, a case with the matching tag string in the group method that code
 * selects. Third, a put of that same tag into InnerLayoutIdLookup. Skip the first and
 * getDataBinder returns null; skip the second and it also returns null; skip the third and
 * getLayoutId returns 0. A tag string that differs between the case and the table makes
 * getDataBinder throw for views carrying the table's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout ids and values are codes 1 to 135, each code used once. Codes must be
   * positive, because SparseIntArray.get returns 0 for a key it lacks and getDataBinder reads 0 as
   * not mapped. The 122 passed to the constructor only sizes the initial storage; put grows the
   * arrays as the later entries are added.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(122);

  static {
    // Codes run upward from 1 in steps of one. The group arithmetic in getDataBinder depends on
    // which block of fifty each code falls in, not on the order of these puts. Putting the same
    // layout id twice keeps only the last code, since SparseIntArray.put replaces an existing key.
    layoutIdToCode.put(R.layout.activity_find_location, 1);
    layoutIdToCode.put(R.layout.activity_home, 2);
    layoutIdToCode.put(R.layout.activity_webview, 3);
    layoutIdToCode.put(R.layout.add_address_fragment, 4);
    layoutIdToCode.put(R.layout.add_address_sheet, 5);
    layoutIdToCode.put(R.layout.addons_add_item_button_layout, 6);
    layoutIdToCode.put(R.layout.addons_item_layout, 7);
    layoutIdToCode.put(R.layout.addons_item_menu_layout, 8);
    layoutIdToCode.put(R.layout.address_list_item, 9);
    layoutIdToCode.put(R.layout.amenities_store_item_layout, 10);
    layoutIdToCode.put(R.layout.brand_item_heading_layout, 11);
    layoutIdToCode.put(R.layout.brands_item_layout, 12);
    layoutIdToCode.put(R.layout.brands_shimmer_item, 13);
    layoutIdToCode.put(R.layout.cart_add_item_button_layout, 14);
    layoutIdToCode.put(R.layout.cart_add_note, 15);
    layoutIdToCode.put(R.layout.cart_body, 16);
    layoutIdToCode.put(R.layout.cart_coupons_header_layout, 17);
    layoutIdToCode.put(R.layout.cart_footer, 18);
    layoutIdToCode.put(R.layout.cart_header_layout, 19);
    layoutIdToCode.put(R.layout.cart_new_layout, 20);
    layoutIdToCode.put(R.layout.cart_snackbar_layout, 21);
    layoutIdToCode.put(R.layout.category_item_layout, 22);
    layoutIdToCode.put(R.layout.category_shimmer_item, 23);
    layoutIdToCode.put(R.layout.coupon_desc_bottom_sheet, 24);
    layoutIdToCode.put(R.layout.coupon_details, 25);
    layoutIdToCode.put(R.layout.coupon_item_list, 26);
    layoutIdToCode.put(R.layout.coupon_list_fragment, 27);
    layoutIdToCode.put(R.layout.coupon_pager_activity, 28);
    layoutIdToCode.put(R.layout.coupon_scratch_fragment_layout, 29);
    layoutIdToCode.put(R.layout.coupons_shimmer_item, 30);
    layoutIdToCode.put(R.layout.cross_product_add_item_button_layout, 31);
    layoutIdToCode.put(R.layout.cross_sell_add_item_button_layout, 32);
    layoutIdToCode.put(R.layout.cross_sell_recommended_item_layout, 33);
    layoutIdToCode.put(R.layout.customised_addons_add_item_button_layout, 34);
    layoutIdToCode.put(R.layout.customize_addons_layout, 35);
    layoutIdToCode.put(R.layout.delivery_coupons_item_layout, 36);
    layoutIdToCode.put(R.layout.delivery_recommended_item_layout, 37);
    layoutIdToCode.put(R.layout.dialog_barcode, 38);
    layoutIdToCode.put(R.layout.dialog_term_condtion, 39);
    layoutIdToCode.put(R.layout.dine_fragment, 40);
    layoutIdToCode.put(R.layout.dine_no_menu_found_layout, 41);
    layoutIdToCode.put(R.layout.empty_row_item, 42);
    layoutIdToCode.put(R.layout.error_address_include, 43);
    layoutIdToCode.put(R.layout.error_layout, 44);
    layoutIdToCode.put(R.layout.fnb_more_layout, 45);
    layoutIdToCode.put(R.layout.fragment_all_store, 46);
    layoutIdToCode.put(R.layout.fragment_coupon, 47);
    layoutIdToCode.put(R.layout.fragment_coupon_detail, 48);
    layoutIdToCode.put(R.layout.fragment_dine_home, 49);
    layoutIdToCode.put(R.layout.fragment_feed_back, 50);
    layoutIdToCode.put(R.layout.fragment_menu_description, 51);
    layoutIdToCode.put(R.layout.fragment_menu_home, 52);
    layoutIdToCode.put(R.layout.fragment_order_confirmed, 53);
    layoutIdToCode.put(R.layout.fragment_order_tracking, 54);
    layoutIdToCode.put(R.layout.fragment_past_order, 55);
    layoutIdToCode.put(R.layout.fragment_past_order_detail, 56);
    layoutIdToCode.put(R.layout.fragment_pickup_layout, 57);
    layoutIdToCode.put(R.layout.fragment_reward_detail, 58);
    layoutIdToCode.put(R.layout.fragment_zoom_image_dialog, 59);
    layoutIdToCode.put(R.layout.header_view, 60);
    layoutIdToCode.put(R.layout.item_allergies, 61);
    layoutIdToCode.put(R.layout.item_available_coupons, 62);
    layoutIdToCode.put(R.layout.item_desc_bottom_sheet, 63);
    layoutIdToCode.put(R.layout.item_dietary, 64);
    layoutIdToCode.put(R.layout.item_location, 65);
    layoutIdToCode.put(R.layout.item_order, 66);
    layoutIdToCode.put(R.layout.item_order_detail, 67);
    layoutIdToCode.put(R.layout.item_orders_list, 68);
    layoutIdToCode.put(R.layout.item_purchased_items, 69);
    layoutIdToCode.put(R.layout.item_saved_cards, 70);
    layoutIdToCode.put(R.layout.item_store, 71);
    layoutIdToCode.put(R.layout.layout_brand_row, 72);
    layoutIdToCode.put(R.layout.layout_product_recycler, 73);
    layoutIdToCode.put(R.layout.layout_receipt_free_product, 74);
    layoutIdToCode.put(R.layout.layout_view_receipt, 75);
    layoutIdToCode.put(R.layout.manage_address_fragment, 76);
    layoutIdToCode.put(R.layout.manage_address_include, 77);
    layoutIdToCode.put(R.layout.menu_coupon_list_item, 78);
    layoutIdToCode.put(R.layout.menu_customizable_layout, 79);
    layoutIdToCode.put(R.layout.menu_fragment, 80);
    layoutIdToCode.put(R.layout.menu_item_heading_category_layout, 81);
    layoutIdToCode.put(R.layout.menu_item_heading_layout, 82);
    layoutIdToCode.put(R.layout.menu_item_product_layout, 83);
    layoutIdToCode.put(R.layout.menu_item_recommended_recyclerview, 84);
    layoutIdToCode.put(R.layout.menu_previous_customizable_layout, 85);
    layoutIdToCode.put(R.layout.menu_served_by_layout, 86);
    layoutIdToCode.put(R.layout.nearby_store_header_layout, 87);
    layoutIdToCode.put(R.layout.no_menu_found_layout, 88);
    layoutIdToCode.put(R.layout.order_confirmation_bottom_sheet, 89);
    layoutIdToCode.put(R.layout.order_tracking_bottomsheet, 90);
    layoutIdToCode.put(R.layout.past_order_detail_header_view, 91);
    layoutIdToCode.put(R.layout.past_order_detail_include, 92);
    layoutIdToCode.put(R.layout.past_order_shimmer_layout, 93);
    layoutIdToCode.put(R.layout.pastorder_error_layout, 94);
    layoutIdToCode.put(R.layout.payment_option_layout, 95);
    layoutIdToCode.put(R.layout.pickup_order_guide, 96);
    layoutIdToCode.put(R.layout.pickup_stores_item, 97);
    layoutIdToCode.put(R.layout.pickup_stores_shimmer_item, 98);
    layoutIdToCode.put(R.layout.post_payment_layout, 99);
    layoutIdToCode.put(R.layout.product_varient_item_layout, 100);
    layoutIdToCode.put(R.layout.product_varients_layout, 101);
    layoutIdToCode.put(R.layout.purchase_item_layout, 102);
    layoutIdToCode.put(R.layout.recommended_add_item_button_layout, 103);
    layoutIdToCode.put(R.layout.recommened_shimmer_item, 104);
    layoutIdToCode.put(R.layout.redeemed_item, 105);
    layoutIdToCode.put(R.layout.reward_year_validity_item_list, 106);
    layoutIdToCode.put(R.layout.rewards_include, 107);
    layoutIdToCode.put(R.layout.saved_address_search_item, 108);
    layoutIdToCode.put(R.layout.saved_cards_layout, 109);
    layoutIdToCode.put(R.layout.schedule_time_fragment_layout, 110);
    layoutIdToCode.put(R.layout.schedule_time_item__layout, 111);
    layoutIdToCode.put(R.layout.search_filter_layout, 112);
    layoutIdToCode.put(R.layout.search_layout, 113);
    layoutIdToCode.put(R.layout.shimmer_saved_cards, 114);
    layoutIdToCode.put(R.layout.shimmer_support, 115);
    layoutIdToCode.put(R.layout.store_amenities_recyclerview, 116);
    layoutIdToCode.put(R.layout.store_detail_row_header, 117);
    layoutIdToCode.put(R.layout.store_search_layout, 118);
    layoutIdToCode.put(R.layout.support_error_layout, 119);
    layoutIdToCode.put(R.layout.support_fragment, 120);
    layoutIdToCode.put(R.layout.support_items_list, 121);
    // Code 122 falls in the third block, since (122 - 1) / 50 = 2 in integer division, so
    // bindThirdGroup owns it along with 101 to 121.
    layoutIdToCode.put(R.layout.transaction_item_list, 122);
    // rows of the ordering menu, product lists, receipts and cart add-ons (written with their bindings)
    layoutIdToCode.put(R.layout.store_info, 123);
    // The numbering continues past 122 with the same rule: 124 gives (124 - 1) / 50 = 2, so status
    // is resolved by bindThirdGroup like every code up to 150. A code of 151 or more would give a
    // group index of 3, which getDataBinder has no branch for, so it would return null.
    layoutIdToCode.put(R.layout.status, 124);
    layoutIdToCode.put(R.layout.store_row_shimmer, 125);
    layoutIdToCode.put(R.layout.store_item, 126);
    layoutIdToCode.put(R.layout.store_card, 127);
    layoutIdToCode.put(R.layout.section_item, 128);
    layoutIdToCode.put(R.layout.diet_filter_item, 129);
    layoutIdToCode.put(R.layout.two_text, 130);
    layoutIdToCode.put(R.layout.simple_card_layout, 131);
    layoutIdToCode.put(R.layout.promo_banner, 132);
    layoutIdToCode.put(R.layout.addon_item, 133);
    layoutIdToCode.put(R.layout.product_grid_item, 134);
    // 135 is the highest code in use. The next free code, 136, would still be routed to
    // bindThirdGroup, so a case for it belongs in that method.
    layoutIdToCode.put(R.layout.product_list_item, 135);
  }

  /**
   * Builds a new ArrayList on every call holding three other mappers, so a caller can modify the
   * returned list without affecting later calls. The capacity of 3 matches the three adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Written fully qualified because each mapper listed here has the same simple name,
    // DataBinderMapperImpl, as this class; importing them would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rp.core.DataBinderMapperImpl());
    result.add(new com.rp.giftcard.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for a single root view. It returns null when the layout id is not in
   * layoutIdToCode, and throws when the view's tag is missing or does not match. Example:
   * R.layout.store_card yields code 127, and the group index is (127 - 1) / 50 = 2. bindThirdGroup
   * then compares the tag with "layout/store_card_0" and, on a match, constructs a
   * StoresFragmentImpl from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId yields 0 here, because SparseIntArray.get returns 0 for a missing key,
    // and the next check treats 0 as a layout this mapper does not know.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Only mapped layouts reach the tag check. For an unmapped id the method returns null without
    // reading the tag, even if the view has none.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares that same object. It is
      // typed Object, not String, and the cases compare it with String.equals, which is false for
      // any tag that is not a String, so such a tag ends in IllegalArgumentException.
      Object tag = view.getTag();
      // A mapped layout whose root view carries no tag fails here with a generic RuntimeException,
      // before any group method could report the layout by name.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // codes are split into groups of 50, each handled by its own method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Group 0 covers codes 1 to 50: code 1 gives (1 - 1) / 50 = 0, code 50 gives 49 / 50 = 0,
      // and code 51 gives 50 / 50 = 1. Subtracting 1 before dividing is what keeps 50, 100 and 150
      // in the block that ends with them rather than the next one.
      if(groupIndex == 0) {
        return bindFirstGroup(component, view, localizedLayoutId, tag);
      }
      // Codes 51 to 100 land here; for example fragment_menu_home maps to 52, and (52 - 1) / 50 =
      // 1.
      if(groupIndex == 1) {
        return bindSecondGroup(component, view, localizedLayoutId, tag);
      }
      // Codes 101 to 150 land here, which covers 101 to 122 and every code from 123 to 135 as
      // well.
      if(groupIndex == 2) {
        return bindThirdGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unmapped layouts, and for a mapped code whose group index has no branch above.
    return null;
  }

  /**
   * Takes the several root views of one layout. A null or empty array returns null before any
   * lookup, which is what makes reading views[0] below possible without an index error.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: a result of 0 means the layout is unknown here, and
    // the tag check is skipped.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; tags on later views in the array are not checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null; the group methods
    // are not called for the multi-view form.
    return null;
  }
  /**
   * Handles codes 51 to 100. Each case accepts exactly one tag string, formed as "layout/" plus
   * the layout name plus "_0", and constructs one binding class from the component and the view.
   * Any other tag throws IllegalArgumentException, whose message names the layout and echoes the
   * received tag.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // There is a case for every code from 51 to 100, so the return after the switch is reached
      // only when a code outside that range is passed in.
      switch (localizedLayoutId) {
        // Code 51 opens this block: (51 - 1) / 50 = 1. Its binding class is TabsActivityBinding
        // although the layout is fragment_menu_description. The case body, not the layout name,
        // decides which class is built, so renaming either side means checking the other.
        case  51: {
          if ("layout/fragment_menu_description_0".equals(tag)) {
            return new TabsActivityBinding(component, view);
          }
          // Throwing here, rather than returning null, separates a known layout with a wrong tag
          // from an unknown layout, which getDataBinder answers with null. The message carries the
          // received tag for diagnosis.
          throw new IllegalArgumentException("The tag for fragment_menu_description is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_menu_home_0".equals(tag)) {
            return new FragmentMenuHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_home is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_order_confirmed_0".equals(tag)) {
            return new OrderConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirmed is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_order_tracking_0".equals(tag)) {
            return new OrderTrackingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_tracking is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_past_order_0".equals(tag)) {
            return new PastOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_order is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_past_order_detail_0".equals(tag)) {
            return new FragmentPastOrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_past_order_detail is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_pickup_layout_0".equals(tag)) {
            return new FragmentPickupLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_layout is invalid. Received: " + tag);
        }
        // Tag equality is exact and case-sensitive. "layout/fragment_reward_detail_0" must match
        // the key InnerLayoutIdLookup stores for the same layout character for character, or
        // getLayoutId and this check disagree about the same view.
        case  58: {
          if ("layout/fragment_reward_detail_0".equals(tag)) {
            return new ToolbarRewardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_zoom_image_dialog_0".equals(tag)) {
            return new FragmentZoomImageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zoom_image_dialog is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/header_view_0".equals(tag)) {
            return new HeaderViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_view is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/item_allergies_0".equals(tag)) {
            return new AllergenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_allergies is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/item_available_coupons_0".equals(tag)) {
            return new ItemAvailableCouponsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_available_coupons is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/item_desc_bottom_sheet_0".equals(tag)) {
            return new ProductDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_desc_bottom_sheet is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/item_dietary_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dietary is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/item_location_0".equals(tag)) {
            return new ItemLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new ReorderItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/item_orders_list_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_orders_list is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/item_purchased_items_0".equals(tag)) {
            return new ReorderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchased_items is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/item_saved_cards_0".equals(tag)) {
            return new ItemSavedCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_cards is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/item_store_0".equals(tag)) {
            return new ItemStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/layout_brand_row_0".equals(tag)) {
            return new LayoutBrandRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_brand_row is invalid. Received: " + tag);
        }
        // Here layout_product_recycler is bound with PaymentSummaryBinding. The object leaves this
        // method typed only as ViewDataBinding, so the concrete class is fixed solely by this
        // constructor call.
        case  73: {
          if ("layout/layout_product_recycler_0".equals(tag)) {
            return new PaymentSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_recycler is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/layout_receipt_free_product_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_receipt_free_product is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/layout_view_receipt_0".equals(tag)) {
            return new TotalsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_receipt is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/manage_address_fragment_0".equals(tag)) {
            return new AddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_address_fragment is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/manage_address_include_0".equals(tag)) {
            return new CardBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_address_include is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/menu_coupon_list_item_0".equals(tag)) {
            return new MenuCouponListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_coupon_list_item is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/menu_customizable_layout_0".equals(tag)) {
            return new MenuCustomizableLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_customizable_layout is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/menu_fragment_0".equals(tag)) {
            return new ProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/menu_item_heading_category_layout_0".equals(tag)) {
            return new MenuItemHeadingCategoryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_heading_category_layout is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/menu_item_heading_layout_0".equals(tag)) {
            return new ProductTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_heading_layout is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/menu_item_product_layout_0".equals(tag)) {
            return new CartSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_product_layout is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/menu_item_recommended_recyclerview_0".equals(tag)) {
            return new MenuItemRecommendedRecyclerviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_recommended_recyclerview is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/menu_previous_customizable_layout_0".equals(tag)) {
            return new MenuPreviousCustomizableLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_previous_customizable_layout is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/menu_served_by_layout_0".equals(tag)) {
            return new PaymentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_served_by_layout is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/nearby_store_header_layout_0".equals(tag)) {
            return new InfoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_store_header_layout is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/no_menu_found_layout_0".equals(tag)) {
            return new NoMenuFoundLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for no_menu_found_layout is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/order_confirmation_bottom_sheet_0".equals(tag)) {
            return new ReorderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_confirmation_bottom_sheet is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/order_tracking_bottomsheet_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_tracking_bottomsheet is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/past_order_detail_header_view_0".equals(tag)) {
            return new PastOrderDetailHeaderViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for past_order_detail_header_view is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/past_order_detail_include_0".equals(tag)) {
            return new RecipeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for past_order_detail_include is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/past_order_shimmer_layout_0".equals(tag)) {
            return new PastOrderShimmerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for past_order_shimmer_layout is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/pastorder_error_layout_0".equals(tag)) {
            return new PastorderErrorLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pastorder_error_layout is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/payment_option_layout_0".equals(tag)) {
            return new PaymentOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_option_layout is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/pickup_order_guide_0".equals(tag)) {
            return new SimpleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_order_guide is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/pickup_stores_item_0".equals(tag)) {
            return new PickupStoresItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_stores_item is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/pickup_stores_shimmer_item_0".equals(tag)) {
            return new PickupStoresShimmerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_stores_shimmer_item is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/post_payment_layout_0".equals(tag)) {
            return new PostPaymentDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_payment_layout is invalid. Received: " + tag);
        }
        // Last code of this block: (100 - 1) / 50 = 1, whereas 101 gives 2 and belongs to
        // bindThirdGroup.
        case  100: {
          if ("layout/product_varient_item_layout_0".equals(tag)) {
            return new AddonsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_varient_item_layout is invalid. Received: " + tag);
        }
      }
    // Reached only for a code between 51 and 100 that has no case, which the current switch never
    // leaves; getDataBinder then passes this null to its caller.
    return null;
  }
  /**
   * Handles codes 101 to 150, of which 101 to 135 are in use. The cases follow the same pattern as
   * the other group methods: an exact tag match constructs the binding, and any other tag throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // A code from 136 to 150 would be routed here by getDataBinder and pass this switch
      // untouched, ending in the null return below until a case is added.
      switch (localizedLayoutId) {
        // First code of this block: (101 - 1) / 50 = 2. The tag string here must stay identical to
        // the product_varients_layout key in InnerLayoutIdLookup.
        case  101: {
          if ("layout/product_varients_layout_0".equals(tag)) {
            return new ProductVarientsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_varients_layout is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/purchase_item_layout_0".equals(tag)) {
            return new PurchaseItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_item_layout is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/recommended_add_item_button_layout_0".equals(tag)) {
            return new TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recommended_add_item_button_layout is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/recommened_shimmer_item_0".equals(tag)) {
            return new RecommenedShimmerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recommened_shimmer_item is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/redeemed_item_0".equals(tag)) {
            return new RedeemedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for redeemed_item is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/reward_year_validity_item_list_0".equals(tag)) {
            return new RewardYearValidityItemListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_year_validity_item_list is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/rewards_include_0".equals(tag)) {
            return new RewardsIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rewards_include is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/saved_address_search_item_0".equals(tag)) {
            return new ProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for saved_address_search_item is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/saved_cards_layout_0".equals(tag)) {
            return new SavedCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for saved_cards_layout is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/schedule_time_fragment_layout_0".equals(tag)) {
            return new ScheduleTimeFragmentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_time_fragment_layout is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/schedule_time_item__layout_0".equals(tag)) {
            return new ScheduleTimeItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_time_item__layout is invalid. Received: " + tag);
        }
        // search_filter_layout is bound with SwitchSettingsBinding. The pairing exists only in
        // this case, so changing the layout's binding class means changing this constructor call.
        case  112: {
          if ("layout/search_filter_layout_0".equals(tag)) {
            return new SwitchSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_filter_layout is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/search_layout_0".equals(tag)) {
            return new SearchBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/shimmer_saved_cards_0".equals(tag)) {
            return new ShimmerSavedCardsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_saved_cards is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/shimmer_support_0".equals(tag)) {
            return new ShimmerSupportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_support is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/store_amenities_recyclerview_0".equals(tag)) {
            return new SectionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for store_amenities_recyclerview is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/store_detail_row_header_0".equals(tag)) {
            return new StoreDetailRowHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for store_detail_row_header is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/store_search_layout_0".equals(tag)) {
            return new StoreSearchLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for store_search_layout is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/support_error_layout_0".equals(tag)) {
            return new SupportErrorLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for support_error_layout is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/support_fragment_0".equals(tag)) {
            return new FaqFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_fragment is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/support_items_list_0".equals(tag)) {
            return new SimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_items_list is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/transaction_item_list_0".equals(tag)) {
            return new TransactionItemListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_item_list is invalid. Received: " + tag);
        }
        // From this case on, the binding classes are written with their full package name instead
        // of being imported. They are not in the import list above, and the class constructed is
        // the same either way.
        case  123: {
          if ("layout/store_info_0".equals(tag)) {
            return new app.databinding2.StoreDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_info is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/status_0".equals(tag)) {
            return new app.databinding2.ItemCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status is invalid. Received: " + tag);
        }
        // store_row_shimmer builds ShimmerSupportBindingImpl. That is a different class from the
        // ShimmerSupportBinding2 built for shimmer_support at code 115.
        case  125: {
          if ("layout/store_row_shimmer_0".equals(tag)) {
            return new app.databinding2.ShimmerSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_row_shimmer is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/store_item_0".equals(tag)) {
            return new app.databinding2.StoreItemBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_item is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/store_card_0".equals(tag)) {
            return new app.databinding2.StoresFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_card is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/section_item_0".equals(tag)) {
            return new app.databinding2.SectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_item is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/diet_filter_item_0".equals(tag)) {
            return new app.databinding2.DietFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diet_filter_item is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/two_text_0".equals(tag)) {
            return new app.databinding2.TwoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for two_text is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/simple_card_layout_0".equals(tag)) {
            return new app.databinding2.SimpleCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_card_layout is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/promo_banner_0".equals(tag)) {
            return new app.databinding2.PromoBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promo_banner is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/addon_item_0".equals(tag)) {
            return new app.databinding2.ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addon_item is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/product_grid_item_0".equals(tag)) {
            return new app.databinding2.ProductGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_grid_item is invalid. Received: " + tag);
        }
        // Highest code in use: (135 - 1) / 50 = 2, so it stays in this method.
        case  135: {
          if ("layout/product_list_item_0".equals(tag)) {
            return new app.databinding2.ItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
        }
      }
    // Reached for codes 136 to 150, which no layout uses, and never for 101 to 135.
    return null;
  }

  /**
   * Handles codes 1 to 50 with the same check-the-tag-then-construct pattern. getDataBinder calls
   * it when the group index is 0.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every code from 1 to 50 has a case, so the return after the switch is reached only for codes
    // outside that range.
    switch (localizedLayoutId) {
      // Code 1 is the smallest valid code. 0 is never used, because it is also the value
      // layoutIdToCode returns for a missing key.
      case  1: {
        if ("layout/activity_find_location_0".equals(tag)) {
          return new ActivityFindLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_location is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // activity_webview builds PaymentGatewayBindingImpl; as in every case, the binding is
      // whatever this body constructs, whatever the layout is called.
      case  3: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new PaymentGatewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/add_address_fragment_0".equals(tag)) {
          return new AddAddressFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_address_fragment is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/add_address_sheet_0".equals(tag)) {
          return new EditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_address_sheet is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/addons_add_item_button_layout_0".equals(tag)) {
          return new AddonsAddItemButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addons_add_item_button_layout is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/addons_item_layout_0".equals(tag)) {
          return new AddonsItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addons_item_layout is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/addons_item_menu_layout_0".equals(tag)) {
          return new AddonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addons_item_menu_layout is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/address_list_item_0".equals(tag)) {
          return new RadioOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for address_list_item is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/amenities_store_item_layout_0".equals(tag)) {
          return new AmenitiesStoreItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for amenities_store_item_layout is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/brand_item_heading_layout_0".equals(tag)) {
          return new BrandItemHeadingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brand_item_heading_layout is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/brands_item_layout_0".equals(tag)) {
          return new ConstraintListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for brands_item_layout is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/brands_shimmer_item_0".equals(tag)) {
          return new BrandsShimmerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brands_shimmer_item is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/cart_add_item_button_layout_0".equals(tag)) {
          return new ImageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_add_item_button_layout is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/cart_add_note_0".equals(tag)) {
          return new PromoCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_add_note is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/cart_body_0".equals(tag)) {
          return new CartBodyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_body is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/cart_coupons_header_layout_0".equals(tag)) {
          return new CartCouponsHeaderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_coupons_header_layout is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/cart_footer_0".equals(tag)) {
          return new CartFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_footer is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/cart_header_layout_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_header_layout is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/cart_new_layout_0".equals(tag)) {
          return new CartBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_new_layout is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/cart_snackbar_layout_0".equals(tag)) {
          return new CartSnackbarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_snackbar_layout is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/category_item_layout_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_item_layout is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/category_shimmer_item_0".equals(tag)) {
          return new CategoryShimmerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_shimmer_item is invalid. Received: " + tag);
      }
      // coupon_desc_bottom_sheet builds ScratchTicketBinding, while dialog_barcode at code 38
      // builds ScratchTicketBinding2. The two are distinct classes, and each case names its own.
      case  24: {
        if ("layout/coupon_desc_bottom_sheet_0".equals(tag)) {
          return new ScratchTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_desc_bottom_sheet is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/coupon_details_0".equals(tag)) {
          return new CartFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_details is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/coupon_item_list_0".equals(tag)) {
          return new CouponItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_item_list is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/coupon_list_fragment_0".equals(tag)) {
          return new PaymentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_fragment is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/coupon_pager_activity_0".equals(tag)) {
          return new ToolbarPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_pager_activity is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/coupon_scratch_fragment_layout_0".equals(tag)) {
          return new CouponScratchFragmentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_scratch_fragment_layout is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/coupons_shimmer_item_0".equals(tag)) {
          return new CouponsShimmerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupons_shimmer_item is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/cross_product_add_item_button_layout_0".equals(tag)) {
          return new CrossProductAddItemButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_product_add_item_button_layout is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/cross_sell_add_item_button_layout_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_sell_add_item_button_layout is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/cross_sell_recommended_item_layout_0".equals(tag)) {
          return new CrossSellRecommendedItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cross_sell_recommended_item_layout is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/customised_addons_add_item_button_layout_0".equals(tag)) {
          return new CustomisedAddonsAddItemButtonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for customised_addons_add_item_button_layout is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/customize_addons_layout_0".equals(tag)) {
          return new SearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customize_addons_layout is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/delivery_coupons_item_layout_0".equals(tag)) {
          return new DeliveryCouponsItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_coupons_item_layout is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/delivery_recommended_item_layout_0".equals(tag)) {
          return new DeliveryRecommendedItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_recommended_item_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_barcode_0".equals(tag)) {
          return new ScratchTicketBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_barcode is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/dialog_term_condtion_0".equals(tag)) {
          return new DialogTermCondtionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_term_condtion is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/dine_fragment_0".equals(tag)) {
          return new DineMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dine_fragment is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/dine_no_menu_found_layout_0".equals(tag)) {
          return new TitledBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dine_no_menu_found_layout is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/empty_row_item_0".equals(tag)) {
          return new EmptyRowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_row_item is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/error_address_include_0".equals(tag)) {
          return new ErrorAddressIncludeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for error_address_include is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/error_layout_0".equals(tag)) {
          return new ErrorLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fnb_more_layout_0".equals(tag)) {
          return new ScrollDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fnb_more_layout is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_all_store_0".equals(tag)) {
          return new FragmentAllStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_store is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new FragmentCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_coupon_detail_0".equals(tag)) {
          return new AppBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_dine_home_0".equals(tag)) {
          return new FragmentDineHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dine_home is invalid. Received: " + tag);
      }
      // Last code of group 0: (50 - 1) / 50 = 0. Moving a layout to code 51 would require moving
      // its case to bindSecondGroup as well.
      case  50: {
        if ("layout/fragment_feed_back_0".equals(tag)) {
          return new FragmentFeedBackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
      }
    }
    // Only reached if a code from 1 to 50 lacks a case, and none does.
    return null;
  }

  /**
   * Runs the inverse of the tag check: given a root-view tag string, it returns the layout id
   * registered for it, or 0 for null or unknown tags. For "layout/two_text_0" it returns
   * R.layout.two_text. layoutIdToCode maps that id to 130, and the case for 130 in bindThirdGroup
   * accepts the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map lookup. HashMap.get(null) would also give null here, since
    // no null key is stored, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys for the first time runs that nested class's static
    // initializer. The tag table is therefore built on the first getLayoutId call, not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is kept boxed because HashMap.get returns null for unknown tags, and unboxing
    // that null directly would throw NullPointerException, so 0 is substituted. Matching is exact:
    // a tag differing in case or lacking the "_0" suffix yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name, or to null when the id is not in the table,
   * for example 97 or any negative id. Unlike getLayoutId there is no default value, so callers
   * receive the SparseArray's null directly.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the variable names keyed by consecutive ids. As a separate nested class, its table is
   * built on the first convertBrIdToString call, not together with layoutIdToCode.
   */
  private static class InnerBrLookup {
    /**
     * Holds 97 entries, ids 0 to 96. The 93 given to the constructor only sizes the initial
     * storage, and put grows it for the remaining entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      // Id 0 maps to "_all", and the remaining names take ids 1 to 96, one name per id.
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
      // Example: convertBrIdToString(89) returns "viewModel". A second put with the same id would
      // replace its name, since SparseArray.put overwrites an existing key.
      sKeys.put(89, "viewModel");
      sKeys.put(90, "visibility");
      sKeys.put(91, "visible");
      sKeys.put(92, "webModel");
      // Ids 93 to 96 continue the numbering after 92. A new variable would take 97, which
      // convertBrIdToString currently answers with null.
      sKeys.put(93, "bannerModel");
      sKeys.put(94, "listState");
      sKeys.put(95, "shimmerData");
      sKeys.put(96, "navState");
    }
  }

  /**
   * Holds the tag-to-layout-id table for getLayoutId. Its keys are the same strings the group
   * methods compare against. For each layout, the key here and the string in its case must be
   * identical for a view's tag to round-trip through getLayoutId and getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 135 entries, one for each code in layoutIdToCode. The 122 passed in is only the
     * initial capacity, and HashMap resizes as entries are added. Values are boxed layout ids,
     * unboxed again by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(122);

    static {
      // Keys are whole tag strings, not layout names, so callers must pass the view's tag as
      // stored. Passing "activity_find_location" alone would not be found and would yield 0.
      sKeys.put("layout/activity_find_location_0", com.tt.reciproci.R.layout.activity_find_location);
      sKeys.put("layout/activity_home_0", com.tt.reciproci.R.layout.activity_home);
      sKeys.put("layout/activity_webview_0", com.tt.reciproci.R.layout.activity_webview);
      sKeys.put("layout/add_address_fragment_0", com.tt.reciproci.R.layout.add_address_fragment);
      sKeys.put("layout/add_address_sheet_0", com.tt.reciproci.R.layout.add_address_sheet);
      sKeys.put("layout/addons_add_item_button_layout_0", com.tt.reciproci.R.layout.addons_add_item_button_layout);
      sKeys.put("layout/addons_item_layout_0", com.tt.reciproci.R.layout.addons_item_layout);
      sKeys.put("layout/addons_item_menu_layout_0", com.tt.reciproci.R.layout.addons_item_menu_layout);
      sKeys.put("layout/address_list_item_0", com.tt.reciproci.R.layout.address_list_item);
      sKeys.put("layout/amenities_store_item_layout_0", com.tt.reciproci.R.layout.amenities_store_item_layout);
      sKeys.put("layout/brand_item_heading_layout_0", com.tt.reciproci.R.layout.brand_item_heading_layout);
      sKeys.put("layout/brands_item_layout_0", com.tt.reciproci.R.layout.brands_item_layout);
      sKeys.put("layout/brands_shimmer_item_0", com.tt.reciproci.R.layout.brands_shimmer_item);
      sKeys.put("layout/cart_add_item_button_layout_0", com.tt.reciproci.R.layout.cart_add_item_button_layout);
      sKeys.put("layout/cart_add_note_0", com.tt.reciproci.R.layout.cart_add_note);
      sKeys.put("layout/cart_body_0", com.tt.reciproci.R.layout.cart_body);
      sKeys.put("layout/cart_coupons_header_layout_0", com.tt.reciproci.R.layout.cart_coupons_header_layout);
      sKeys.put("layout/cart_footer_0", com.tt.reciproci.R.layout.cart_footer);
      sKeys.put("layout/cart_header_layout_0", com.tt.reciproci.R.layout.cart_header_layout);
      sKeys.put("layout/cart_new_layout_0", com.tt.reciproci.R.layout.cart_new_layout);
      sKeys.put("layout/cart_snackbar_layout_0", com.tt.reciproci.R.layout.cart_snackbar_layout);
      sKeys.put("layout/category_item_layout_0", com.tt.reciproci.R.layout.category_item_layout);
      sKeys.put("layout/category_shimmer_item_0", com.tt.reciproci.R.layout.category_shimmer_item);
      sKeys.put("layout/coupon_desc_bottom_sheet_0", com.tt.reciproci.R.layout.coupon_desc_bottom_sheet);
      sKeys.put("layout/coupon_details_0", com.tt.reciproci.R.layout.coupon_details);
      sKeys.put("layout/coupon_item_list_0", com.tt.reciproci.R.layout.coupon_item_list);
      sKeys.put("layout/coupon_list_fragment_0", com.tt.reciproci.R.layout.coupon_list_fragment);
      sKeys.put("layout/coupon_pager_activity_0", com.tt.reciproci.R.layout.coupon_pager_activity);
      sKeys.put("layout/coupon_scratch_fragment_layout_0", com.tt.reciproci.R.layout.coupon_scratch_fragment_layout);
      sKeys.put("layout/coupons_shimmer_item_0", com.tt.reciproci.R.layout.coupons_shimmer_item);
      sKeys.put("layout/cross_product_add_item_button_layout_0", com.tt.reciproci.R.layout.cross_product_add_item_button_layout);
      sKeys.put("layout/cross_sell_add_item_button_layout_0", com.tt.reciproci.R.layout.cross_sell_add_item_button_layout);
      sKeys.put("layout/cross_sell_recommended_item_layout_0", com.tt.reciproci.R.layout.cross_sell_recommended_item_layout);
      sKeys.put("layout/customised_addons_add_item_button_layout_0", com.tt.reciproci.R.layout.customised_addons_add_item_button_layout);
      sKeys.put("layout/customize_addons_layout_0", com.tt.reciproci.R.layout.customize_addons_layout);
      sKeys.put("layout/delivery_coupons_item_layout_0", com.tt.reciproci.R.layout.delivery_coupons_item_layout);
      sKeys.put("layout/delivery_recommended_item_layout_0", com.tt.reciproci.R.layout.delivery_recommended_item_layout);
      sKeys.put("layout/dialog_barcode_0", com.tt.reciproci.R.layout.dialog_barcode);
      sKeys.put("layout/dialog_term_condtion_0", com.tt.reciproci.R.layout.dialog_term_condtion);
      sKeys.put("layout/dine_fragment_0", com.tt.reciproci.R.layout.dine_fragment);
      sKeys.put("layout/dine_no_menu_found_layout_0", com.tt.reciproci.R.layout.dine_no_menu_found_layout);
      sKeys.put("layout/empty_row_item_0", com.tt.reciproci.R.layout.empty_row_item);
      sKeys.put("layout/error_address_include_0", com.tt.reciproci.R.layout.error_address_include);
      sKeys.put("layout/error_layout_0", com.tt.reciproci.R.layout.error_layout);
      sKeys.put("layout/fnb_more_layout_0", com.tt.reciproci.R.layout.fnb_more_layout);
      sKeys.put("layout/fragment_all_store_0", com.tt.reciproci.R.layout.fragment_all_store);
      sKeys.put("layout/fragment_coupon_0", com.tt.reciproci.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_coupon_detail_0", com.tt.reciproci.R.layout.fragment_coupon_detail);
      sKeys.put("layout/fragment_dine_home_0", com.tt.reciproci.R.layout.fragment_dine_home);
      sKeys.put("layout/fragment_feed_back_0", com.tt.reciproci.R.layout.fragment_feed_back);
      sKeys.put("layout/fragment_menu_description_0", com.tt.reciproci.R.layout.fragment_menu_description);
      sKeys.put("layout/fragment_menu_home_0", com.tt.reciproci.R.layout.fragment_menu_home);
      sKeys.put("layout/fragment_order_confirmed_0", com.tt.reciproci.R.layout.fragment_order_confirmed);
      sKeys.put("layout/fragment_order_tracking_0", com.tt.reciproci.R.layout.fragment_order_tracking);
      sKeys.put("layout/fragment_past_order_0", com.tt.reciproci.R.layout.fragment_past_order);
      sKeys.put("layout/fragment_past_order_detail_0", com.tt.reciproci.R.layout.fragment_past_order_detail);
      sKeys.put("layout/fragment_pickup_layout_0", com.tt.reciproci.R.layout.fragment_pickup_layout);
      sKeys.put("layout/fragment_reward_detail_0", com.tt.reciproci.R.layout.fragment_reward_detail);
      sKeys.put("layout/fragment_zoom_image_dialog_0", com.tt.reciproci.R.layout.fragment_zoom_image_dialog);
      sKeys.put("layout/header_view_0", com.tt.reciproci.R.layout.header_view);
      sKeys.put("layout/item_allergies_0", com.tt.reciproci.R.layout.item_allergies);
      sKeys.put("layout/item_available_coupons_0", com.tt.reciproci.R.layout.item_available_coupons);
      sKeys.put("layout/item_desc_bottom_sheet_0", com.tt.reciproci.R.layout.item_desc_bottom_sheet);
      sKeys.put("layout/item_dietary_0", com.tt.reciproci.R.layout.item_dietary);
      sKeys.put("layout/item_location_0", com.tt.reciproci.R.layout.item_location);
      sKeys.put("layout/item_order_0", com.tt.reciproci.R.layout.item_order);
      sKeys.put("layout/item_order_detail_0", com.tt.reciproci.R.layout.item_order_detail);
      sKeys.put("layout/item_orders_list_0", com.tt.reciproci.R.layout.item_orders_list);
      sKeys.put("layout/item_purchased_items_0", com.tt.reciproci.R.layout.item_purchased_items);
      sKeys.put("layout/item_saved_cards_0", com.tt.reciproci.R.layout.item_saved_cards);
      sKeys.put("layout/item_store_0", com.tt.reciproci.R.layout.item_store);
      sKeys.put("layout/layout_brand_row_0", com.tt.reciproci.R.layout.layout_brand_row);
      sKeys.put("layout/layout_product_recycler_0", com.tt.reciproci.R.layout.layout_product_recycler);
      sKeys.put("layout/layout_receipt_free_product_0", com.tt.reciproci.R.layout.layout_receipt_free_product);
      sKeys.put("layout/layout_view_receipt_0", com.tt.reciproci.R.layout.layout_view_receipt);
      sKeys.put("layout/manage_address_fragment_0", com.tt.reciproci.R.layout.manage_address_fragment);
      sKeys.put("layout/manage_address_include_0", com.tt.reciproci.R.layout.manage_address_include);
      sKeys.put("layout/menu_coupon_list_item_0", com.tt.reciproci.R.layout.menu_coupon_list_item);
      sKeys.put("layout/menu_customizable_layout_0", com.tt.reciproci.R.layout.menu_customizable_layout);
      sKeys.put("layout/menu_fragment_0", com.tt.reciproci.R.layout.menu_fragment);
      sKeys.put("layout/menu_item_heading_category_layout_0", com.tt.reciproci.R.layout.menu_item_heading_category_layout);
      sKeys.put("layout/menu_item_heading_layout_0", com.tt.reciproci.R.layout.menu_item_heading_layout);
      sKeys.put("layout/menu_item_product_layout_0", com.tt.reciproci.R.layout.menu_item_product_layout);
      sKeys.put("layout/menu_item_recommended_recyclerview_0", com.tt.reciproci.R.layout.menu_item_recommended_recyclerview);
      sKeys.put("layout/menu_previous_customizable_layout_0", com.tt.reciproci.R.layout.menu_previous_customizable_layout);
      sKeys.put("layout/menu_served_by_layout_0", com.tt.reciproci.R.layout.menu_served_by_layout);
      sKeys.put("layout/nearby_store_header_layout_0", com.tt.reciproci.R.layout.nearby_store_header_layout);
      sKeys.put("layout/no_menu_found_layout_0", com.tt.reciproci.R.layout.no_menu_found_layout);
      sKeys.put("layout/order_confirmation_bottom_sheet_0", com.tt.reciproci.R.layout.order_confirmation_bottom_sheet);
      sKeys.put("layout/order_tracking_bottomsheet_0", com.tt.reciproci.R.layout.order_tracking_bottomsheet);
      sKeys.put("layout/past_order_detail_header_view_0", com.tt.reciproci.R.layout.past_order_detail_header_view);
      sKeys.put("layout/past_order_detail_include_0", com.tt.reciproci.R.layout.past_order_detail_include);
      sKeys.put("layout/past_order_shimmer_layout_0", com.tt.reciproci.R.layout.past_order_shimmer_layout);
      sKeys.put("layout/pastorder_error_layout_0", com.tt.reciproci.R.layout.pastorder_error_layout);
      sKeys.put("layout/payment_option_layout_0", com.tt.reciproci.R.layout.payment_option_layout);
      sKeys.put("layout/pickup_order_guide_0", com.tt.reciproci.R.layout.pickup_order_guide);
      sKeys.put("layout/pickup_stores_item_0", com.tt.reciproci.R.layout.pickup_stores_item);
      sKeys.put("layout/pickup_stores_shimmer_item_0", com.tt.reciproci.R.layout.pickup_stores_shimmer_item);
      sKeys.put("layout/post_payment_layout_0", com.tt.reciproci.R.layout.post_payment_layout);
      sKeys.put("layout/product_varient_item_layout_0", com.tt.reciproci.R.layout.product_varient_item_layout);
      sKeys.put("layout/product_varients_layout_0", com.tt.reciproci.R.layout.product_varients_layout);
      sKeys.put("layout/purchase_item_layout_0", com.tt.reciproci.R.layout.purchase_item_layout);
      sKeys.put("layout/recommended_add_item_button_layout_0", com.tt.reciproci.R.layout.recommended_add_item_button_layout);
      sKeys.put("layout/recommened_shimmer_item_0", com.tt.reciproci.R.layout.recommened_shimmer_item);
      sKeys.put("layout/redeemed_item_0", com.tt.reciproci.R.layout.redeemed_item);
      sKeys.put("layout/reward_year_validity_item_list_0", com.tt.reciproci.R.layout.reward_year_validity_item_list);
      sKeys.put("layout/rewards_include_0", com.tt.reciproci.R.layout.rewards_include);
      sKeys.put("layout/saved_address_search_item_0", com.tt.reciproci.R.layout.saved_address_search_item);
      sKeys.put("layout/saved_cards_layout_0", com.tt.reciproci.R.layout.saved_cards_layout);
      sKeys.put("layout/schedule_time_fragment_layout_0", com.tt.reciproci.R.layout.schedule_time_fragment_layout);
      sKeys.put("layout/schedule_time_item__layout_0", com.tt.reciproci.R.layout.schedule_time_item__layout);
      sKeys.put("layout/search_filter_layout_0", com.tt.reciproci.R.layout.search_filter_layout);
      sKeys.put("layout/search_layout_0", com.tt.reciproci.R.layout.search_layout);
      sKeys.put("layout/shimmer_saved_cards_0", com.tt.reciproci.R.layout.shimmer_saved_cards);
      sKeys.put("layout/shimmer_support_0", com.tt.reciproci.R.layout.shimmer_support);
      sKeys.put("layout/store_amenities_recyclerview_0", com.tt.reciproci.R.layout.store_amenities_recyclerview);
      sKeys.put("layout/store_detail_row_header_0", com.tt.reciproci.R.layout.store_detail_row_header);
      sKeys.put("layout/store_search_layout_0", com.tt.reciproci.R.layout.store_search_layout);
      sKeys.put("layout/support_error_layout_0", com.tt.reciproci.R.layout.support_error_layout);
      sKeys.put("layout/support_fragment_0", com.tt.reciproci.R.layout.support_fragment);
      sKeys.put("layout/support_items_list_0", com.tt.reciproci.R.layout.support_items_list);
      sKeys.put("layout/transaction_item_list_0", com.tt.reciproci.R.layout.transaction_item_list);
      // Keys for codes 123 to 135 use the same "layout/name_0" form as the tags the cases in
      // bindThirdGroup check for those layouts.
      sKeys.put("layout/store_info_0", com.tt.reciproci.R.layout.store_info);
      sKeys.put("layout/status_0", com.tt.reciproci.R.layout.status);
      sKeys.put("layout/store_row_shimmer_0", com.tt.reciproci.R.layout.store_row_shimmer);
      sKeys.put("layout/store_item_0", com.tt.reciproci.R.layout.store_item);
      sKeys.put("layout/store_card_0", com.tt.reciproci.R.layout.store_card);
      sKeys.put("layout/section_item_0", com.tt.reciproci.R.layout.section_item);
      sKeys.put("layout/diet_filter_item_0", com.tt.reciproci.R.layout.diet_filter_item);
      sKeys.put("layout/two_text_0", com.tt.reciproci.R.layout.two_text);
      sKeys.put("layout/simple_card_layout_0", com.tt.reciproci.R.layout.simple_card_layout);
      sKeys.put("layout/promo_banner_0", com.tt.reciproci.R.layout.promo_banner);
      sKeys.put("layout/addon_item_0", com.tt.reciproci.R.layout.addon_item);
      sKeys.put("layout/product_grid_item_0", com.tt.reciproci.R.layout.product_grid_item);
      // product_list_item is the last entry and pairs with code 135. HashMap.put would replace the
      // value if the same tag were put twice.
      sKeys.put("layout/product_list_item_0", com.tt.reciproci.R.layout.product_list_item);
    }
  }
}
