/*
 * Names a database table and its promotion columns as static, non-final strings, each column value
 * equal to its field name. Image, content and share text come in _ar/_en pairs, while ids, dates,
 * the share URL and timestamps are single columns.
 */
package com.lanvilor.clubapparel.utils;

public class TablePromotions 
{

	public static String tableName = "Z_PROMOTIONS";
	
	public static String promo_Id = "promo_Id";
	public static String promo_Brand_id = "promo_Brand_id";
	public static String promo_Start_date = "promo_Start_date";
	public static String promo_End_date = "promo_End_date";
	public static String promo_Image_en = "promo_Image_en";
	public static String promo_Image_ar = "promo_Image_ar";
	public static String promo_branches_id = "promo_branches_id";
	
	public static String promo_Content_ar = "promo_Content_ar";
	public static String promo_Content_en = "promo_Content_en";
	public static String promo_Share_ar = "promo_Share_ar";
	
	public static String promo_Share_en = "promo_Share_en";
	public static String promo_Share_url = "promo_Share_url";
	
	public static String promo_Updated = "promo_Updated";
	public static String promo_Timestamp = "promo_Timestamp";
	

     
	

}
