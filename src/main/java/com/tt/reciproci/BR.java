/*
 * Assigns each data binding variable name a fixed int id. The first 92 names match the other BR
 * class id for id, in alphabetical order from 1. Four more names follow at 93 to 96 outside that
 * order, so here the ids no longer follow the alphabet throughout.
 */
package com.tt.reciproci;

public class BR {
  /**
   * Id 0 is not any variable. In Android data binding, notifying a change with it means every
   * bound property may have changed.
   */
  public static final int _all = 0;

  public static final int addonViewModel = 1;

  public static final int address = 2;

  public static final int addressModel = 3;

  public static final int allergen = 4;

  public static final int balance = 5;

  public static final int brandImageUrl = 6;

  public static final int burnedOrUsed = 7;

  public static final int cart = 8;

  public static final int cartModel = 9;

  public static final int clickHandler = 10;

  public static final int couponModel = 11;

  public static final int customizeVisibility = 12;

  public static final int data = 13;

  public static final int day = 14;

  public static final int description = 15;

  public static final int descriptionVisibility = 16;

  public static final int detailModel = 17;

  public static final int detailsModel = 18;

  public static final int dietary = 19;

  public static final int extraVisibility = 20;

  public static final int faq = 21;

  public static final int headerAdapter = 22;

  public static final int headerModel = 23;

  /**
   * Up to webModel, each id is one more than the count of names that sort before it: hint is 24
   * because 23 names come first.
   */
  public static final int hint = 24;

  public static final int homeState = 25;

  public static final int imageUrl = 26;

  public static final int info = 27;

  public static final int ingredientAdapter = 28;

  public static final int ingredientsVisibility = 29;

  public static final int item = 30;

  public static final int itemData = 31;

  public static final int itemModel = 32;

  public static final int itemState = 33;

  public static final int itemsAdapter = 34;

  public static final int label = 35;

  public static final int listModel = 36;

  public static final int listener = 37;

  public static final int location = 38;

  public static final int mapState = 39;

  public static final int menuItemViewModel = 40;

  public static final int menuViewModel = 41;

  public static final int message = 42;

  public static final int model = 43;

  public static final int month = 44;

  public static final int name = 45;

  public static final int orderModel = 46;

  public static final int paymentModel = 47;

  public static final int postPaymentDialogViewModel = 48;

  public static final int price = 49;

  public static final int priceState = 50;

  public static final int product = 51;

  public static final int productModel = 52;

  public static final int profileModel = 53;

  public static final int progressData = 54;

  public static final int quantity = 55;

  public static final int quantityVisibility = 56;

  public static final int query = 57;

  public static final int quickAddVisibility = 58;

  public static final int ratingModel = 59;

  public static final int reorderData = 60;

  public static final int reorderModel = 61;

  public static final int res = 62;

  public static final int ruleName = 63;

  public static final int searchState = 64;

  public static final int secondaryText = 65;

  public static final int selected = 66;

  public static final int settings = 67;

  public static final int shimmerState = 68;

  public static final int state = 69;

  public static final int stateModel = 70;

  public static final int store = 71;

  public static final int summaryModel = 72;

  public static final int tabModel = 73;

  public static final int termsText = 74;

  public static final int thumbnailAdapter = 75;

  public static final int ticketModel = 76;

  public static final int title = 77;

  public static final int titleModel = 78;

  public static final int titleText = 79;

  public static final int toolbarModel = 80;

  public static final int toolbarState = 81;

  public static final int total = 82;

  public static final int totalsAdapter = 83;

  public static final int txnId = 84;

  public static final int type = 85;

  public static final int typeVisibility = 86;

  public static final int valid = 87;

  public static final int validityText = 88;

  public static final int viewModel = 89;

  public static final int visibility = 90;

  public static final int visible = 91;

  public static final int webModel = 92;

  /**
   * bannerModel takes 93 even though it sorts near the start, so none of the ids 1 to 92 shared
   * with the other BR class shift.
   */
  public static final int bannerModel = 93;

  /**
   * listState, shimmerData and navState take 94, 95 and 96 in the order written here, not in
   * alphabetical order; navState comes after shimmerData even though it sorts first of the two.
   */
  public static final int listState = 94;

  public static final int shimmerData = 95;

  /**
   * A name added later keeps the shared ids intact only if it continues this append order at 97.
   * Placing it alphabetically among the first 92 would change ids that the other BR class still
   * uses for the same names.
   */
  public static final int navState = 96;
}
