/*
 * Names a database table for company text and its columns as static, non-final strings, each
 * column value equal to its field name. Every text column has an _en and an _ar twin, while the
 * two URL columns have none.
 */
package com.lanvilor.clubapparel.utils;

public class TableCompany
{
	/**
	 * Only the table name breaks the rule that a value equals its field name, and it lacks the
	 * comp_ prefix the columns share.
	 */
	public static String tableName = "Z_ABOUTCOMPANY";
	
	public static String comp_About_us_en = "comp_About_us_en";
	public static String comp_About_us_ar = "comp_About_us_ar";
		
	public static String comp_How_it_work_en = "comp_How_it_work_en";
	public static String comp_How_it_work_ar = "comp_How_it_work_ar";
		
	public static String comp_Redemption_en = "comp_Redemption_en";
	public static String comp_Redemption_ar = "comp_Redemption_ar";
	
	
	public static String comp_Apparel_About_en = "comp_Apparel_About_en";
	public static String comp_Apparel_About_ar = "comp_Apparel_About_ar";
		
	public static String comp_Reward_en = "comp_Reward_en";
	public static String comp_Reward_ar = "comp_Reward_ar";
	
	public static String comp_About_ca_tweet_en = "comp_About_ca_tweet_en";
	public static String comp_About_ca_tweet_ar = "comp_About_ca_tweet_ar";
		
	public static String comp_About_aprl_tweet_en = "comp_About_aprl_tweet_en";
	public static String comp_About_aprl_tweet_ar = "comp_About_aprl_tweet_ar";
	
	public static String comp_About_ca_url = "comp_About_ca_url";
	public static String comp_About_aprl_url = "comp_About_aprl_url";
}
