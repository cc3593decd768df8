package com.rp.giftcard;

public class BR {
  public static final int _all = 0;

  public static final int addonViewModel = 1;

  public static final int address = 2;

  public static final int allergen = 3;

  public static final int balance = 4;

  public static final int brandImageUrl = 5;

  public static final int burnedOrUsed = 6;

  public static final int cartModel = 7;

  public static final int couponModel = 8;

  public static final int customizeVisibility = 9;

  public static final int day = 10;

  public static final int description = 11;

  public static final int descriptionVisibility = 12;

  public static final int detailsModel = 13;

  public static final int dietary = 14;

  public static final int extraVisibility = 15;

  public static final int headerAdapter = 16;

  public static final int headerModel = 17;

  public static final int hint = 18;

  public static final int imageUrl = 19;

  public static final int info = 20;

  public static final int ingredientAdapter = 21;

  public static final int ingredientsVisibility = 22;

  public static final int item = 23;

  public static final int itemData = 24;

  public static final int itemModel = 25;

  public static final int itemsAdapter = 26;

  public static final int label = 27;

  public static final int listModel = 28;

  public static final int listener = 29;

  public static final int location = 30;

  public static final int menuItemViewModel = 31;

  public static final int menuViewModel = 32;

  public static final int message = 33;

  public static final int model = 34;

  public static final int month = 35;

  public static final int name = 36;

  public static final int orderModel = 37;

  public static final int postPaymentDialogViewModel = 38;

  public static final int price = 39;

  public static final int product = 40;

  public static final int productModel = 41;

  public static final int profileModel = 42;

  public static final int progressData = 43;

  public static final int quantity = 44;

  public static final int quantityVisibility = 45;

  public static final int quickAddVisibility = 46;

  public static final int ratingModel = 47;

  public static final int reorderData = 48;

  public static final int reorderModel = 49;

  public static final int res = 50;

  public static final int ruleName = 51;

  public static final int secondaryText = 52;

  public static final int selected = 53;

  public static final int settings = 54;

  public static final int stateModel = 55;

  public static final int store = 56;

  public static final int summaryModel = 57;

  public static final int termsText = 58;

  public static final int thumbnailAdapter = 59;

  public static final int ticketModel = 60;

  public static final int title = 61;

  public static final int titleText = 62;

  public static final int toolbarModel = 63;

  public static final int total = 64;

  public static final int totalsAdapter = 65;

  public static final int txnId = 66;

  public static final int type = 67;

  public static final int typeVisibility = 68;

  public static final int valid = 69;

  public static final int validityText = 70;

  public static final int viewModel = 71;

  public static final int visibility = 72;

  public static final int visible = 73;

  public static final int webModel = 74;
}
