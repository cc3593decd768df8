package com.lanvilor.clubapparel.properties;

/**
 * Fixed values shared by the screens: the CMS address, font assets, preference file and keys,
 * and the parts of the brand search query.
 */
public class WSConstants {

	/** CMS web service; every request is a form post with a ServiceType. */
	public static final String serverURL = "https://api.example/cms/";
	/** Prefix of the image paths the CMS returns. */
	public static final String imageUrl = "https://api.example/cms/media/";

	public static final String fontLight = "fonts/opensans_light.ttf";
	public static final String fontRegular = "fonts/opensans_regular.ttf";
	public static final String fontBold = "fonts/opensans_bold.ttf";

	// ---- preferences ----
	public static final String prefname = "ClubApparelPref";
	public static final String lang_pref_key = "language";
	public static final String notification_pref_key = "notification_state";
	public static final String geofence_pref_key = "geofence_available";
	public static final String usermobileno = "user_mobile_no";
	public static final String key_foursquare = "foursquare_token";
	public static final String FSQ_USERNAME = "foursquare_username";
	public static final String screen_width = "screen_width";
	public static final String screen_height = "screen_height";

	public static final String default_laung = "en";
	public static final String arabic_laung = "ar";
	/** Location notifications on / off, as stored under notification_pref_key. */
	public static final String default_notification = "On";
	public static final String state_off_notification = "Off";
	/** Geofencing wanted, as stored under geofence_pref_key. */
	public static final String geofencedefault = "yes";

	/** reg_Position of the regions listed on the locations map (malls, below countries and cities). */
	public static final int positionId = 2;

	// ---- brand search: the search text goes between the parts ----
	public static final String sqPart1_en = "SELECT DISTINCT Z_BRANDS.brand_Id AS id, Z_BRANDS.brand_Name_en AS name";
	public static final String sqPart1_ar = "SELECT DISTINCT Z_BRANDS.brand_Id AS id, Z_BRANDS.brand_Name_ar AS name";
	public static final String sqPart2 = " FROM Z_BRANDS"
			+ " LEFT JOIN Z_CATEGORYBRAND ON Z_CATEGORYBRAND.catbrand_Brand_id = Z_BRANDS.brand_Id"
			+ " LEFT JOIN Z_CATEGORY ON Z_CATEGORY.category_Id = Z_CATEGORYBRAND.catbrand_Category_id"
			+ " LEFT JOIN Z_BRANCH ON Z_BRANCH.branch_Brandid = Z_BRANDS.brand_Id"
			+ " LEFT JOIN Z_REGIONS ON Z_REGIONS.reg_Id = Z_BRANCH.branch_Mallid"
			+ " WHERE Z_BRANDS.brand_Name_en LIKE '%";
	public static final String sqPart3 = "%' OR Z_BRANDS.brand_Name_ar LIKE '%";
	public static final String sqPart4 = "%' OR Z_CATEGORY.category_Name_en LIKE '%";
	public static final String sqPart5 = "%' OR Z_CATEGORY.category_Name_ar LIKE '%";
	public static final String sqPart6 = "%' OR Z_CATEGORY.category_Search_key_en LIKE '%";
	public static final String sqPart7 = "%' OR Z_CATEGORY.category_Search_key_ar LIKE '%";
	public static final String sqPart8 = "%' OR Z_BRANDS.brand_About_desc_en LIKE '%";
	public static final String sqPart9 = "%' OR Z_BRANDS.brand_About_desc_ar LIKE '%";
	public static final String sqPart10 = "%' OR Z_REGIONS.reg_Name_en LIKE '%";
	public static final String sqPart11 = "%' OR Z_REGIONS.reg_Name_ar LIKE '%";
	public static final String sqPart12 = "%' ORDER BY name";
}
