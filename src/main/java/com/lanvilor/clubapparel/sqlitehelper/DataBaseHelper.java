/*
 * Creates the app's SQLite schema on first open through SQLiteOpenHelper. onCreate builds each
 * content table, a user table, a statement table and two country-name tables. openDataBase and
 * createDataBase both trigger this by asking for a writable database. Most tables are made by
 * createTable, which makes the first named column the primary key and leaves every column untyped.
 * The country tables are filled at creation from the platform's ISO country list, sorted by
 * display name in English and Arabic.
 */
package com.lanvilor.clubapparel.sqlitehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanvilor.clubapparel.utils.TableBranch;
import com.lanvilor.clubapparel.utils.TableBrands;
import com.lanvilor.clubapparel.utils.TableCategory;
import com.lanvilor.clubapparel.utils.TableCompany;
import com.lanvilor.clubapparel.utils.TableFaq;
import com.lanvilor.clubapparel.utils.TableNews;
import com.lanvilor.clubapparel.utils.TableNotify;
import com.lanvilor.clubapparel.utils.TablePromBranch;
import com.lanvilor.clubapparel.utils.TablePromotions;
import com.lanvilor.clubapparel.utils.TableRegion;
import com.lanvilor.clubapparel.utils.TableSB;
import com.lanvilor.clubapparel.utils.Table_CategoryBrands;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The local copy of the CMS content and the signed-in user. The tables and columns are the ones
 * named in the Table* classes; the first column of each table is its key (Z_PROMOTIONSBRANCH
 * numbers its rows itself). country_en / country_ar hold the country names for the sign-up form.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "clubapparel.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs; onCreate is not run
	 * again for them.
	 */
	private static final int DB_VERSION = 1;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/** Creates the database with its tables if it does not exist yet. */
	public void createDataBase() throws IOException {
		try {
			// Opening for writing is what makes SQLiteOpenHelper run onCreate on first use. The
			// SQLException is rethrown as an IOException to match this method's signature.
			getWritableDatabase();
		} catch (SQLException e) {
			throw new IOException(e);
		}
	}

	/** Opens the database, creating it first if needed. */
	public SQLiteDatabase openDataBase() throws SQLException {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db, TableRegion.REGION_TABLE, TableRegion.reg_Id, TableRegion.reg_Geofenced,
				TableRegion.reg_Parent_id, TableRegion.reg_Position, TableRegion.reg_Latitude,
				TableRegion.reg_Longitude, TableRegion.reg_Name_ar, TableRegion.reg_Name_en,
				TableRegion.reg_Lastnotified);
		createTable(db, TableBrands.tableName, TableBrands.brand_Id, TableBrands.brand_Featured,
				TableBrands.brand_Updated, TableBrands.brand_Logo_ar_url, TableBrands.brand_Logo_en_url,
				TableBrands.brand_Profile_ar_url, TableBrands.brand_Profile_en_url,
				TableBrands.brand_About_desc_ar, TableBrands.brand_About_desc_en, TableBrands.brand_Name_ar,
				TableBrands.brand_Name_en, TableBrands.brand_Namesort, TableBrands.brand_Share_url,
				TableBrands.brand_Tweet_desc_ar, TableBrands.brand_Tweet_desc_en, TableBrands.brand_Timestamp);
		createTable(db, TableCategory.tableName, TableCategory.category_Id, TableCategory.category_Name_ar,
				TableCategory.category_Name_en, TableCategory.category_Image,
				TableCategory.category_Search_key_ar, TableCategory.category_Search_key_en,
				TableCategory.category_Timestamp);
		// Written by hand because the key spans two columns. A category may hold many brands and a
		// brand many categories, but each pair can appear only once.
		db.execSQL("CREATE TABLE " + Table_CategoryBrands.tableName + " ("
				+ Table_CategoryBrands.catbrand_Category_id + ", " + Table_CategoryBrands.catbrand_Brand_id
				+ ", PRIMARY KEY (" + Table_CategoryBrands.catbrand_Category_id + ", "
				+ Table_CategoryBrands.catbrand_Brand_id + "))");
		createTable(db, TableBranch.tableName, TableBranch.branch_Id, TableBranch.branch_Brandid,
				TableBranch.branch_Mallid, TableBranch.branch_Updated, TableBranch.branch_Venueid,
				TableBranch.branch_Loc_Description_en, TableBranch.branch_Loc_Description_ar,
				TableBranch.branch_Mobile_en, TableBranch.branch_Mobile_ar, TableBranch.branch_Timestamp);
		createTable(db, TablePromotions.tableName, TablePromotions.promo_Id, TablePromotions.promo_Brand_id,
				TablePromotions.promo_Start_date, TablePromotions.promo_End_date, TablePromotions.promo_Image_en,
				TablePromotions.promo_Image_ar, TablePromotions.promo_branches_id, TablePromotions.promo_Content_ar,
				TablePromotions.promo_Content_en, TablePromotions.promo_Share_ar, TablePromotions.promo_Share_en,
				TablePromotions.promo_Share_url, TablePromotions.promo_Updated, TablePromotions.promo_Timestamp);
		// Appending INTEGER makes this an INTEGER PRIMARY KEY. SQLite uses it as the rowid and
		// fills it in when an insert leaves it out.
		createTable(db, TablePromBranch.tableName, TablePromBranch.promobranch_id + " INTEGER",
				TablePromBranch.promobranch_Mall_id, TablePromBranch.promobranch_Promotion_id);
		createTable(db, TableNews.tableName, TableNews.news_Id, TableNews.news_Start_date,
				TableNews.news_End_date, TableNews.news_Image, TableNews.news_Content_ar,
				TableNews.news_Content_en, TableNews.news_Share_ar, TableNews.news_Share_en,
				TableNews.news_Share_url, TableNews.news_Updated, TableNews.news_Timestamp);
		createTable(db, TableSB.tableName, TableSB.scb_Id, TableSB.scb_Name, TableSB.scb_Image_url,
				TableSB.scb_Timestamp);
		createTable(db, TableNotify.tableName, TableNotify.not_Id, TableNotify.not_Message_en,
				TableNotify.not_Message_ar, TableNotify.not_gender, TableNotify.not_Publish_date,
				TableNotify.not_Unpublish_date, TableNotify.not_Type, TableNotify.not_Timestamp,
				TableNotify.not_Ischange);
		createTable(db, TableFaq.tableName, TableFaq.faq_id, TableFaq.faq_Que_en, TableFaq.faq_Que_ar,
				TableFaq.faq_Ans_en, TableFaq.faq_Ans_ar);
		// This table has no key column; all the company texts are untyped columns.
		db.execSQL("CREATE TABLE " + TableCompany.tableName + " (" + TableCompany.comp_About_us_en + ", "
				+ TableCompany.comp_About_us_ar + ", " + TableCompany.comp_How_it_work_en + ", "
				+ TableCompany.comp_How_it_work_ar + ", " + TableCompany.comp_Redemption_en + ", "
				+ TableCompany.comp_Redemption_ar + ", " + TableCompany.comp_Apparel_About_en + ", "
				+ TableCompany.comp_Apparel_About_ar + ", " + TableCompany.comp_Reward_en + ", "
				+ TableCompany.comp_Reward_ar + ", " + TableCompany.comp_About_ca_tweet_en + ", "
				+ TableCompany.comp_About_ca_tweet_ar + ", " + TableCompany.comp_About_aprl_tweet_en + ", "
				+ TableCompany.comp_About_aprl_tweet_ar + ", " + TableCompany.comp_About_ca_url + ", "
				+ TableCompany.comp_About_aprl_url + ")");
		// For example, this builds CREATE TABLE Z_UPDATES (update_Key PRIMARY KEY,
		// update_Modifieddate).
		createTable(db, "Z_UPDATES", "update_Key", "update_Modifieddate");
		createTable(db, "Z_USER", "id", "firstname", "lastname", "dob", "gender", "mail", "phonenumber",
				"nationality", "country", "city", "address", "postalcode", "points", "expirypoints",
				"expirydate", "token", "userid", "password", "Image");
		// Statement rows have no key, so identical rows can be stored more than once.
		db.execSQL("CREATE TABLE Z_STATEMENT (credit, debit, date, time, type, description)");
		// SQLiteOpenHelper runs onCreate inside a transaction, so the country rows are committed
		// together with the tables.
		createCountries(db, "country_en", Locale.ENGLISH);
		createCountries(db, "country_ar", new Locale("ar"));
	}

	/** The names of all countries in one language, sorted, for the country and nationality lists. */
	private static void createCountries(SQLiteDatabase db, String table, Locale language) {
		db.execSQL("CREATE TABLE " + table + " (name)");
		List<String> names = new ArrayList<String>();
		for (String code : Locale.getISOCountries()) {
			// A locale with an empty language and only the ISO country code makes
			// getDisplayCountry return that country's name in the requested language.
			names.add(new Locale("", code).getDisplayCountry(language));
		}
		// Sorted by String's natural order, meaning UTF-16 code units, not by a locale-aware
		// collator.
		Collections.sort(names);
		for (String name : names) {
			ContentValues row = new ContentValues();
			row.put("name", name);
			db.insert(table, null, row);
		}
	}

	/** A table whose first column is its primary key; the columns take any type. */
	private static void createTable(SQLiteDatabase db, String table, String key, String... columns) {
		// For example, createTable(db, "T", "a", "b", "c") builds CREATE TABLE T (a PRIMARY KEY,
		// b, c). With no declared types, SQLite stores each value with the type it was written
		// with.
		StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table).append(" (")
				.append(key).append(" PRIMARY KEY");
		for (String column : columns) {
			sql.append(", ").append(column);
		}
		db.execSQL(sql.append(")").toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
