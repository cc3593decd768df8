/*
 * Names a database table whose only two columns hold a category id and a brand id.
 */
package com.lanvilor.clubapparel.utils;

public class Table_CategoryBrands
{

	public static String tableName = "Z_CATEGORYBRAND";
	
	public static String catbrand_Category_id = "catbrand_Category_id";
	public static String catbrand_Brand_id = "catbrand_Brand_id";
	
     
	

}
