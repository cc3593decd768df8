/*
 * Local SQLite access layer that wraps a DataBaseHelper to prepare and open the database, read
 * brand, branch, mall-region, company and FAQ rows into maps or property objects, and sync
 * web-service lists back into those tables. Readers take a lang flag: 0 selects the _en columns
 * and any other value selects the _ar columns. The sync methods run on mDb; insertBranch,
 * insertPromotions and insertFAQ do so inside one transaction, upserting published items and
 * deleting unpublished ones, while insertAbouts replaces the single company row. Call
 * createDatabase and then open before any method that uses mDb; the other queries obtain their
 * connection from mDbHelper.getWritableDatabase().
 */
package com.lanvilor.clubapparel.sqlitehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanvilor.clubapparel.properties.FaqProprerties;
import com.lanvilor.clubapparel.properties.MalListProp;
import com.lanvilor.clubapparel.properties.MallsList;
import com.lanvilor.clubapparel.utils.TableBranch;
import com.lanvilor.clubapparel.utils.TableBrands;
import com.lanvilor.clubapparel.utils.TableCompany;
import com.lanvilor.clubapparel.utils.TableFaq;
import com.lanvilor.clubapparel.utils.TablePromBranch;
import com.lanvilor.clubapparel.utils.TablePromotions;
import com.lanvilor.clubapparel.ws.Abouts;
import com.lanvilor.clubapparel.ws.GetAbout;
import com.lanvilor.clubapparel.ws.GetBranch;
import com.lanvilor.clubapparel.ws.GetFAQ;
import com.lanvilor.clubapparel.ws.GetPromo;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DBSubAdapter {

	protected static final String TAG = DBSubAdapter.class.getName();

	/**
	 * Owns the helper that every query reaches either directly or through mDb.
	 */
	private DataBaseHelper mDbHelper;
	/**
	 * Assigned only in open(), so it stays null until then; every method that queries or writes
	 * through mDb needs open() to have run first.
	 */
	private SQLiteDatabase mDb;
	private final Context mCtx;

	public DBSubAdapter(Context ctx) {
		this.mCtx = ctx;
		mDbHelper = new DataBaseHelper(mCtx);
	}

	/**
	 * Returns this so construction, creation and opening can be chained as new
	 * DBSubAdapter(ctx).createDatabase().open().
	 */
	public DBSubAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();

			Log.v(TAG, "database created");

		} catch (IOException ioe) {
			Log.v(TAG, ioe.toString() + "  Unable to create database.");
			// The IOException is turned into an Error, which is not a subclass of Exception, so a
			// caller's catch (Exception) will not intercept it.
			throw new Error("Unable to create database");
		}
		return this;
	}

	/**
	 * The helper opens the database and then closes its own connection, and mDb is taken from
	 * getReadableDatabase afterwards; this is the only place mDb is assigned.
	 */
	public DBSubAdapter open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			mDbHelper.close();
			mDb = mDbHelper.getReadableDatabase();
		} catch (SQLException sqle) {
			Log.v(TAG, sqle.toString());
			// The SQLException is logged and rethrown unchanged, so the caller still sees the
			// failure.
			throw sqle;
		}
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	/**
	 * Builds a map of six display keys for one brand. Example: brandId 5 and lang 1 fill
	 * BRAND_TITLE, BRAND_DESCRIPTION, BRAND_BANNER and BRAND_SHARE from the _ar columns, while
	 * BRAND_SHARE_URL and BRAND_TIME_STAMP come from the same columns for both languages. With no
	 * matching row the map is empty, and with any exception the result is null.
	 */
	public HashMap<String, String> getBrandContent(int brandId, int lang) {
		HashMap<String, String> hm = new HashMap<String, String>(1);
		try {
			String selectQuery = "SELECT  * FROM " + TableBrands.tableName + " where " + TableBrands.brand_Id + " ="
					+ brandId;
			Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				// Every matching row writes the same keys, so when several rows share the id the
				// values from the last row are the ones returned.
				do {

					if (lang == 0) {

											hm.put("BRAND_TITLE",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_en)));

											hm.put("BRAND_DESCRIPTION",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_About_desc_en)));
											hm.put("BRAND_BANNER",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Profile_en_url)));
											hm.put("BRAND_SHARE_URL",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Share_url)));
											hm.put("BRAND_SHARE",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Tweet_desc_en)));
											hm.put("BRAND_TIME_STAMP",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));

					} else {

											hm.put("BRAND_TITLE",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_ar)));

											hm.put("BRAND_DESCRIPTION",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_About_desc_ar)));
											hm.put("BRAND_BANNER",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Profile_ar_url)));
											hm.put("BRAND_SHARE_URL",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Share_url)));
											hm.put("BRAND_SHARE",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Tweet_desc_ar)));
											hm.put("BRAND_TIME_STAMP",
												cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));

					}

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
			hm = null;
		}

		return hm;
	}

	// Get time stamp from table brand
	public HashMap<String, String> getBrandContentTimestamp(int brandId) {
		HashMap<String, String> hm = new HashMap<String, String>(1);
		try {
			String selectQuery = "SELECT " + TableBrands.brand_Timestamp + " FROM " + TableBrands.tableName
					+ " where " + TableBrands.brand_Id + " =" + brandId;
			Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(selectQuery, null);
			// Only the first row is read. With no row the result is an empty map, and with an
			// exception it is null.
			if (cursor.moveToFirst()) {
				hm.put("BRAND_TIME_STAMP",
						cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));
			}
		} catch (Exception e) {
			e.printStackTrace();
			hm = null;
		}

		return hm;
	}

	/**
	 * The brand id is bound as a selection argument rather than concatenated. The result is true
	 * whenever no exception is thrown, even if no row matched and nothing changed.
	 */
	public boolean updateBrandContent(ContentValues setValue, String brandid) {

		boolean done = false;

		try {
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			db.updateWithOnConflict(TableBrands.tableName, setValue, TableBrands.brand_Id + "=?",
					new String[] { String.valueOf(brandid) }, SQLiteDatabase.CONFLICT_REPLACE);
			done = true;
		} catch (Exception e) {

		}
		return done;

	}

	/**
	 * Same pattern as updateBrandContent, applied to the branch table: true means no exception,
	 * not that a row changed.
	 */
	public boolean updateBranchContent(ContentValues setValue, String branchid) {

		boolean done = false;

		try {
			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			db.updateWithOnConflict(TableBranch.tableName, setValue, TableBranch.branch_Id + "=?",
					new String[] { String.valueOf(branchid) }, SQLiteDatabase.CONFLICT_REPLACE);
			done = true;
		} catch (Exception e) {

		}
		return done;
	}

	/**
	 * Syncs branch items from each web-service response inside one transaction on mDb. Each
	 * content item with publish 1 is upserted and every other item is deleted by branch id.
	 */
	public boolean insertBranch(List<GetBranch> mem_object) {

		try {
			mDb.beginTransaction();
			for (GetBranch branch : mem_object) {
				int length = branch.content.size();
				for (int k = 0; k < length; k++) {
					if (branch.content.get(k).getPublish() == 1) {
						// Failures are caught per item and only logged, so one bad item does not
						// stop the loop or roll back the transaction.
						try {
							ContentValues cv = new ContentValues();

							cv.put(TableBranch.branch_Id, branch.content.get(k).getBranch_id());
							cv.put(TableBranch.branch_Brandid, branch.content.get(k).getBrand_id());
							cv.put(TableBranch.branch_Mallid, branch.content.get(k).getMall_id());
							cv.put(TableBranch.branch_Mobile_en, branch.content.get(k).getMob_phone());

							// REPLACE deletes an existing row with the same key before inserting,
							// so a replaced branch keeps only the four columns set here; its other
							// columns fall back to their defaults.
							mDb.insertWithOnConflict(TableBranch.tableName, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
						} catch (Exception e) {
							Log.d(TAG, "Error on inserting... " + e.toString());
						}

					} else {
						try {

							mDb.delete(TableBranch.tableName, TableBranch.branch_Id + "="
									+ branch.content.get(k).getBranch_id(), null);
						} catch (Exception e) {
							Log.d(TAG, "Error on deleting... " + e.toString());
						}
					}
				}
			}
			// Reached even if some items failed inside their own try blocks, so endTransaction
			// commits every change that succeeded.
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} finally {
			mDb.endTransaction();
		}
		return false;
	}

	/**
	 * Lists a brand's branches with the name of the mall region each one belongs to, as maps with
	 * BRANCH_ID and MALL_NAME.
	 */
	public ArrayList<HashMap<String, String>> getMallList(int brandId, int lang) {

		ArrayList<HashMap<String, String>> map = new ArrayList<HashMap<String, String>>();
		try {

			String selectQuery;
			if (lang == 0) {

				// The WHERE test on the branch brand id drops region rows without a matching
				// branch, so only malls that hold a branch of this brand come back.
				selectQuery = "SELECT " + TableBranch.branch_Id
						+ " as Branch_id, Z_REGIONS.reg_Name_en as Mall_Name FROM Z_REGIONS Left JOIN "
						+ TableBranch.tableName + " ON Z_REGIONS.reg_Id = Z_BRANCH.branch_Mallid where "
						+ TableBranch.branch_Brandid + "=" + brandId;

			} else {

				selectQuery = "SELECT " + TableBranch.branch_Id
						+ " as Branch_id, Z_REGIONS.reg_Name_ar as Mall_Name FROM Z_REGIONS Left JOIN "
						+ TableBranch.tableName + " ON Z_REGIONS.reg_Id = Z_BRANCH.branch_Mallid where "
						+ TableBranch.branch_Brandid + "=" + brandId;

			}

			Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put("BRANCH_ID", cursor.getString(cursor.getColumnIndex("Branch_id")));
					hm.put("MALL_NAME", cursor.getString(cursor.getColumnIndex("Mall_Name")));

					map.add(hm);

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any exception yields null rather than a partial list, so callers must tell null
			// apart from an empty list.
			map = null;
		}

		return map;
	}

	/**
	 * Returns a two-level list: the outer query finds each city, meaning the parent region of a
	 * mall holding a branch of the brand, and for each city a second query lists that brand's
	 * branches in the city's malls. Example: branches in malls A and B under city 10 and mall C
	 * under city 20 yield two entries, holding A and B and then C.
	 */
	public ArrayList<MalListProp> getMallsList(int brandId, int lang) {

		ArrayList<MalListProp> map = new ArrayList<MalListProp>();
		try {
			String selectQuery;
			String subQry;
			if (lang == 0) {

				// GROUP BY City.reg_Id keeps one row per city even when the city holds several
				// matching malls.
				selectQuery = "SELECT City.reg_Id as id, City.reg_Name_en as City_name FROM Z_REGIONS City Left JOIN Z_REGIONS Mall ON City.reg_id=Mall.reg_parent_id Left JOIN Z_BRANCH ON Mall.reg_Id = Z_BRANCH.branch_Mallid where Z_BRANCH.branch_Brandid ="
						+ brandId + " GROUP BY City.reg_Id ORDER BY City.reg_Name_en";

				// Left open at the end so the loop can append the parent-region filter and
				// ordering for each city.
				subQry = "SELECT Z_BRANCH.branch_Id as Branch_id, Z_REGIONS.reg_Name_en as Mall_Name, Z_REGIONS.reg_Latitude as Lat, Z_REGIONS.reg_Longitude as Lon FROM Z_REGIONS Left JOIN Z_BRANCH ON Z_REGIONS.reg_Id = Z_BRANCH.branch_Mallid where Z_BRANCH.branch_Brandid ="
						+ brandId;

			} else {
				selectQuery = "SELECT City.reg_Id as id, City.reg_Name_ar as City_name FROM Z_REGIONS City Left JOIN Z_REGIONS Mall ON City.reg_id=Mall.reg_parent_id Left JOIN Z_BRANCH ON Mall.reg_Id = Z_BRANCH.branch_Mallid where Z_BRANCH.branch_Brandid ="
						+ brandId + " GROUP BY City.reg_Id ORDER BY City.reg_Name_en";

				subQry = "SELECT Z_BRANCH.branch_Id as Branch_id, Z_REGIONS.reg_Name_ar as Mall_Name, Z_REGIONS.reg_Latitude as Lat, Z_REGIONS.reg_Longitude as Lon FROM Z_REGIONS Left JOIN Z_BRANCH ON Z_REGIONS.reg_Id = Z_BRANCH.branch_Mallid where Z_BRANCH.branch_Brandid ="
						+ brandId;
			}

			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					MalListProp hm = new MalListProp();
					hm.setMallName(cursor.getString(cursor.getColumnIndex("City_name")));
					// Appends the current city's id as the parent-region filter. Example: city id
					// 10 adds "AND Z_REGIONS.reg_parent_id=10 ORDER BY Z_REGIONS.reg_Name_en".
					String query = subQry + " AND Z_REGIONS.reg_parent_id="
							+ cursor.getString(cursor.getColumnIndex("id")) + " ORDER BY Z_REGIONS.reg_Name_en";
					Cursor subQuery = db.rawQuery(query, null);
					ArrayList<MallsList> mallList = new ArrayList<MallsList>();
					if (subQuery.moveToFirst()) {
						do {
							MallsList ml = new MallsList();
							ml.setId(subQuery.getInt(subQuery.getColumnIndex("Branch_id")));
							ml.setMallName(subQuery.getString(subQuery.getColumnIndex("Mall_Name")));
							try {
								// Double.valueOf throws NullPointerException for a null column and
								// NumberFormatException for text that is not a number; either one
								// leaves the mall's location unset.
								ml.setLocation(new LatLng(Double.valueOf(subQuery.getString(subQuery
										.getColumnIndex("Lat"))), Double.valueOf(subQuery.getString(subQuery
										.getColumnIndex("Lon")))));
							} catch (Exception e) {
								// malls without valid coordinates are listed without a location
							}
							mallList.add(ml);
						} while (subQuery.moveToNext());
					}
					hm.setList(mallList);
					map.add(hm);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
			map = null;
		}

		return map;
	}

	/**
	 * Narrows the grouping to a single mall: the outer query finds the city that is the parent of
	 * mallId, and the sub query lists this brand's branches in that mall only, so the result holds
	 * at most one city with its branches.
	 */
	public ArrayList<MalListProp> getMallsListByLocation(int brandId, int mallId, int lang) {

		ArrayList<MalListProp> map = new ArrayList<MalListProp>();
		try {
			String selectQuery;
			String subQry;
			if (lang == 0) {

				// Has no GROUP BY because filtering on one mall id matches a single Mall row,
				// which leaves at most one City row when region ids are unique.
				selectQuery = "SELECT City.reg_Id as id, City.reg_Name_en as City_name FROM Z_REGIONS City Left JOIN Z_REGIONS Mall ON City.reg_id=Mall.reg_parent_id WHERE Mall.reg_Id="
						+ mallId;

				subQry = "SELECT Z_BRANCH.branch_Id as Branch_id, Z_REGIONS.reg_Name_en as Mall_Name, Z_REGIONS.reg_Latitude as Lat, Z_REGIONS.reg_Longitude as Lon FROM Z_REGIONS Left JOIN Z_BRANCH ON Z_REGIONS.reg_Id = Z_BRANCH.branch_Mallid where Z_BRANCH.branch_Brandid ="
						+ brandId + " AND Z_REGIONS.reg_Id=" + mallId;

			} else {
				selectQuery = "SELECT City.reg_Id as id, City.reg_Name_ar as City_name FROM Z_REGIONS City Left JOIN Z_REGIONS Mall ON City.reg_id=Mall.reg_parent_id WHERE Mall.reg_Id="
						+ mallId;

				subQry = "SELECT Z_BRANCH.branch_Id as Branch_id, Z_REGIONS.reg_Name_ar as Mall_Name, Z_REGIONS.reg_Latitude as Lat, Z_REGIONS.reg_Longitude as Lon FROM Z_REGIONS Left JOIN Z_BRANCH ON Z_REGIONS.reg_Id = Z_BRANCH.branch_Mallid where Z_BRANCH.branch_Brandid ="
						+ brandId + " AND Z_REGIONS.reg_Id=" + mallId;
			}

			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					MalListProp hm = new MalListProp();
					hm.setMallName(cursor.getString(cursor.getColumnIndex("City_name")));
					String query = subQry + " AND Z_REGIONS.reg_parent_id="
							+ cursor.getString(cursor.getColumnIndex("id")) + " ORDER BY Z_REGIONS.reg_Name_en";
					Cursor subQuery = db.rawQuery(query, null);
					ArrayList<MallsList> mallList = new ArrayList<MallsList>();
					if (subQuery.moveToFirst()) {
						do {
							MallsList ml = new MallsList();
							ml.setId(subQuery.getInt(subQuery.getColumnIndex("Branch_id")));
							ml.setMallName(subQuery.getString(subQuery.getColumnIndex("Mall_Name")));
							try {
								ml.setLocation(new LatLng(Double.valueOf(subQuery.getString(subQuery
										.getColumnIndex("Lat"))), Double.valueOf(subQuery.getString(subQuery
										.getColumnIndex("Lon")))));
							} catch (Exception e) {
								// malls without valid coordinates are listed without a location
							}
							mallList.add(ml);
						} while (subQuery.moveToNext());
					}
					hm.setList(mallList);
					map.add(hm);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
			map = null;
		}

		return map;
	}
	
	/**
	 * Builds the same city-to-branches structure for the malls linked to a promotion through the
	 * promotion-branch table.
	 */
	public ArrayList<MalListProp> getMallsListByPromotion(int promoId,int brandId, int lang) {

		ArrayList<MalListProp> map = new ArrayList<MalListProp>();
		try {
			String selectQuery;
			String subQry;
			if (lang == 0) {

				// Cities are found through promotion-branch rows whose mall id has the city as its
				// parent, grouped so each city appears once.
				selectQuery = "SELECT City.reg_Id as id, City.reg_Name_en as City_name FROM Z_REGIONS City Left JOIN Z_REGIONS Mall ON City.reg_id=Mall.reg_parent_id Left JOIN Z_PROMOTIONSBRANCH ON Mall.reg_Id = Z_PROMOTIONSBRANCH.promobranch_Mall_id where Z_PROMOTIONSBRANCH.promobranch_Promotion_id ="
						+ promoId + " GROUP BY City.reg_Id ORDER BY City.reg_Name_en";

				// Joins branches to their mall, to promotions of the same brand, and to
				// promotion-branch rows matching both mall and promotion; the filter on the
				// promotion id keeps only branches in malls linked to this promotion.
				subQry = "Select Z_BRANCH.branch_Id as Branch_id, Z_REGIONS.reg_Name_en as Mall_Name, Z_REGIONS.reg_Latitude as Lat, Z_REGIONS.reg_Longitude as Lon FROM Z_BRANCH LEFT JOIN Z_REGIONS ON Z_BRANCH.branch_Mallid = Z_REGIONS.reg_Id LEFT JOIN Z_PROMOTIONS ON Z_BRANCH.branch_Brandid = Z_PROMOTIONS.promo_Brand_id LEFT JOIN Z_PROMOTIONSBRANCH ON Z_REGIONS.reg_Id =Z_PROMOTIONSBRANCH.promobranch_Mall_id AND Z_PROMOTIONS.promo_Id=Z_PROMOTIONSBRANCH.promobranch_Promotion_id WHERE Z_PROMOTIONSBRANCH.promobranch_Promotion_id ="
						+ promoId + " AND Z_REGIONS.reg_Parent_id=";
				 
				Log.d("QUER", subQry);
				
			} else {
				selectQuery = "SELECT City.reg_Id as id, City.reg_Name_ar as City_name FROM Z_REGIONS City Left JOIN Z_REGIONS Mall ON City.reg_id=Mall.reg_parent_id Left JOIN Z_PROMOTIONSBRANCH ON Mall.reg_Id = Z_PROMOTIONSBRANCH.promobranch_Mall_id where Z_PROMOTIONSBRANCH.promobranch_Promotion_id ="
						+ promoId + " GROUP BY City.reg_Id ORDER BY City.reg_Name_en";

				subQry = "Select Z_BRANCH.branch_Id as Branch_id, Z_REGIONS.reg_Name_ar as Mall_Name, Z_REGIONS.reg_Latitude as Lat, Z_REGIONS.reg_Longitude as Lon FROM Z_BRANCH LEFT JOIN Z_REGIONS ON Z_BRANCH.branch_Mallid = Z_REGIONS.reg_Id LEFT JOIN Z_PROMOTIONS ON Z_BRANCH.branch_Brandid = Z_PROMOTIONS.promo_Brand_id LEFT JOIN Z_PROMOTIONSBRANCH ON Z_REGIONS.reg_Id =Z_PROMOTIONSBRANCH.promobranch_Mall_id AND Z_PROMOTIONS.promo_Id=Z_PROMOTIONSBRANCH.promobranch_Promotion_id WHERE Z_PROMOTIONSBRANCH.promobranch_Promotion_id ="
						+ promoId + " AND Z_REGIONS.reg_Parent_id=";
				 
				Log.d("QUER", subQry);
			}

			SQLiteDatabase db = mDbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					MalListProp hm = new MalListProp();
					hm.setMallName(cursor.getString(cursor.getColumnIndex("City_name")));
					// the sub query ends with the parent region id of the current city
					String qryPart2 = cursor.getInt(cursor.getColumnIndex("id")) + "  GROUP BY Z_BRANCH.branch_Id";
					Cursor subQuery = db.rawQuery(subQry + qryPart2, null);
					ArrayList<MallsList> mallList = new ArrayList<MallsList>();
					if (subQuery.moveToFirst()) {
						do {
							MallsList ml = new MallsList();
							ml.setId(subQuery.getInt(subQuery.getColumnIndex("Branch_id")));
							ml.setMallName(subQuery.getString(subQuery.getColumnIndex("Mall_Name")));
							// Unlike the two methods above, a coordinate that cannot be parsed is
							// not caught here; it reaches the outer catch and the whole result
							// becomes null.
							ml.setLocation(new LatLng(Double.valueOf(subQuery.getString(subQuery.getColumnIndex("Lat"))),
									Double.valueOf(subQuery.getString(subQuery.getColumnIndex("Lon")))));
							mallList.add(ml);
						} while (subQuery.moveToNext());
					}
					hm.setList(mallList);
					map.add(hm);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
			map = null;
		}

		return map;
	}
 

	/**
	 * Returns true only when the branch row's updated column holds 1; a missing row or any
	 * exception leaves -1 and gives false.
	 */
	public boolean isBranchUpdated(int brandId, int branchId) {
		int update = -1;
		try {
			String query = "select " + TableBranch.branch_Updated + " from " + TableBranch.tableName
					+ " where " + TableBranch.branch_Id + " =" + branchId;
			// Runs on mDb, so open() must have been called.
			Cursor result = mDb.rawQuery(query, null);
			if (result.moveToFirst()) {
				update = result.getInt(result.getColumnIndex(TableBranch.branch_Updated));
			}
			result.close();
		} catch (Exception e) {

			e.printStackTrace();
			update = -1;
		}
		return (update == 1);
	}

	/**
	 * Unlike getBrandContent, the result is null both when no branch row matches and when an
	 * exception occurs; a map is created only once a row is found.
	 */
	public HashMap<String, String> getBranchContent(int branchId, int lang) {
		HashMap<String, String> hm = null;

		try {
			String selectQuery = "SELECT  * FROM " + TableBranch.tableName + " where " + TableBranch.branch_Id + " ="
					+ branchId;
			Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				hm = new HashMap<String, String>(1);
				hm.put("BRANCH_MOB", cursor.getString(cursor.getColumnIndex(TableBranch.branch_Mobile_en)));
				hm.put("BRANCH_VENUE_ID", cursor.getString(cursor.getColumnIndex(TableBranch.branch_Venueid)));
				// The mobile, venue id and timestamp are the same for both languages; only the
				// location description depends on lang.
				hm.put("BRANCH_TIME_STAMP", cursor.getString(cursor.getColumnIndex(TableBranch.branch_Timestamp)));

				if (lang == 0) {

					hm.put("BRANCH_DESCR",
							cursor.getString(cursor.getColumnIndex(TableBranch.branch_Loc_Description_en)));

				} else {

					hm.put("BRANCH_DESCR",
							cursor.getString(cursor.getColumnIndex(TableBranch.branch_Loc_Description_ar)));

				}

			}
		} catch (Exception e) {

			e.printStackTrace();
			hm = null;
		}
		return hm;

	}

	/**
	 * Returns the name of the city, meaning the parent region of the branch's mall, or an empty
	 * string when nothing matches or the query fails.
	 */
	public String getBranchLocation(int branchId, int lang) {
		String resultStr = "";
		try {
			String query;

			if (lang == 0) {

				// Pairs each mall region with its parent city through the WHERE clause and keeps
				// the pair whose mall holds the given branch.
				query = "Select City.reg_Name_en as Mall_Location from Z_REGIONS Mall, Z_REGIONS City LEFT JOIN Z_BRANCH ON Mall.reg_Id = Z_BRANCH.branch_Mallid where City.reg_Id=Mall.reg_Parent_id and Z_BRANCH.branch_id="
						+ branchId;

			} else {

				query = "Select City.reg_Name_ar as Mall_Location from Z_REGIONS Mall, Z_REGIONS City LEFT JOIN Z_BRANCH ON Mall.reg_Id = Z_BRANCH.branch_Mallid where City.reg_Id=Mall.reg_Parent_id and Z_BRANCH.branch_id="
						+ branchId;
			}

			Cursor result = mDb.rawQuery(query, null);
			if (result.moveToFirst()) {
				resultStr = result.getString(result.getColumnIndex("Mall_Location"));
			}
			result.close();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return resultStr;
	}

	/**
	 * Syncs promotions inside one transaction on mDb. Published items replace their promotion row
	 * and add one promotion-branch link per entry of getBranches, while unpublished items have
	 * their links and promotion row deleted.
	 */
	public boolean insertPromotions(List<GetPromo> mem_object) {
		// Locale.ENGLISH keeps the stored digits and text in ASCII whatever the device locale is,
		// so the stored values follow one fixed 19-character pattern.
		SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		try {
			mDb.beginTransaction();
			for (GetPromo promo : mem_object) {
				int length = promo.content.size();
	 
				for (int k = 0; k < length; k++) {
					if (promo.content.get(k).getPublish() == 1) {
						try {
							ContentValues cv = new ContentValues();

							cv.put(TablePromotions.promo_Id, promo.content.get(k).getId());
							cv.put(TablePromotions.promo_Brand_id, promo.content.get(k).getBrand_id());
							
							// If date formatting throws, the catch below skips the item before any
							// link rows are written, because the dates are formatted before the
							// branch loop.
							cv.put(TablePromotions.promo_Start_date, postFormater.format(promo.content.get(k).getStart_date()));
							cv.put(TablePromotions.promo_End_date,postFormater.format(promo.content.get(k).getEnd_date()));  
							 
							cv.put(TablePromotions.promo_Image_en, promo.content.get(k).getImage_en());
							cv.put(TablePromotions.promo_Image_ar, promo.content.get(k).getImage_ar());

							int branchLength = promo.content.get(k).getBranches().length;
							for (int z = 0; z < branchLength; z++) {
								ContentValues foreignvalue = new ContentValues();
								// Each value from getBranches is stored as the mall id of a link
								// row, not as a branch id.
								foreignvalue.put(TablePromBranch.promobranch_Mall_id, promo.content.get(k).getBranches()[z]);
								foreignvalue.put(TablePromBranch.promobranch_Promotion_id, promo.content.get(k).getId());
								mDb.insertWithOnConflict(TablePromBranch.tableName, null, foreignvalue,
										SQLiteDatabase.CONFLICT_REPLACE);
							}

							// The promotion row itself is written after its links, inside the same
							// per-item try, so a failure here leaves the links already written.
							mDb.insertWithOnConflict(TablePromotions.tableName, null, cv,
									SQLiteDatabase.CONFLICT_REPLACE);
						} catch (Exception e) {
							Log.d(TAG, "Error on inserting... " + e.toString());
						}

					} else {
						try {
							// Links are removed before the promotion row, so no link row is left
							// pointing at an id whose promotion is gone.
							mDb.delete(TablePromBranch.tableName, TablePromBranch.promobranch_Promotion_id + "="
									+ promo.content.get(k).getId(), null);

							mDb.delete(TablePromotions.tableName, TablePromotions.promo_Id + "="
									+ promo.content.get(k).getId(), null);
						} catch (Exception e) {
							Log.d(TAG, "Error on deleting... " + e.toString());
						}
					}
				}
			}
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			return false;
		} finally {
			mDb.endTransaction();
		}
		return false;
	}

	/**
	 * Keeps the company table at one row: every existing row is deleted and a single row is
	 * inserted from the fetched content. This runs without a transaction, so a failure after the
	 * delete leaves the table empty.
	 */
	public boolean insertAbouts(GetAbout abouts) {
		boolean done = false;
		try {

			// Passing null as the where clause deletes every row.
			mDb.delete(TableCompany.tableName, null, null);
			ContentValues cv = new ContentValues();

			// Company about us
			cv.put(TableCompany.comp_About_us_en, abouts.content.getCA_about_en());
			cv.put(TableCompany.comp_About_us_ar, abouts.content.getCA_about_ar());

			// How it works
			cv.put(TableCompany.comp_How_it_work_en, abouts.content.getHow_it_work_en());
			cv.put(TableCompany.comp_How_it_work_ar, abouts.content.getHow_it_work_ar());

			// redemption
			cv.put(TableCompany.comp_Redemption_en, abouts.content.getRedemption_en());
			cv.put(TableCompany.comp_Redemption_ar, abouts.content.getRedemption_ar());

			// Apparel about us
			cv.put(TableCompany.comp_Apparel_About_en, abouts.content.getCAG_about_en());
			cv.put(TableCompany.comp_Apparel_About_ar, abouts.content.getCAG_about_ar());

			// rewards
			cv.put(TableCompany.comp_Reward_en, abouts.content.getReward_en());
			cv.put(TableCompany.comp_Reward_ar, abouts.content.getReward_ar());

			// Company CA tweets
			cv.put(TableCompany.comp_About_ca_tweet_en, abouts.content.getCA_tweet_en());
			cv.put(TableCompany.comp_About_ca_tweet_ar, abouts.content.getCA_tweet_ar());

			// Apparel tweets
			cv.put(TableCompany.comp_About_aprl_tweet_en, abouts.content.getCAG_tweet_en());
			cv.put(TableCompany.comp_About_aprl_tweet_ar, abouts.content.getCAG_tweet_ar());

			// share urls
			cv.put(TableCompany.comp_About_ca_url, abouts.content.getCA_share_url());
			cv.put(TableCompany.comp_About_aprl_url, abouts.content.getCAG_share_url());

			mDb.insertWithOnConflict(TableCompany.tableName, null, cv, SQLiteDatabase.CONFLICT_REPLACE);

			done = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return done;
	}

	/**
	 * Reads the apparel description in the chosen language from the first company row, or returns
	 * an empty string when the table is empty or the query fails.
	 */
	public String getApparelGroupDesc(int lang) {
		String resultStr = "";
		try {
			String query;
			String retireveColumn;

			if (lang == 0) {

				query = "Select " + TableCompany.comp_Apparel_About_en + " from " + TableCompany.tableName;
				// Remembered so the cursor is read with the same column name that was selected.
				retireveColumn = TableCompany.comp_Apparel_About_en;

			} else {

				query = "Select " + TableCompany.comp_Apparel_About_ar + " from " + TableCompany.tableName;
				retireveColumn = TableCompany.comp_Apparel_About_ar;
			}

			Cursor result = mDb.rawQuery(query, null);
			if (result.moveToFirst()) {
				resultStr = result.getString(result.getColumnIndex(retireveColumn));
			}

			result.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultStr;
	}

	/**
	 * Copies the first company row into an Abouts object for both languages; lang is not read. An
	 * empty table or an exception returns an Abouts with nothing set instead of null.
	 */
	public Abouts getAboutCA(int lang) {
		Abouts aboutCa = new Abouts();
		try {
			String selectQuery = "SELECT * from " + TableCompany.tableName;
			Cursor cursor = mDb.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				aboutCa.setCA_abt_us_ar(cursor.getString(cursor.getColumnIndex(TableCompany.comp_About_us_ar)));
				aboutCa.setCA_abt_us_en(cursor.getString(cursor.getColumnIndex(TableCompany.comp_About_us_en)));
				aboutCa.setCAG_tweet_ar(cursor.getString(cursor.getColumnIndex(TableCompany.comp_About_aprl_tweet_ar)));
				aboutCa.setCAG_tweet_en(cursor.getString(cursor.getColumnIndex(TableCompany.comp_About_aprl_tweet_en)));
				aboutCa.setCAG_share_url(cursor.getString(cursor.getColumnIndex(TableCompany.comp_About_aprl_url)));
				aboutCa.setCA_tweet_ar(cursor.getString(cursor.getColumnIndex(TableCompany.comp_About_ca_tweet_ar)));
				aboutCa.setCA_tweet_en(cursor.getString(cursor.getColumnIndex(TableCompany.comp_About_ca_tweet_en)));
				aboutCa.setCA_share_url(cursor.getString(cursor.getColumnIndex(TableCompany.comp_About_ca_url)));
				aboutCa.setCA_about_ar(cursor.getString(cursor.getColumnIndex(TableCompany.comp_Apparel_About_ar)));
				aboutCa.setCAG_about_en(cursor.getString(cursor.getColumnIndex(TableCompany.comp_Apparel_About_en)));
				aboutCa.setHow_it_work_ar(cursor.getString(cursor.getColumnIndex(TableCompany.comp_How_it_work_ar)));
				aboutCa.setHow_it_work_en(cursor.getString(cursor.getColumnIndex(TableCompany.comp_How_it_work_en)));
				aboutCa.setRedemption_ar(cursor.getString(cursor.getColumnIndex(TableCompany.comp_Redemption_ar)));
				aboutCa.setRedemption_en(cursor.getString(cursor.getColumnIndex(TableCompany.comp_Redemption_en)));
				aboutCa.setReward_ar(cursor.getString(cursor.getColumnIndex(TableCompany.comp_Reward_ar)));
				aboutCa.setReward_en(cursor.getString(cursor.getColumnIndex(TableCompany.comp_Reward_en)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aboutCa;
	}

	/**
	 * Syncs FAQ items inside one transaction on mDb. Published items replace their row by id, and
	 * every other item is deleted by id.
	 */
	public boolean insertFAQ(List<GetFAQ> mem_object) {
		try {
			mDb.beginTransaction();
			for (GetFAQ faq : mem_object) {
				int length = faq.content.size();
				for (int k = 0; k < length; k++) {
					if (faq.content.get(k).getPublish() == 1) {
						try {
							ContentValues cv = new ContentValues();

							cv.put(TableFaq.faq_id, faq.content.get(k).getId());
							cv.put(TableFaq.faq_Ans_ar, faq.content.get(k).getAnswer_ar());
							cv.put(TableFaq.faq_Ans_en, faq.content.get(k).getAnswer_en());
							cv.put(TableFaq.faq_Que_ar, faq.content.get(k).getQuestion_ar());
							cv.put(TableFaq.faq_Que_en, faq.content.get(k).getQuestion_en());

							mDb.insertWithOnConflict(TableFaq.tableName, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
						} catch (Exception e) {
							Log.d(TAG, "Error on inserting... " + e.toString());
						}

					} else {
						try {
							mDb.delete(TableFaq.tableName, TableFaq.faq_id + "=" + faq.content.get(k).getId(), null);
						} catch (Exception e) {
							Log.d(TAG, "Error on deleting... " + e.toString());
						}
					}
				}
			}
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			return false;
		} finally {
			mDb.endTransaction();
		}
		return false;
	}

	/**
	 * Builds one expandable entry per FAQ row, with the question as the group and the answer as
	 * the only child. There is no ORDER BY, so the order is whatever SQLite returns.
	 */
	public ArrayList<FaqProprerties> getAllFAQ(int lang) {
		ArrayList<FaqProprerties> faqList;
		try {
			faqList = new ArrayList<FaqProprerties>();
			String selectQuery = "SELECT * from " + TableFaq.tableName;
			Cursor cursor = mDb.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					FaqProprerties faq = new FaqProprerties();

					if (lang == 0) {
						faq.setGroup(cursor.getString(cursor.getColumnIndex(TableFaq.faq_Que_en)));
						// Arrays.asList gives a fixed-size list, so callers that try to add
						// children get an UnsupportedOperationException.
						faq.setChildren(Arrays.asList(cursor.getString(cursor.getColumnIndex(TableFaq.faq_Ans_en))));
					} else {
						faq.setGroup(cursor.getString(cursor.getColumnIndex(TableFaq.faq_Que_ar)));
						faq.setChildren(Arrays.asList(cursor.getString(cursor.getColumnIndex(TableFaq.faq_Ans_ar))));
					}
					faqList.add(faq);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception yields null, while an empty table yields an empty list.
			faqList = null;
		}

		return faqList;
	}

	/**
	 * Returns the stored mobile number for the branch, or an empty string when no row matches or
	 * the query fails; the column is the same for both languages.
	 */
	public String getBranchMob(int branchId) {
		String result = "";

		try {
			String query = "Select " + TableBranch.branch_Mobile_en + " From " + TableBranch.tableName + " Where "
					+ TableBranch.branch_Id + "=" + branchId;

			Cursor res = mDb.rawQuery(query, null);
			if (res.moveToFirst()) {
				result = res.getString(res.getColumnIndex(TableBranch.branch_Mobile_en));
			}

			res.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
