/*
 * Names a database table and its category columns as static, non-final strings, each column value
 * equal to its field name; name and search key columns come in _ar/_en pairs.
 */
package com.lanvilor.clubapparel.utils;

public class TableCategory
{
	public static String tableName = "Z_CATEGORY";
	
	public static String category_Id = "category_Id";
	public static String category_Name_ar = "category_Name_ar";
	public static String category_Name_en = "category_Name_en";
	public static String category_Image = "category_Image";
	
	public static String category_Search_key_ar = "category_Search_key_ar";
	public static String category_Search_key_en = "category_Search_key_en";
	
	public static String category_Timestamp = "category_Timestamp";
    						
}
