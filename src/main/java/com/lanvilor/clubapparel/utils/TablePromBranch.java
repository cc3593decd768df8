/*
 * Names a database table with three id columns as static, non-final strings matching their field
 * names.
 */
package com.lanvilor.clubapparel.utils;

public class TablePromBranch 
{
	
	public static String tableName = "Z_PROMOTIONSBRANCH";

	public static String promobranch_id = "promobranch_id";
	public static String promobranch_Mall_id = "promobranch_Mall_id";
	public static String promobranch_Promotion_id = "promobranch_Promotion_id";
	
}
