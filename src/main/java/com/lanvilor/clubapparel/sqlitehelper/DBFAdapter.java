package com.lanvilor.clubapparel.sqlitehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanvilor.clubapparel.properties.CategoryProperties;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.NewsPromoProperties;
import com.lanvilor.clubapparel.properties.SingleBranchProp;
import com.lanvilor.clubapparel.utils.TableBranch;
import com.lanvilor.clubapparel.utils.TableBrands;
import com.lanvilor.clubapparel.utils.TableCategory;
import com.lanvilor.clubapparel.utils.TableNews;
import com.lanvilor.clubapparel.utils.TablePromotions;
import com.lanvilor.clubapparel.utils.TableRegion;
import com.lanvilor.clubapparel.ws.GetNews;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads and writes the local SQLite tables for news, promotions, categories, brands, branches,
 * regions and update dates. Language arguments use 0 for English; any other value selects the
 * Arabic columns.
 */
public class DBFAdapter {

	// Context of application who uses us.
	private final Context mCtx;
	/**
	 * Set by open() and replaced by insertUpdate(). Queries that use mDb fail until one of these
	 * has run. Methods that call mDbHelper.getWritableDatabase() directly do not depend on it.
	 */
	private SQLiteDatabase mDb;

	// Database helper class.
	private DataBaseHelper mDbHelper;

	protected static final String TAG = DBSubAdapter.class.getName();

	/**
	 * Only builds the helper. No database is opened until createDatabase() or open() is called.
	 */
	public DBFAdapter(Context ctx) {
		this.mCtx = ctx;
		mDbHelper = new DataBaseHelper(mCtx);
	}

	/**
	 * Create the database
	 */
	public DBFAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
			Log.v(TAG, "database created");
		} catch (IOException ioe) {
			Log.v(TAG,
					ioe.toString() + "  Unable to create database.");
			// The IOException is rethrown as an Error, which callers that catch Exception will not
			// intercept.
			throw new Error("Unable to create database");
		}
		return this;
	}

	/**
	 * Open the database
	 */
	public DBFAdapter open() throws SQLException {
		try {
			// The helper's handle is closed before mDb is taken from getReadableDatabase(), so mDb
			// holds the handle returned by that last call.
			mDbHelper.openDataBase();
			mDbHelper.close();
			mDb = mDbHelper.getReadableDatabase();
		} catch (SQLException sqle) {
			Log.v(TAG, sqle.toString());
			throw sqle;

		}
		return this;
	}

	/**
	 * Close the database
	 */

	public void close() {
		mDbHelper.close();
	}

	// Insert News data to Local Database

	public boolean insertNews(List<GetNews> news) {
		boolean isUpdated = false;
		// Locale.ENGLISH keeps ASCII digits whatever the device locale is. The date queries
		// compare these strings with <= and >=, which only orders correctly while every stored
		// value and every currentDate argument uses this exact zero-padded pattern.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

		try {
			mDb.beginTransaction();
			isUpdated = true;
			for (GetNews News : news) {
				for (int i = 0; i < News.content.size(); i++) {

					if (News.content.get(i).getPublish() == 1) {
						// Each item has its own try, so a failing item is logged and skipped while
						// the rest of the batch still commits.
						try {
							ContentValues cv = new ContentValues();
							cv.put(TableNews.news_Id, News.content.get(i)
									.getId());
							cv.put(TableNews.news_Start_date,
									dateFormat.format(News.content.get(i)
											.getStart_date()));
							cv.put(TableNews.news_End_date, dateFormat
									.format(News.content.get(i).getEnd_date()));
							cv.put(TableNews.news_Image, News.content.get(i)
									.getImage());
							// A row that clashes on a unique column is replaced rather than
							// rejected, so resending the same news item overwrites it.
							mDb.insertWithOnConflict(TableNews.tableName, null,
									cv, SQLiteDatabase.CONFLICT_REPLACE);
						} catch (Exception e) {
							Log.d(TAG, "Error on inserting... " + e.toString());
							isUpdated = false;
						}
					} else {
						// unpublished news are removed from the local table
						try {
							mDb.delete(TableNews.tableName, TableNews.news_Id
									+ "=" + News.content.get(i).getId(), null);
						} catch (Exception e) {
							Log.d(TAG, "Error on deleting... " + e.toString());
							isUpdated = false;
						}
					}

				}
			}
			// Without this call, endTransaction() rolls back everything written in the loop.
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			isUpdated = false;
		} finally {
			mDb.endTransaction();
		}
		return isUpdated;

	}

	/**
	 * Return the list of all news active on the given date
	 * 
	 * @param currentDate
	 *            date that must lie between news start date and end date
	 * @param language
	 *            current language of app (0 for English and 1 for Arabic)
	 * @return News of ArrayList
	 */
	public ArrayList<NewsPromoProperties> getAllNews(String currentDate,
			int language) {
		try {
			ArrayList<NewsPromoProperties> newsList = new ArrayList<NewsPromoProperties>();
			// Dates are compared as text, not as dates. currentDate must use the same "yyyy-MM-dd
			// HH:mm:ss" layout as the stored columns.
			String selectQuery = "SELECT * from " + TableNews.tableName
					+ " where " + TableNews.news_Start_date + " <= ? AND "
					+ TableNews.news_End_date + " >= ?";
			Log.d("qry", selectQuery);

			Cursor cursor = mDb.rawQuery(selectQuery, new String[] {
					String.valueOf(currentDate), String.valueOf(currentDate) });

			if (cursor.moveToFirst()) {
				do {
					// Adding data in model of News

					NewsPromoProperties faq = new NewsPromoProperties();

					// The news columns read here have no language variants, so both branches fill
					// the same fields.
					if (language == 0) {
						faq.setId(cursor.getInt(cursor
								.getColumnIndex(TableNews.news_Id)));

						faq.setCommonEndDate(cursor.getString(cursor
								.getColumnIndex(TableNews.news_End_date)));
						faq.setCommonStartDate(cursor.getString(cursor
								.getColumnIndex(TableNews.news_Start_date)));
						faq.setCommonImage(cursor.getString(cursor
								.getColumnIndex(TableNews.news_Image)));
						faq.setTimeStamp(cursor.getString(cursor
								.getColumnIndex(TableNews.news_Timestamp)));
					}

					else {
						faq.setId(cursor.getInt(cursor
								.getColumnIndex(TableNews.news_Id)));

						faq.setCommonEndDate(cursor.getString(cursor
								.getColumnIndex(TableNews.news_End_date)));
						faq.setCommonStartDate(cursor.getString(cursor
								.getColumnIndex(TableNews.news_Start_date)));
						faq.setCommonImage(cursor.getString(cursor
								.getColumnIndex(TableNews.news_Image)));
						faq.setTimeStamp(cursor.getString(cursor
								.getColumnIndex(TableNews.news_Timestamp)));

					}

					// Adding news to list
					newsList.add(faq);

				} while (cursor.moveToNext());
			}

			// return news list
			return newsList;
		} catch (Exception e) {
			e.printStackTrace();
			// Null means the query failed. An empty list means no news is active on that date.
			return null;
		}
	}

	/**
	 * Checks whether the news with the given id is flagged as updated
	 * 
	 * @param NewsId
	 *            id of news to check
	 * @return boolean value, true if news is updated else false
	 */
	public boolean getNewsIsUpdated(int NewsId) {
		// The value stays -1 when no row has this id or the query fails. Only a stored 1 counts as
		// updated.
		int result = -1;
		boolean isUpdated = false;
		try {
			String query = "select " + TableNews.news_Updated
					+ " from " + TableNews.tableName + " where "
					+ TableNews.news_Id + " =" + NewsId;

			Cursor mCursor = mDb.rawQuery(query, null);
			if (mCursor.moveToFirst()) {
				result = mCursor.getInt(mCursor
						.getColumnIndex(TableNews.news_Updated));
			}
			mCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
		}

		if (result == 1)
			isUpdated = true;
		else
			isUpdated = false;

		return isUpdated;
	}

	/**
	 * Returns the content of the news with the given id
	 * 
	 * @param newsId
	 *            id of news to retrieve
	 * @param language
	 *            current language of app (0 for English and 1 for Arabic)
	 * @return hashmap of news details
	 */
	public HashMap<String, String> getNewsContent(int newsId, int language) {
		HashMap<String, String> hm = new HashMap<String, String>(1);
		try {
			String selectQuery = "SELECT  * FROM " + TableNews.tableName
					+ " where " + TableNews.news_Id + " =" + newsId;
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// With several matching rows, the later row overwrites the earlier values in the map.
			// No matching row gives an empty map. A failure gives null.
			if (cursor.moveToFirst()) {
				do {
					if (language == 0) {
						hm.put("NEWS_DESCRIPTION", cursor.getString(cursor
								.getColumnIndex(TableNews.news_Content_en)));
						hm.put("NEWS_SHARE_URL", cursor.getString(cursor
								.getColumnIndex(TableNews.news_Share_url)));
						hm.put("NEWS_SHARE", cursor.getString(cursor
								.getColumnIndex(TableNews.news_Share_en)));
					} else {
						hm.put("NEWS_DESCRIPTION", cursor.getString(cursor
								.getColumnIndex(TableNews.news_Content_ar)));
						hm.put("NEWS_SHARE_URL", cursor.getString(cursor
								.getColumnIndex(TableNews.news_Share_url)));
						hm.put("NEWS_SHARE", cursor.getString(cursor
								.getColumnIndex(TableNews.news_Share_ar)));
					}

				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
			hm = null;
		}

		return hm;
	}

	public boolean updateNewsContent(ContentValues cvInner, int NewsId) {

		boolean isUpdated = false;
		try {

			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			// The changed-row count is ignored, so true only means no exception was thrown,
			// including when no row has this id.
			db.updateWithOnConflict(TableNews.tableName, cvInner,
					TableNews.news_Id + "=" + NewsId, null,
					SQLiteDatabase.CONFLICT_REPLACE);

			isUpdated = true;
		} catch (Exception e) {

			isUpdated = false;
		}

		return isUpdated;
	}

	/**
	 * Return all promotions active on the given currentDate
	 * 
	 * @param currentDate
	 *            date that must lie between promotion start date and end date
	 * @param language
	 *            current language of app (0 for English and 1 for Arabic)
	 * @return NewsPromoProperties list
	 */
	public ArrayList<NewsPromoProperties> getAllPromo(String currentDate,
			int language) {
		try {
			ArrayList<NewsPromoProperties> promoList = new ArrayList<NewsPromoProperties>();
			String selectQuery = "SELECT * from " + TablePromotions.tableName
					+ " where " + TablePromotions.promo_Start_date + " <= ? AND "
					+ TablePromotions.promo_End_date
					+ " >= ? GROUP BY Z_PROMOTIONS.promo_Id";
			Log.d("qry", selectQuery);
			Cursor cursor = mDb.rawQuery(selectQuery, new String[] {
					String.valueOf(currentDate), String.valueOf(currentDate) });
			if (cursor.moveToFirst()) {
				do {
					// Adding data in model of NewsPromoProperties

					NewsPromoProperties faq = new NewsPromoProperties();

					if (language == 0) {
						faq.setId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Id)));

						faq.setCommonEndDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_End_date)));
						faq.setCommonStartDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Start_date)));
						faq.setCommonImage(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Image_en)));
						faq.setTimeStamp(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Timestamp)));
						faq.setBrandId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Brand_id)));
					}

					else {
						String promoImageAr = cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Image_ar));
						// The Arabic image falls back to the English one when it is null or empty.
						if (promoImageAr != null
								&& !promoImageAr.equals(""))
							faq.setCommonImage(cursor.getString(cursor
									.getColumnIndex(TablePromotions.promo_Image_ar)));
						else
							faq.setCommonImage(cursor.getString(cursor
									.getColumnIndex(TablePromotions.promo_Image_en)));

						faq.setId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Id)));

						faq.setCommonEndDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_End_date)));
						faq.setCommonStartDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Start_date)));
						faq.setTimeStamp(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Timestamp)));
						faq.setBrandId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Brand_id)));

					}

					// Adding items to list
					promoList.add(faq);

				} while (cursor.moveToNext());
			}
			// return promotion list
			return promoList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Checks whether the promotion with the given id is flagged as updated
	 * 
	 * @param PromoId
	 *            id of promotion to check
	 * @return boolean value, true if promotion is updated else false
	 */
	public boolean getPromoIsUpdated(int PromoId) {
		int result = -1;
		boolean isUpdated = false;
		try {

			String query = "select " + TablePromotions.promo_Updated
					+ " from " + TablePromotions.tableName + " where "
					+ TablePromotions.promo_Id + " =" + PromoId;

			Cursor mCursor = mDb.rawQuery(query, null);
			if (mCursor.moveToFirst()) {
				result = mCursor.getInt(mCursor
						.getColumnIndex(TablePromotions.promo_Updated));
			}
			mCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
		}

		if (result == 1)
			isUpdated = true;
		else
			isUpdated = false;

		return isUpdated;

	}

	/**
	 * getPromoContent(int,int)
	 * 
	 * Returns the content of the promotion with the given id in a hashmap
	 * 
	 * @param promoId
	 *            id of promotion to retrieve
	 * @param language
	 *            current language of app (0 for English and 1 for Arabic)
	 * @return hashmap of promo details
	 */

	public HashMap<String, String> getPromoContent(int promoId, int language) {
		HashMap<String, String> hm = new HashMap<String, String>(1);
		try {
			String selectQuery = "SELECT  * FROM " + TablePromotions.tableName
					+ " where " + TablePromotions.promo_Id + " =" + promoId;
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// Only the first matching row is read.
			if (cursor.moveToFirst()) {
				if (language == 0) {
					hm.put("PROMO_DESCRIPTION", cursor.getString(cursor
							.getColumnIndex(TablePromotions.promo_Content_en)));
					hm.put("PROMO_SHARE_URL", cursor.getString(cursor
							.getColumnIndex(TablePromotions.promo_Share_url)));
					hm.put("PROMO_SHARE", cursor.getString(cursor
							.getColumnIndex(TablePromotions.promo_Share_en)));
				} else {
					hm.put("PROMO_DESCRIPTION", cursor.getString(cursor
							.getColumnIndex(TablePromotions.promo_Content_ar)));
					hm.put("PROMO_SHARE_URL", cursor.getString(cursor
							.getColumnIndex(TablePromotions.promo_Share_url)));
					hm.put("PROMO_SHARE", cursor.getString(cursor
							.getColumnIndex(TablePromotions.promo_Share_ar)));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			hm = null;
		}
		return hm;
	}

	/**
	 * updatePromoContent(ContentValues,int)
	 * 
	 * update the content of promotion in database
	 * 
	 * @param cvInner
	 *            contains values to be updated
	 * @param PromoId
	 *            id of Promotion to be updated
	 * @return boolean, true if updated
	 */
	public boolean updatePromoContent(ContentValues cvInner, int PromoId) {

		boolean isUpdated = false;
		try {

			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			db.updateWithOnConflict(TablePromotions.tableName, cvInner,
					TablePromotions.promo_Id + "=" + PromoId, null,
					SQLiteDatabase.CONFLICT_REPLACE);

			isUpdated = true;
		} catch (Exception e) {

			isUpdated = false;
		}

		return isUpdated;
	}

	public ArrayList<String> getPromoLocation(int promoID, int language) {

		try {

			String locHeader;

			if (language == 0) {
				locHeader = TableRegion.reg_Name_en;
			} else {
				locHeader = TableRegion.reg_Name_ar;
			}

			ArrayList<String> locationList = new ArrayList<String>();

			// The WHERE on the promotion-branch column keeps only regions that reach this
			// promotion through a branch. No grouping is applied, so a mall with several branches
			// in the promotion appears once per branch.
			String selectQuery = "Select "
					+ locHeader
					+ " from Z_REGIONS LEFT JOIN Z_BRANCH ON Z_REGIONS.reg_Id = Z_BRANCH.branch_Mallid LEFT JOIN Z_PROMOTIONSBRANCH ON Z_BRANCH.branch_Id = Z_PROMOTIONSBRANCH.promobranch_Branch_id where Z_PROMOTIONSBRANCH.promobranch_Promotion_id="
					+ promoID;

			Cursor cursor = mDb.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {

					Log.d("TAG", cursor.getString(0));

					locationList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}

			return locationList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * getAllPromoByBrand(int,String,int)
	 * 
	 * 
	 * Return the promotions that match the given brand id and are active on
	 * currentDateandTime
	 * 
	 * @param brandId
	 *            id of brand to retrieve its promo
	 * @param currentDateandTime
	 *            current date for matching promo start date and end date
	 * @param language
	 *            current language of app (0 for English and 1 for Arabic)
	 * @return NewsPromoProperties list
	 */
	public ArrayList<NewsPromoProperties> getAllPromoByBrand(int brandId,
			String currentDateandTime, int language) {
		try {

			ArrayList<NewsPromoProperties> promoList = new ArrayList<NewsPromoProperties>();

			// brandId is an int, so it is concatenated without quoting. The dates are bound as
			// parameters.
			String selectQuery = "Select * from Z_PROMOTIONS WHERE Z_PROMOTIONS.promo_Brand_id="
					+ brandId + " AND "
					+ TablePromotions.promo_Start_date + " <= ? AND "
					+ TablePromotions.promo_End_date
					+ " >= ? GROUP BY Z_PROMOTIONS.promo_Id";

			Cursor cursor = mDb.rawQuery(selectQuery, new String[] {
					String.valueOf(currentDateandTime),
					String.valueOf(currentDateandTime) });

			if (cursor.moveToFirst()) {
				do {

					NewsPromoProperties faq = new NewsPromoProperties();

					if (language == 0) {
						faq.setId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Id)));
						faq.setBrandId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Brand_id)));
						faq.setCommonEndDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_End_date)));
						faq.setCommonStartDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Start_date)));
						faq.setCommonImage(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Image_en)));
						faq.setTimeStamp(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Timestamp)));
					} else {
						faq.setId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Id)));
						faq.setBrandId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Brand_id)));
						faq.setCommonEndDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_End_date)));
						faq.setCommonStartDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Start_date)));
						String image_ar = cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Image_ar));
						// A null or empty Arabic image falls back to the English image.
						if (image_ar != null && !image_ar.isEmpty()
								&& !image_ar.equalsIgnoreCase(""))
							faq.setCommonImage(image_ar);
						else
							faq.setCommonImage(cursor.getString(cursor
									.getColumnIndex(TablePromotions.promo_Image_en)));

						faq.setTimeStamp(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Timestamp)));
					}

					// Adding promotion to list
					promoList.add(faq);

				} while (cursor.moveToNext());
			}

			// return promotion list
			return promoList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * getAllCategory(int)
	 * 
	 * Return the list of all categories in the database
	 * 
	 * @param language
	 *            current language of app (0 for English and 1 for Arabic)
	 * @return CategoryProperties list
	 */

	public ArrayList<CategoryProperties> getAllCategory(int language) {

		try {
			ArrayList<CategoryProperties> catList = new ArrayList<CategoryProperties>();

			String selectQuery = "Select * from " + TableCategory.tableName;

			Cursor cursor = mDb.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {

					CategoryProperties item = new CategoryProperties();

					if (language == 0) {
						item.setCategoryName(cursor.getString(cursor
								.getColumnIndex(TableCategory.category_Name_en)));
						item.setImageUrl(cursor.getString(cursor
								.getColumnIndex(TableCategory.category_Image)));
						item.setSearchKey(cursor
								.getString(cursor
										.getColumnIndex(TableCategory.category_Search_key_en)));
						item.setId(cursor.getInt(cursor
								.getColumnIndex(TableCategory.category_Id)));
						item.setTimestamp(cursor
								.getString(cursor
										.getColumnIndex(TableCategory.category_Timestamp)));
					} else {
						item.setCategoryName(cursor.getString(cursor
								.getColumnIndex(TableCategory.category_Name_ar)));
						item.setImageUrl(cursor.getString(cursor
								.getColumnIndex(TableCategory.category_Image)));
						item.setSearchKey(cursor
								.getString(cursor
										.getColumnIndex(TableCategory.category_Search_key_ar)));
						item.setId(cursor.getInt(cursor
								.getColumnIndex(TableCategory.category_Id)));
						item.setTimestamp(cursor
								.getString(cursor
										.getColumnIndex(TableCategory.category_Timestamp)));
					}

					catList.add(item);

				} while (cursor.moveToNext());

			}

			return catList;

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only when the query throws. An empty table gives an empty list instead.
		return null;
	}

	/**
	 * insertUpdate(ArrayList)
	 * 
	 * inserts the records in LastUpdate tables
	 * 
	 * @param hm
	 *            list of last update records
	 */
	public boolean insertUpdate(ArrayList<HashMap<String, String>> hm) {

		boolean isUpdated = false;
		try {
			// This replaces mDb with the writable handle, and every later query through mDb uses
			// it.
			mDb = mDbHelper.getWritableDatabase();
			mDb.beginTransaction();

			try {
				for (HashMap<String, String> map : hm) {

					// Records without a modified date are skipped, so an existing stored date is
					// never replaced by a blank one.
					if (map.get("update_Modifieddate") == null
							|| map.get("update_Modifieddate").equals(""))
						continue;
					ContentValues cv = new ContentValues();
					cv.put("update_Key", map.get("update_Key"));
					cv.put("update_Modifieddate",
							map.get("update_Modifieddate"));
					mDb.insertWithOnConflict("Z_UPDATES", null, cv,
							SQLiteDatabase.CONFLICT_REPLACE);

				}
				mDb.setTransactionSuccessful();

			} catch (Exception e) {
				isUpdated = false;
			} finally {
				mDb.endTransaction();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The result stays false on every path.
		return isUpdated;
	}

	/**
	 * getAllUpdates()
	 * 
	 * Return the list of all update records in the database
	 * 
	 * @return ArrayList<HashMap<String, String>> list
	 */

	public ArrayList<HashMap<String, String>> getAllUpdates() {
		try {

			// Each map holds a single entry from update_Key to its modified date.
			ArrayList<HashMap<String, String>> updateMap = new ArrayList<HashMap<String, String>>();
			String selectQuery = "SELECT * FROM Z_UPDATES";
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					// Adding data in model of update
					HashMap<String, String> hm = new HashMap<String, String>();

					String value = cursor.getString(cursor
							.getColumnIndex("update_Modifieddate"));

					// A NULL column makes value null, so isEmpty() throws and the whole call
					// returns null. Only empty text or the literal text "null" maps to the
					// all-zero date.
					if (value.isEmpty()
							|| value.equals("null"))
						hm.put(cursor.getString(cursor
								.getColumnIndex("update_Key")),
								"0000-00-00 00:00:00");
					else
						hm.put(cursor.getString(cursor
								.getColumnIndex("update_Key")),
								value);

					// Adding record to list
					updateMap.add(hm);

				} while (cursor.moveToNext());
			}

			// return list
			return updateMap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * getLastUpdate()
	 * 
	 * Return the date of the last update, set to midnight
	 * 
	 * @return last update date, or null if none is stored
	 */
	public Date getLastUpdate() {
		Date lastdate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		try {
			// No 'last_update' row, an empty value or the text "null" gives null. So does a value
			// that does not parse in the pattern above.
			String selectQuery = "SELECT update_Modifieddate FROM Z_UPDATES where update_Key='last_update'";
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				String value = cursor.getString(cursor
						.getColumnIndex("update_Modifieddate"));

				if (value.isEmpty()
						|| value.equals("null"))
					lastdate = null;
				else {
					lastdate = dateFormat.parse(value);

					// The date is truncated in the device's default time zone, the same zone
					// parse() used. For example, a stored time of 17:45:12 becomes 00:00:00.000 of
					// the same day.
					Calendar cal = new GregorianCalendar();
					cal.setTime(lastdate);
					cal.set(Calendar.HOUR_OF_DAY, 0); // set hour to midnight
					cal.set(Calendar.MINUTE, 0); // set minute in hour
					cal.set(Calendar.SECOND, 0); // set second in minute
					cal.set(Calendar.MILLISECOND, 0); // set millisecond in
														// second

					lastdate.setTime(cal.getTimeInMillis());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			lastdate = null;
		}
		return lastdate;
	}

	/**
	 * getPromoByNotification(String,int,String)
	 * 
	 * Return the promotions that match the given regionName and are active on
	 * currentDate
	 * 
	 * @param regionName
	 *            name of region as in database to retrieve promo from
	 * @param language
	 *            current language of app (0 for English and 1 for Arabic)
	 * @param currentDate
	 *            current date for matching promo start date and end date
	 * @return NewsPromoProperties list
	 */
	public ArrayList<NewsPromoProperties> getPromoByNotification(
			String regionName, int language, String currentDate) {

		try {
			ArrayList<NewsPromoProperties> promoList = new ArrayList<NewsPromoProperties>();
			// The region is always matched on reg_Name_en, whatever the language, so regionName
			// must be the English name. The mall comes from promobranch_Mall_id, not from the
			// branch table.
			String selectQuery = "Select * FROM Z_PROMOTIONS LEFT JOIN Z_PROMOTIONSBRANCH ON Z_PROMOTIONS.promo_Id=Z_PROMOTIONSBRANCH.promobranch_Promotion_id LEFT JOIN Z_REGIONS ON Z_PROMOTIONSBRANCH.promobranch_Mall_id=Z_REGIONS.reg_Id WHERE Z_REGIONS.reg_Name_en=?"
					+ " AND "
					+ TablePromotions.promo_Start_date + " <= ?"
					+ " AND " + TablePromotions.promo_End_date
					+ " >= ? GROUP BY Z_PROMOTIONS.promo_Id";
			Cursor cursor = mDb.rawQuery(selectQuery, new String[] {
					String.valueOf(regionName), String.valueOf(currentDate),
					String.valueOf(currentDate) });
			if (cursor.moveToFirst()) {
				do {
					// Adding data in model of NewsPromoProperties

					NewsPromoProperties faq = new NewsPromoProperties();

					if (language == 0) {
						faq.setId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Id)));

						faq.setCommonEndDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_End_date)));
						faq.setCommonStartDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Start_date)));
						faq.setCommonImage(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Image_en)));
						faq.setTimeStamp(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Timestamp)));
						faq.setBrandId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Brand_id)));
					}

					else {
						faq.setId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Id)));

						faq.setCommonEndDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_End_date)));
						faq.setCommonStartDate(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Start_date)));
						String promoImageAr = cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Image_ar));
						if (promoImageAr != null && !promoImageAr.isEmpty()
								&& !promoImageAr.equalsIgnoreCase(""))
							faq.setCommonImage(promoImageAr);
						else
							faq.setCommonImage(cursor.getString(cursor
									.getColumnIndex(TablePromotions.promo_Image_en)));

						faq.setTimeStamp(cursor.getString(cursor
								.getColumnIndex(TablePromotions.promo_Timestamp)));
						faq.setBrandId(cursor.getInt(cursor
								.getColumnIndex(TablePromotions.promo_Brand_id)));

					}

					// Adding promotion to list
					promoList.add(faq);

				} while (cursor.moveToNext());
			}

			// return promotion list
			return promoList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * getLogoforPromotion(int,int)
	 * 
	 * Returns the logo set for promotion
	 * 
	 * @param BrandId
	 *            id of brand to retrieve its logo against
	 * @param language
	 *            current language of app (0 for English and 1 for Arabic)
	 * @return FeatureLogoProp object
	 */
	public FeatureLogoProp getLogoforPromotion(int BrandId, int language) {
		// When no brand has this id, the returned object has no logo or timestamp set. Null is
		// returned only when the query fails.
		FeatureLogoProp flp = new FeatureLogoProp();


		try {

			String selectQuery = "SELECT " + TableBrands.brand_Logo_en_url + " , " +TableBrands.brand_Logo_ar_url + " , " +TableBrands.brand_Timestamp
					+ " FROM " + TableBrands.tableName + " where "
					+ TableBrands.brand_Id + "=" + BrandId;

			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			int column = cursor.getColumnCount();
			int  row =	cursor.getCount();
			Log.d("tag", " " +column + " "+ row);

			if (cursor.moveToFirst()) {

				if (language == 0) {
					flp.setLogo(cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Logo_en_url)));
					flp.setLogoTimeStamp(cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Timestamp)));
				} else  {
					// fall back to the English logo when no Arabic one is set
					String imageAr = cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Logo_ar_url));
					// An Arabic logo that is null or empty falls back to the English logo.
					if (imageAr != null && !imageAr.equals(""))
						flp.setLogo(imageAr);
					else
						flp.setLogo(cursor.getString(cursor
								.getColumnIndex(TableBrands.brand_Logo_en_url)));

					flp.setLogoTimeStamp(cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Timestamp)));
				}

			}
			return flp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	public String getBrandName(int id, int langInt) {
		String result = "";
		try {
			String query;
			// Both columns are aliased to Name, so the row is read by one name whatever the
			// language.
			if (langInt == 0)
				query = "select " + TableBrands.brand_Name_en
						+ " as Name " + " from " + TableBrands.tableName
						+ " where " + TableBrands.brand_Id + " =" + id;
			else
				query = "select " + TableBrands.brand_Name_ar
						+ " as Name " + " from " + TableBrands.tableName
						+ " where " + TableBrands.brand_Id + " =" + id;

			Cursor mCursor = mDb.rawQuery(query, null);
			if (mCursor.moveToFirst()) {
				result = mCursor.getString(mCursor.getColumnIndex("Name"));
			}
			mCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty string means no brand has this id or the query failed.
		return result;
	}

	/**
	 * Returns the number of branches of the given brand in the given mall
	 * 
	 * @param brandID
	 *            id of brand
	 * @param mallID
	 *            id of mall
	 * @return branch count, or -1 on failure
	 */
	public int getBranchCount(int brandID, int mallID) {
		// count(*) always yields one row, so a brand with no branches in the mall gives 0. The
		// value stays -1 only when the query fails.
		int result = -1;
		try {
			String query = "SELECT count(*) as count FROM Z_BRANCH WHERE Z_BRANCH.branch_Brandid ="
					+ brandID + " AND Z_BRANCH.branch_Mallid =" + mallID;
			Cursor mCursor = mDb.rawQuery(query, null);
			if (mCursor.moveToFirst()) {
				result = mCursor.getInt(mCursor.getColumnIndex("count"));
			}
			mCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public SingleBranchProp getSingleBranch(int brandID, int mallID,
			int langInt) {
		SingleBranchProp map = null;
		try {
			String query;
			// Grouping by reg_Id while reg_Id is fixed gives at most one row. branch_Id in that
			// row is a bare column, so SQLite takes it from one of the grouped branches. The
			// condition on Z_REGIONS also drops branches that have no matching region, despite the
			// LEFT JOIN.
			if (langInt == 0)
				query = "SELECT count(Z_BRANCH.branch_Id) as count,Z_BRANCH.branch_Id, Z_REGIONS.reg_Name_en as MALL_NAME,Z_REGIONS.reg_Latitude,Z_REGIONS.reg_Longitude FROM Z_BRANCH LEFT JOIN Z_REGIONS ON Z_BRANCH.branch_Mallid = Z_REGIONS.reg_Id WHERE Z_BRANCH.branch_Brandid ="
						+ brandID
						+ " AND Z_REGIONS.reg_Id ="
						+ mallID
						+ " GROUP BY Z_REGIONS.reg_Id";
			else
				query = "SELECT count(Z_BRANCH.branch_Id) as count,Z_BRANCH.branch_Id, Z_REGIONS.reg_Name_ar as MALL_NAME,Z_REGIONS.reg_Latitude,Z_REGIONS.reg_Longitude FROM Z_BRANCH LEFT JOIN Z_REGIONS ON Z_BRANCH.branch_Mallid = Z_REGIONS.reg_Id WHERE Z_BRANCH.branch_Brandid ="
						+ brandID
						+ " AND Z_REGIONS.reg_Id ="
						+ mallID
						+ " GROUP BY Z_REGIONS.reg_Id";

			Cursor mCursor = mDb.rawQuery(query, null);
			if (mCursor.moveToFirst()) {

				map = new SingleBranchProp();

				map.setBranchId(mCursor.getInt(mCursor
						.getColumnIndex(TableBranch.branch_Id)));
				map.setName(mCursor.getString(mCursor.getColumnIndex("MALL_NAME")));
				// The row object already exists when the coordinates are parsed. If either
				// coordinate is null or not a number, the exception is caught and the result is
				// returned with branch id and name set but no location.
				map.setLocation(new LatLng(Double.parseDouble(mCursor
						.getString(mCursor
								.getColumnIndex(TableRegion.reg_Latitude))),
						Double.parseDouble(mCursor.getString(mCursor
								.getColumnIndex(TableRegion.reg_Longitude)))));
			}
			mCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when no branch of the brand is in that mall, or when the query fails before a row
		// is read.
		return map;
	}

}
