package com.lanvilor.clubapparel;

public class BR {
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

  public static final int day = 13;

  public static final int description = 14;

  public static final int descriptionVisibility = 15;

  public static final int detailModel = 16;

  public static final int detailsModel = 17;

  public static final int dietary = 18;

  public static final int extraVisibility = 19;

  public static final int faq = 20;

  public static final int headerAdapter = 21;

  public static final int headerModel = 22;

  public static final int hint = 23;

  public static final int homeState = 24;

  public static final int imageUrl = 25;

  public static final int info = 26;

  public static final int ingredientAdapter = 27;

  public static final int ingredientsVisibility = 28;

  public static final int item = 29;

  public static final int itemData = 30;

  public static final int itemModel = 31;

  public static final int itemState = 32;

  public static final int itemsAdapter = 33;

  public static final int label = 34;

  public static final int listModel = 35;

  public static final int listener = 36;

  public static final int location = 37;

  public static final int mapState = 38;

  public static final int menuItemViewModel = 39;

  public static final int menuViewModel = 40;

  public static final int message = 41;

  public static final int model = 42;

  public static final int month = 43;

  public static final int name = 44;

  public static final int orderModel = 45;

  public static final int paymentModel = 46;

  public static final int postPaymentDialogViewModel = 47;

  public static final int price = 48;

  public static final int priceState = 49;

  public static final int product = 50;

  public static final int productModel = 51;

  public static final int profileModel = 52;

  public static final int progressData = 53;

  public static final int quantity = 54;

  public static final int quantityVisibility = 55;

  public static final int query = 56;

  public static final int quickAddVisibility = 57;

  public static final int ratingModel = 58;

  public static final int reorderData = 59;

  public static final int reorderModel = 60;

  public static final int res = 61;

  public static final int ruleName = 62;

  public static final int searchState = 63;

  public static final int secondaryText = 64;

  public static final int selected = 65;

  public static final int settings = 66;

  public static final int shimmerState = 67;

  public static final int state = 68;

  public static final int stateModel = 69;

  public static final int store = 70;

  public static final int summaryModel = 71;

  public static final int tabModel = 72;

  public static final int termsText = 73;

  public static final int thumbnailAdapter = 74;

  public static final int ticketModel = 75;

  public static final int title = 76;

  public static final int titleModel = 77;

  public static final int titleText = 78;

  public static final int toolbarModel = 79;

  public static final int toolbarState = 80;

  public static final int total = 81;

  public static final int totalsAdapter = 82;

  public static final int txnId = 83;

  public static final int type = 84;

  public static final int typeVisibility = 85;

  public static final int valid = 86;

  public static final int validityText = 87;

  public static final int viewModel = 88;

  public static final int visibility = 89;

  public static final int visible = 90;

  public static final int webModel = 91;
}
