/*
 * Names a database table and its four columns as static, non-final strings matching their field
 * names.
 */
package com.lanvilor.clubapparel.utils;

public class TableSB 
{
	public static String tableName = "Z_SCROLLBANNERS";
	
	public static String scb_Id = "scb_Id";
	public static String scb_Name = "scb_Name";
	public static String scb_Image_url = "scb_Image_url";
	public static String scb_Timestamp = "scb_Timestamp";

}
