/*
 * Shared values for paging and amount limits, activity request codes, bottom tab indexes, intent
 * extra keys, fragment tags, screen and banner names, and address types. Only TAB_INDEX_HOME and
 * TAB_INDEX_CART are final; every other field is a plain static that any code can reassign.
 */
package app.util;

public class Constants {
    public static int PAGE_LIMIT = 600;
    public static float MAX_AMOUNT = 100000;
    public static float STEP_SIZE = 10;
    public static float DEFAULT_SCALE = 1f;

    /**
     * The request codes must stay distinct so result handlers can tell them apart.
     */
    public static int REQUEST_CODE_ADDRESS = 783;
    public static int REQUEST_CODE_PAYMENT = 784;
    public static int REQUEST_CODE_LOGIN = 785;
    public static int REQUEST_CODE_CART = 786;
    public static int REQUEST_CODE_COUPON = 787;
    public static int REQUEST_CODE_BANNER = 788;

    public static String EXTRA_POSITION = "position";
    public static final Integer TAB_INDEX_HOME = 0;
    public static final Integer TAB_INDEX_CART = 1;
    public static Integer TAB_INDEX_MORE = 2;
    public static Integer TAB_INDEX_ORDERS = 3;

    public static String EXTRA_PAYMENT_OPTION = "payment_option";
    public static String FRAGMENT_CART = "cart";
    public static String FRAGMENT_MORE = "More";
    public static String FRAGMENT_COUPON_DETAIL = "Coupon_Detail";
    public static String SCREEN_HOME = "CA_Home_Screen";
    public static String EXTRA_FRAGMENT_NAME = "fragment_name";
    public static String EXTRA_COUPON_CONTENT = "COUPON_CONTENT";
    public static String KEY_POSITION = "POSITION";
    /**
     * These match the strings AppUtils.onAddressTypeSelected stores for positions 0 and 1.
     */
    public static String ADDRESS_TYPE_HOME = "HOME";
    public static String ADDRESS_TYPE_OFFICE = "OFFICE";

    public static String EXTRA_FROM_BANNER = "FROM_BANNER";
    public static String ACTION_RELOAD = "RELOAD";
    public static String ACTION_ADD_REMOVE = "ADD_REMOVE";
    public static String BANNER_FOODIE = "Foodie_Banner";
    public static String BANNER_SCAN_QR = "Scan_Qr_Banner";
}
