package com.rp.giftcard;

public class BR {
  public static final int _all = 0;

  public static final int addonViewModel = 1;

  public static final int address = 2;

  public static final int addressModel = 3;

  public static final int allergen = 4;

  public static final int balance = 5;

  public static final int brandImageUrl = 6;

  public static final int burnedOrUsed = 7;

  public static final int cartModel = 8;

  public static final int couponModel = 9;

  public static final int customizeVisibility = 10;

  public static final int day = 11;

  public static final int description = 12;

  public static final int descriptionVisibility = 13;

  public static final int detailsModel = 14;

  public static final int dietary = 15;

  public static final int extraVisibility = 16;

  public static final int faq = 17;

  public static final int headerAdapter = 18;

  public static final int headerModel = 19;

  public static final int hint = 20;

  public static final int homeState = 21;

  public static final int imageUrl = 22;

  public static final int info = 23;

  public static final int ingredientAdapter = 24;

  public static final int ingredientsVisibility = 25;

  public static final int item = 26;

  public static final int itemData = 27;

  public static final int itemModel = 28;

  public static final int itemsAdapter = 29;

  public static final int label = 30;

  public static final int listModel = 31;

  public static final int listener = 32;

  public static final int location = 33;

  public static final int menuItemViewModel = 34;

  public static final int menuViewModel = 35;

  public static final int message = 36;

  public static final int model = 37;

  public static final int month = 38;

  public static final int name = 39;

  public static final int orderModel = 40;

  public static final int paymentModel = 41;

  public static final int postPaymentDialogViewModel = 42;

  public static final int price = 43;

  public static final int product = 44;

  public static final int productModel = 45;

  public static final int profileModel = 46;

  public static final int progressData = 47;

  public static final int quantity = 48;

  public static final int quantityVisibility = 49;

  public static final int quickAddVisibility = 50;

  public static final int ratingModel = 51;

  public static final int reorderData = 52;

  public static final int reorderModel = 53;

  public static final int res = 54;

  public static final int ruleName = 55;

  public static final int searchState = 56;

  public static final int secondaryText = 57;

  public static final int selected = 58;

  public static final int settings = 59;

  public static final int state = 60;

  public static final int stateModel = 61;

  public static final int store = 62;

  public static final int summaryModel = 63;

  public static final int termsText = 64;

  public static final int thumbnailAdapter = 65;

  public static final int ticketModel = 66;

  public static final int title = 67;

  public static final int titleText = 68;

  public static final int toolbarModel = 69;

  public static final int total = 70;

  public static final int totalsAdapter = 71;

  public static final int txnId = 72;

  public static final int type = 73;

  public static final int typeVisibility = 74;

  public static final int valid = 75;

  public static final int validityText = 76;

  public static final int viewModel = 77;

  public static final int visibility = 78;

  public static final int visible = 79;

  public static final int webModel = 80;
}
