/*
 * Wraps an SQLite database behind a DataBaseHelper and gives typed reads and writes for regions,
 * geofenced regions, brand search, the single user row and the points statement. Callers run
 * createDatabase and then open, which keeps a readable handle in mDb. Most queries read through
 * mDb, while writers ask the helper for a writable handle, and several of them close it and fetch
 * mDb again afterwards. An int lang picks the columns: 0 gives English and any other value gives
 * Arabic. The user table is handled as one row with id 1. Failures are mostly logged and turned
 * into null, empty, false, 0 or -1 results rather than thrown.
 */
package com.lanvilor.clubapparel.sqlitehelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.GeoFenceProp;
import com.lanvilor.clubapparel.properties.LocationProperties;
import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.TableBrands;
import com.lanvilor.clubapparel.utils.TableNotify;
import com.lanvilor.clubapparel.utils.TableRegion;
import com.lanvilor.clubapparel.ws.GetStmtList;
import com.lanvilor.clubapparel.ws.GetUserDetail;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DBFinalAdapter {

	protected static final String TAG = DBSubAdapter.class.getName();
	/**
	 * Handle that the read methods and insertStatement use. It stays null until open() runs, and
	 * saveUserImage, saveUserDetail and saveUserPoints replace it after closing their write
	 * handle.
	 */
	private SQLiteDatabase mDb;
	private final Context mCtx;
	/**
	 * Source of every handle here; writers ask it for a writable database directly rather than
	 * going through mDb.
	 */
	private DataBaseHelper mDbHelper;

	public DBFinalAdapter(Context ctx) {
		this.mCtx = ctx;
		this.mDbHelper = new DataBaseHelper(this.mCtx);
	}

	/**
	 * Asks the helper to create the database and returns this, so open() can be chained after it.
	 * An IOException is turned into an Error, which is not an Exception, so callers that catch
	 * Exception will not stop it.
	 */
	public DBFinalAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
			Log.v(TAG, "database created");
		} catch (IOException ioe) {
			Log.v(TAG,
					ioe.toString()
							+ "  Unable to create database.");
			throw new Error("Unable to create database");
		}
		return this;
	}

	/**
	 * Must run after createDatabase and before any read, because the read methods dereference mDb.
	 * The helper's open is followed by close, and only then is a readable handle fetched and
	 * stored in mDb. An SQLException is logged and rethrown unchanged.
	 */
	public DBFinalAdapter open() throws SQLException {
		try {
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
	 * Closes through the helper; mDb is not cleared here.
	 */
	public void close() {
		mDbHelper.close();
	}

	// ---------------------------Location---------------------------
	public ArrayList<LocationProperties> getAllLocation(int positionId, int lang) {
		// Returns regions whose position column equals positionId and whose latitude and longitude
		// are not 0 and not empty, so regions without coordinates are not returned. lang only
		// picks the name column: 0 reads reg_Name_en and any other value reads reg_Name_ar. Any
		// failure outside the per-row coordinate parse returns null instead of a list, so callers
		// must handle both null and empty.
		try {
			String column;
			if (lang == 0) {
				column = TableRegion.reg_Name_en;
			} else {
				column = TableRegion.reg_Name_ar;
			}
			ArrayList<LocationProperties> locationList = new ArrayList<LocationProperties>();
			String selectQuery = "Select * from " + TableRegion.REGION_TABLE
					+ " WHERE " + TableRegion.reg_Position + "=" + positionId
					+ " AND reg_Latitude<>0 AND reg_Longitude<>0 AND "
					+ "reg_Latitude<>'' AND reg_Longitude<>''";

			Cursor cursor = mDb.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					LocationProperties faq = new LocationProperties();
					faq.setId(cursor.getInt(cursor
							.getColumnIndex(TableRegion.reg_Id)));
					faq.setName(cursor.getString(cursor.getColumnIndex(column)));
					// When Double.valueOf cannot parse a coordinate, only setLocation is skipped;
					// the row is still added with its id and name set.
					try {
						faq.setLocation(new LatLng(
								Double.valueOf(cursor.getString(cursor
										.getColumnIndex(TableRegion.reg_Latitude))),
								Double.valueOf(cursor.getString(cursor
										.getColumnIndex(TableRegion.reg_Longitude)))));
					} catch (Exception e) {
						e.printStackTrace();
					}

					locationList.add(faq);

				} while (cursor.moveToNext());
			}

			return locationList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public ArrayList<LocationProperties> getAllLocationByBrand(int brandId,
			int lang) {
		// Finds regions that hold a branch of the given brand. The condition on
		// Z_BRANCH.branch_Brandid drops rows with no matching branch, so the LEFT JOIN acts as an
		// inner join here. Each matching branch gives its own entry: a region with two branches of
		// the brand appears twice with the same id. The name column, coordinate filter and null on
		// error work as in getAllLocation.
		try {
			String column;
			if (lang == 0) {
				column = TableRegion.reg_Name_en;
			} else {
				column = TableRegion.reg_Name_ar;
			}
			ArrayList<LocationProperties> locationList = new ArrayList<LocationProperties>();
			String selectQuery = "Select Z_REGIONS.reg_Id,"
					+ "Z_REGIONS.reg_Name_en,Z_REGIONS.reg_Name_ar, "
					+ "Z_REGIONS.reg_Latitude, Z_REGIONS.reg_Longitude "
					+ "from Z_REGIONS LEFT JOIN Z_BRANCH ON "
					+ "Z_REGIONS.reg_Id=Z_BRANCH.branch_Mallid "
					+ "WHERE Z_REGIONS.reg_Latitude<>0 AND "
					+ "Z_REGIONS.reg_Longitude<>0 AND "
					+ "Z_REGIONS.reg_Latitude<>'' AND "
					+ "Z_REGIONS.reg_Longitude<>'' AND "
					+ "Z_BRANCH.branch_Brandid=" + brandId;

			Cursor cursor = mDb.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					LocationProperties faq = new LocationProperties();
					faq.setId(cursor.getInt(cursor
							.getColumnIndex(TableRegion.reg_Id)));
					faq.setName(cursor.getString(cursor.getColumnIndex(column)));
					try {
						faq.setLocation(new LatLng(
								Double.valueOf(cursor.getString(cursor
										.getColumnIndex(TableRegion.reg_Latitude))),
								Double.valueOf(cursor.getString(cursor
										.getColumnIndex(TableRegion.reg_Longitude)))));
					} catch (Exception e) {
						e.printStackTrace();
					}

					locationList.add(faq);

				} while (cursor.moveToNext());
			}

			return locationList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public ArrayList<LocationProperties> getLocationByBranch(int branchID,
			int lang) {
		// Returns the region linked to one branch through branch_Mallid, using the same coordinate
		// filter, name choice and null on error as getAllLocation. A branch whose region has no
		// usable coordinates gives an empty list.
		try {
			String column;
			if (lang == 0) {
				column = TableRegion.reg_Name_en;
			} else {
				column = TableRegion.reg_Name_ar;
			}
			ArrayList<LocationProperties> locationList = new ArrayList<LocationProperties>();

			String selectQuery = "Select Z_REGIONS.reg_Id,"
					+ "Z_REGIONS.reg_Name_en,Z_REGIONS.reg_Name_ar, "
					+ "Z_REGIONS.reg_Latitude, Z_REGIONS.reg_Longitude "
					+ "from Z_REGIONS LEFT JOIN Z_BRANCH ON "
					+ "Z_REGIONS.reg_Id=Z_BRANCH.branch_Mallid "
					+ "WHERE Z_BRANCH.branch_Id=" + branchID + " AND "
					+ "Z_REGIONS.reg_Latitude<>0 AND "
					+ "Z_REGIONS.reg_Longitude<>0 AND "
					+ "Z_REGIONS.reg_Latitude<>'' AND "
					+ "Z_REGIONS.reg_Longitude<>'' ";

			Cursor cursor = mDb.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					LocationProperties faq = new LocationProperties();
					faq.setId(cursor.getInt(cursor
							.getColumnIndex(TableRegion.reg_Id)));
					faq.setName(cursor.getString(cursor.getColumnIndex(column)));
					try {
						faq.setLocation(new LatLng(
								Double.valueOf(cursor.getString(cursor
										.getColumnIndex(TableRegion.reg_Latitude))),
								Double.valueOf(cursor.getString(cursor
										.getColumnIndex(TableRegion.reg_Longitude)))));
					} catch (Exception e) {
						e.printStackTrace();
					}

					locationList.add(faq);

				} while (cursor.moveToNext());
			}
			return locationList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// ---------------------------Location---------------------------

	// :::::::::: ALL GEO FENCE LOCATIONS :::::::::::

	public ArrayList<GeoFenceProp> getAllGeoFenceLocation(int lang) {
		// Reads up to 100 regions flagged reg_Geofenced=1 and selects only the name column for the
		// chosen language, plus the coordinates. There is no coordinate filter and no per-row
		// catch here, so one row with an empty or non-numeric latitude ends the whole call with
		// null.
		try {

			ArrayList<GeoFenceProp> locationList = new ArrayList<GeoFenceProp>();
			String selectQuery;
			if (lang == 0) {
				selectQuery = "SELECT  reg_Name_en,"
						+ " reg_Latitude, reg_Longitude from "
						+ TableRegion.REGION_TABLE
						+ " WHERE reg_Geofenced=1 LIMIT 100";
			} else {
				selectQuery = "SELECT reg_Name_ar,"
						+ " reg_Latitude, reg_Longitude from "
						+ TableRegion.REGION_TABLE
						+ " WHERE reg_Geofenced=1 LIMIT 100";
			}
			Cursor cursor = mDb.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					GeoFenceProp faq = new GeoFenceProp();
					faq.setLocation(new LatLng(Double.valueOf(cursor
							.getString(cursor
									.getColumnIndex(TableRegion.reg_Latitude))),
							Double.valueOf(cursor.getString(cursor
									.getColumnIndex(TableRegion.reg_Longitude)))));

					// Must read the same name column the query selected, because the other
					// language's column is absent from this cursor.
					if (lang == 0) {

						faq.setName(cursor.getString(cursor
								.getColumnIndex(TableRegion.reg_Name_en)));
					} else {

						faq.setName(cursor.getString(cursor
								.getColumnIndex(TableRegion.reg_Name_ar)));
					}
					locationList.add(faq);

				} while (cursor.moveToNext());
			}
			return locationList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// ::::::::::::::::::::::::::::::::::

	// ::::::::::::::: GEO FENCE :::::::::::::::
	public int getTotalCount(String regionName) {

		// Counts active promotions for the region whose English name matches, provided that region
		// has not been stamped today. Midnight of the current day is formatted as yyyy-MM-dd
		// HH:mm:ss. That layout sorts as text in time order, so the plain string comparisons work
		// as date comparisons; a call at 14:35 compares against today at 00:00:00.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.ENGLISH);
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		String currentDateandTime = sdf.format(cal.getTime());

		Cursor cursor;
		ArrayList<Integer> array = new ArrayList<Integer>();
		try {
			// GROUP BY promo_Id collapses a promotion linked to several branches of the same
			// region into one row, so the count is of promotions rather than branch links. Once
			// insertGeofenceTime stores today's midnight in reg_Lastnotified, the strict < test
			// fails for the rest of the day and the count is 0.
			String selectQuery = "Select * FROM Z_PROMOTIONS LEFT JOIN "
					+ "Z_PROMOTIONSBRANCH "
					+ "ON Z_PROMOTIONS.promo_Id=Z_PROMOTIONSBRANCH.promobranch_Promotion_id "
					+ "LEFT JOIN Z_REGIONS ON Z_PROMOTIONSBRANCH.promobranch_Mall_id="
					+ "Z_REGIONS.reg_Id " + "WHERE Z_REGIONS.reg_Name_en=?"
					+ " AND Z_PROMOTIONS.promo_Start_date <= '"
					+ currentDateandTime + "' AND Z_PROMOTIONS.promo_End_date"
					+ " >= '" + currentDateandTime + "' AND "
					+ "Z_REGIONS.reg_Lastnotified < '" + currentDateandTime
					+ "' GROUP BY Z_PROMOTIONS.promo_Id";
			Log.d("selectQuery", " " + selectQuery);
			// The region name is bound as a parameter, while the date string is spliced into the
			// query text.
			cursor = mDb.rawQuery(selectQuery,
					new String[] { String.valueOf(regionName) });

			cursor.moveToFirst();
			// Collects one id per row only to take the list size. An empty cursor gives 0, and any
			// exception also gives 0.
			while (!cursor.isAfterLast()) {
				array.add(Integer.valueOf(cursor.getInt(0)));
				cursor.moveToNext();
			}
			int count = array.size();
			Log.d("Count", " " + count);
			return count;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Stamps today's midnight, in the text format getTotalCount compares against, on every region
	 * whose English or Arabic name equals regionName, so either language's name marks the region
	 * as notified. A true result only means no exception occurred; a name that matches no row
	 * still returns true.
	 */
	public boolean insertGeofenceTime(String regionName) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.ENGLISH);
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);

		ContentValues value = new ContentValues();

		value.put(TableRegion.reg_Lastnotified, sdf.format(cal.getTime()));

		// updating record...
		boolean state;
		try {
			SQLiteDatabase database = mDbHelper.getWritableDatabase();
			String whereClause = "reg_Name_en=? OR reg_Name_ar=?";
			String[] whereArgs = { String.valueOf(regionName),
					String.valueOf(regionName) };
			database.update(TableRegion.REGION_TABLE, value, whereClause,
					whereArgs);
			state = true;
		} catch (Exception e) {
			Log.d("DB ERROR", e.getMessage());
			state = false;
		}
		return state;
	}

	// ::::::::::::::::::::::::::::::::::::::

	// :::::::::: SEARCH BRAND ::::::::::::
	public ArrayList<HashMap<String, String>> getSearchList(String searchText,
			int lang) {
		// Builds the brand search query from the WSConstants pieces, with the English or Arabic
		// opening piece chosen by lang. The search text is placed after each of sqPart2 to
		// sqPart11, ten times in all. The query must return name and id columns, which become the
		// NAME and ID map entries.
		ArrayList<HashMap<String, String>> results = new ArrayList<HashMap<String, String>>();
		try {
			if (searchText != null) {
				// Doubling each single quote keeps the text inside the quoted literals of the
				// query, so O'Neil becomes O''Neil. A null text skips this step and is
				// concatenated as the word null.
				searchText = searchText.replace("'", "''");
			}
			String selectQuery;
			if (lang == 0) {
				selectQuery = WSConstants.sqPart1_en + WSConstants.sqPart2
						+ searchText + WSConstants.sqPart3 + searchText
						+ WSConstants.sqPart4 + searchText
						+ WSConstants.sqPart5 + searchText
						+ WSConstants.sqPart6 + searchText
						+ WSConstants.sqPart7 + searchText
						+ WSConstants.sqPart8 + searchText
						+ WSConstants.sqPart9 + searchText
						+ WSConstants.sqPart10 + searchText
						+ WSConstants.sqPart11 + searchText
						+ WSConstants.sqPart12;
			} else {
				selectQuery = WSConstants.sqPart1_ar + WSConstants.sqPart2
						+ searchText + WSConstants.sqPart3 + searchText
						+ WSConstants.sqPart4 + searchText
						+ WSConstants.sqPart5 + searchText
						+ WSConstants.sqPart6 + searchText
						+ WSConstants.sqPart7 + searchText
						+ WSConstants.sqPart8 + searchText
						+ WSConstants.sqPart9 + searchText
						+ WSConstants.sqPart10 + searchText
						+ WSConstants.sqPart11 + searchText
						+ WSConstants.sqPart12;
			}

			Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(
					selectQuery, null);
			HashMap<String, String> hm;
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					hm = new HashMap<String, String>();
					hm.put("NAME",
							cursor.getString(cursor.getColumnIndex("name")));
					hm.put("ID", String.valueOf(cursor.getInt(cursor
							.getColumnIndex("id"))));
					results.add(hm);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// Errors are swallowed, so the caller gets the rows read so far, possibly none, and
			// never null.
			e.printStackTrace();
		}

		return results;
	}

	// ::::::::::::::::::::::::::::::::::::::
	// ::::::::::: SEARCH BRAND DETAIL ::::::::::
	public ArrayList<FeatureLogoProp> getSearchBrandDetail(int parseInt,
			int lang) {
		// Returns a list holding at most one brand, built from the first row for brand_Id. An
		// unknown id gives an empty list, and an exception gives null.
		ArrayList<FeatureLogoProp> list;
		try {
			list = new ArrayList<FeatureLogoProp>();
			String selectQuery = "SELECT  * FROM " + TableBrands.tableName
					+ " Where " + TableBrands.brand_Id + "=" + parseInt;

			Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(
					selectQuery, null);

			int columnCount = cursor.getColumnCount();
			int rowCount = cursor.getCount();
			Log.d("tag", " " + columnCount + " " + rowCount);
			if (cursor.moveToFirst()) {
				FeatureLogoProp flp = new FeatureLogoProp();
				if (lang == 0) {
					flp.setBrandID(cursor.getInt(cursor
							.getColumnIndex(TableBrands.brand_Id)));
					flp.setLogo(cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Logo_en_url)));
					flp.setName(cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Name_en)));
					flp.setLogoTimeStamp(cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Timestamp)));
				} else {
					flp.setBrandID(cursor.getInt(cursor
							.getColumnIndex(TableBrands.brand_Id)));
					String str = cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Logo_ar_url));
					// The Arabic branch falls back to the English logo URL when the Arabic one is
					// null or empty, while the name is always taken from the Arabic column.
					if (str == null || str.equals("")) {
						flp.setLogo(cursor.getString(cursor
								.getColumnIndex(TableBrands.brand_Logo_en_url)));
					} else {
						flp.setLogo(str);
					}
					flp.setName(cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Name_ar)));
					flp.setLogoTimeStamp(cursor.getString(cursor
							.getColumnIndex(TableBrands.brand_Timestamp)));
				}
				list.add(flp);
			}
		} catch (Exception e) {
			list = null;
			e.printStackTrace();
		}
		return list;
	}

	// ::::::::::::::::::::::::::::::::::::::
	// ::::::::::: FETCH USER IMAGE ::::::::
	public byte[] getUserImage() {
		// Reads the Image blob of the user row with id 1 as column 0, since it is the only column
		// selected. No row or an error returns null.
		byte[] imagebyte = null;
		try {
			String selectQuery = "SELECT Image" + " FROM Z_USER where id=1";
			Cursor result = mDb.rawQuery(selectQuery, null);
			if (result.moveToFirst()) {
				imagebyte = result.getBlob(0);
				result.close();
			}
			// Closes the cursor when the path where a row was found did not already close it.
			if (result != null && !result.isClosed()) {
				result.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imagebyte;
	}

	// ::::::::::::::::::::::::::::::::
	// ;;;;;;;;; SAVE USER IMAGE FUNCTION ;;;;;;;;;;;;;;
	public boolean saveUserImage(byte[] updateImageArray) {
		// Writes the image into the row with id 1 and returns true whenever no exception occurs.
		// The updated row count is not checked, so it still returns true when there is no user
		// row.
		boolean state;
		try {
			SQLiteDatabase database = mDbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("Image", updateImageArray);
			String where = "id=?";
			String[] whereArgs = { String.valueOf(1) };
			database.update("Z_USER", values, where, whereArgs);
			database.close();
			// The write handle was just closed, so mDb is fetched again from the helper, and later
			// reads through mDb use a handle obtained after the write.
			mDb = mDbHelper.getReadableDatabase();
			state = true;
		} catch (Exception e) {
			Log.d("ERROR", e.getMessage());
			state = false;
		}
		return state;
	}

	// ;;;;;;;;; /END USER IMAGE FUNCTION ::::::::::::::::::::::::::::::::::

	// ;;;;;;;;; REMOVE USER IMAGE FUNCTION ;;;;;;;;;;;;;;
	public boolean removeImage() {
		boolean state;
		try {
			SQLiteDatabase database = mDbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Sets Image to SQL NULL on the user row rather than deleting the row, so every other
			// user column is kept.
			values.putNull("Image");
			String where = "id=?";
			String[] whereArgs = { String.valueOf(1) };
			database.update("Z_USER", values, where, whereArgs);
			database.close();
			state = true;
		} catch (Exception e) {
			Log.d("ERROR", e.getMessage());
			state = false;
		}
		return state;
	}

	// ;;;;;;;;; /END USER IMAGE FUNCTION ::::::::::::::::::::::::::::::::::

	// ::::::::: FETCH ALL COUNTRY LIST :::::::::::::::::
	public List<String> getCountyList(int lang) {

		// Reads every name from country_en or country_ar, chosen by lang, in the order SQLite
		// returns them. An error returns whatever was read so far.
		List<String> list = new ArrayList<String>();
		try {
			String selectQuery;
			if (lang == 0) {
				selectQuery = "SELECT name from country_en";
			} else {
				selectQuery = "SELECT name from country_ar";
			}
			Cursor result = mDb.rawQuery(selectQuery, null);
			if (result.moveToFirst()) {
				do {
					list.add(result.getString(result.getColumnIndex("name")));
				} while (result.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// ::::::::: COUNTRY LIST :::::::::::::::::::::::::::::

	// ;;;;;;;;; SAVE USER FUNCTION ;;;;;;;;;;;;;;
	public boolean saveUserDetail(GetUserDetail userdetail, byte[] password) {
		// The row is deleted just before the insert, after all values are built, so a value that
		// does not convert, such as a non-numeric points, gender or postal code, returns false and
		// leaves the stored row in place. The two steps are not in one transaction.
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
				Locale.ENGLISH);
		// Rebuilds the whole user row with id 1, and the stored token is replaced by AuthToken.
		// When password is null the new row has no password value, because the old row is deleted
		// first.
		boolean state;
		try {
			SQLiteDatabase database = mDbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("firstname", userdetail.Customer.getFirstName());
			values.put("lastname", userdetail.Customer.getLastName());

			try {
				// Reorders the three dash-separated date parts, so YYYY-MM-DD becomes DD-MM-YYYY.
				// A null date or one with fewer than three parts stores an empty dob instead of
				// failing the save.
				String[] dob = userdetail.Customer.getDob().split("-");
				String birthdate = dob[2] + "-" + dob[1] + "-" + dob[0];
				values.put("dob", birthdate);
			} catch (Exception e) {
				e.printStackTrace();
				values.put("dob", "");
			}

			values.put("phonenumber", userdetail.Customer.getPhoneNumber());
			values.put("points", Integer.valueOf(userdetail.Customer.getPoints()));
			values.put("expirypoints", userdetail.Customer.getPointExpiry()
					.getPoints());
			// The expiry date is stored as dd/MM/yyyy text, and getUserDetail later reads it back
			// as that string.
			values.put("expirydate", dateFormat.format(userdetail.Customer
					.getPointExpiry().getXpiryDate()));
			values.put("token", userdetail.AuthToken);
			values.put("userid", Integer.valueOf(userdetail.Customer.getCustomerIdentifier()));
			values.put("mail", userdetail.Customer.getEmail());
			values.put("nationality", userdetail.Customer.getNationality());
			values.put("address", userdetail.Customer.getAddress());
			values.put("city", userdetail.Customer.getCity());
			values.put("gender", Integer.valueOf(userdetail.Customer.getGender()));
			values.put("postalcode", Integer.valueOf(userdetail.Customer.getPostalCode()));
			if (password != null)
				values.put("password", password);
			values.put("country", userdetail.Customer.getCountry());
			// The fixed id 1 is the key that every Z_USER read and update here filters on.
			values.put("id", 1);

			// Delete all rows
			database.delete("Z_USER", null, null);
			database.insertOrThrow("Z_USER", null, values);
			database.close();
			mDb = mDbHelper.getReadableDatabase();
			state = true;
		} catch (Exception e) {
			Log.d("ERROR", e.getMessage());
			state = false;
		}
		return state;
	}

	// ;;;;;;;;; /END SAVE USER FUNCTION ::::::::::::::::::::::::::::::::::

	// ::::::::::::: RETRIEVE USER DETAIL from database :::::::::::::::::

	public UserProperties getUserDetail() {

		// Maps the row with id 1 into UserProperties and decrypts the password blob with
		// CAPreferences.decrypt. No row returns null, and any exception, including one thrown
		// during decryption, also returns null.
		UserProperties user = null;
		try {
			String selectQuery = "SELECT * FROM Z_USER where id=1";
			Cursor result = mDb.rawQuery(selectQuery, null);

			if (result.moveToFirst()) {
				user = new UserProperties();

				user.setUpAddress(result.getString(result
						.getColumnIndex("address")));
				user.setUpMobile(result.getString(result
						.getColumnIndex("phonenumber")));
				user.setUpPoints(result.getString(result
						.getColumnIndex("points")));
				user.setUpExpiryPoints(result.getString(result
						.getColumnIndex("expirypoints")));
				user.setUpExpiryDate(result.getString(result
						.getColumnIndex("expirydate")));
				byte[] encryptedPassword = result.getBlob(result
						.getColumnIndex("password"));
				String decPassword = CAPreferences.decrypt(encryptedPassword);
				user.setUpPassword(decPassword);
				user.setUpCity(result.getString(result.getColumnIndex("city")));
				user.setUpCountry(result
						.getString(result.getColumnIndex("country")));
				user.setUpdob(result.getString(result.getColumnIndex("dob")));
				user.setUpEmail(result.getString(result.getColumnIndex("mail")));
				user.setUpFirstName(result.getString(result
						.getColumnIndex("firstname")));
				user.setUpGender(result.getInt(result.getColumnIndex("gender")));
				user.setUpLastName(result.getString(result
						.getColumnIndex("lastname")));
				user.setUpNationality(result.getString(result
						.getColumnIndex("nationality")));
				user.setUpPostalCode(result.getInt(result
						.getColumnIndex("postalcode")));
				user.setUpToken(result.getString(result.getColumnIndex("token")));
				user.setUpCustomerIdentifier(result.getString(result
						.getColumnIndex("userId")));

			}

		} catch (Exception e) {
			user = null;
			e.printStackTrace();
		}
		return user;
	}

	// ::::::::: /END RETRIEVE USER DETAIL ::::::::::::::::::::::::::::::::::

	// ;;;;;;;;; SAVE USER FUNCTION WITHOUT PASSWORD TO OVERRIDE PASSWORD;;;;;;
	@SuppressLint("SimpleDateFormat")
	public boolean saveUserDetailW_OPin(GetUserDetail userdetail) {
		// Updates the row with id 1 in place instead of deleting and reinserting it, so the stored
		// password and token, which are not in these values, are kept. The date handling and
		// numeric conversions match saveUserDetail, and it returns true even when no row was
		// updated.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
				Locale.ENGLISH);
		boolean state;
		try {
			SQLiteDatabase database = mDbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("firstname", userdetail.Customer.getFirstName());
			values.put("lastname", userdetail.Customer.getLastName());

			try {
				String[] dob = userdetail.Customer.getDob().split("-");
				String birthdate = dob[2] + "-" + dob[1] + "-" + dob[0];
				values.put("dob", birthdate);
			} catch (Exception e) {
				e.printStackTrace();
				values.put("dob", "");
			}

			values.put("phonenumber", userdetail.Customer.getPhoneNumber());
			values.put("points", Integer.valueOf(userdetail.Customer.getPoints()));
			values.put("expirypoints", userdetail.Customer.getPointExpiry()
					.getPoints());
			values.put("expirydate", dateFormat.format(userdetail.Customer
					.getPointExpiry().getXpiryDate()));
			values.put("userid", Integer.valueOf(userdetail.Customer.getCustomerIdentifier()));
			values.put("mail", userdetail.Customer.getEmail());
			values.put("nationality", userdetail.Customer.getNationality());
			values.put("address", userdetail.Customer.getAddress());
			values.put("city", userdetail.Customer.getCity());
			values.put("gender", Integer.valueOf(userdetail.Customer.getGender()));
			values.put("postalcode", Integer.valueOf(userdetail.Customer.getPostalCode()));
			values.put("country", userdetail.Customer.getCountry());
			values.put("id", 1);

			String where = "id=?";
			String[] whereArgs = { String.valueOf(1) };
			database.update("Z_USER", values, where, whereArgs);

			database.close();
			state = true;
		} catch (Exception e) {
			Log.d("ERROR", e.getMessage());
			state = false;
		}
		return state;
	}

	// ;;;;;;;;; /END SAVE USER FUNCTION W/O PASSWORD::::::::::::::::::::::

	// ;;;;;;;;; GET STATEMENT LIST FROM DATABASE ;;;;;;;;;;;;;;
	public ArrayList<GetStmtList> getStatement() {
		// Turns each Z_STATEMENT row into a GetStmtList. An error returns the rows read so far
		// rather than null.
		ArrayList<GetStmtList> list = new ArrayList<GetStmtList>();
		try {
			String selectQuery = "SELECT * FROM Z_STATEMENT";
			Cursor result = mDb.rawQuery(selectQuery, null);
			if (result.moveToFirst()) {
				do {
					GetStmtList stmt = new GetStmtList(result.getString(result
							.getColumnIndex("credit")),
							result.getString(result.getColumnIndex("debit")),
							result.getString(result.getColumnIndex("date")),
							result.getString(result.getColumnIndex("time")),
							result.getInt(result.getColumnIndex("type")),
							result.getString(result
									.getColumnIndex("description")));
					list.add(stmt);
				} while (result.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// ;;;;;;;;; /END FETCH STATEMENT FUNCTION ;;;;;;;;;;;;;;

	@SuppressLint("SimpleDateFormat")
	public boolean insertStatement(ArrayList<GetStmtList> statementsList) {

		// Replaces the whole statement table inside one transaction. Each entry's date is parsed
		// month-first and written day-first, which swaps the first two fields.
		DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy",
				Locale.ENGLISH);
		DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy",
				Locale.ENGLISH);
		try {
			// The delete and the inserts commit together. If an exception other than a per-row
			// failure escapes, endTransaction in finally runs without success being set, so the
			// delete is rolled back and the old rows stay.
			mDb.beginTransaction();
			mDb.delete("Z_STATEMENT", null, null);
			for (int i = 0, size = statementsList.size(); i < size; i++) {
				// An entry whose date does not parse, or whose type conversion throws, is logged
				// and skipped, and the other entries are still committed.
				try {
					ContentValues values = new ContentValues();
					values.put("credit", statementsList.get(i).getCredit());
					values.put("debit", statementsList.get(i).getDebit());
					Date date = inputFormat
							.parse(statementsList.get(i).getDate());
					String outputText = outputFormat.format(date);
					values.put("date", outputText);
					values.put("type", Integer.valueOf(statementsList.get(i).getType()));
					values.put("time", statementsList.get(i).getTime());
					values.put("description", statementsList.get(i)
							.getDescription());
					// CONFLICT_REPLACE lets an insert that hits a table constraint replace the
					// conflicting row instead of failing.
					mDb.insertWithOnConflict("Z_STATEMENT", null, values,
							SQLiteDatabase.CONFLICT_REPLACE);
				} catch (Exception e) {
					Log.d(TAG, "Error on inserting... " + e.toString());
				}

			}
			mDb.setTransactionSuccessful();
			return true;
		} catch (SQLException e) {
			return false;
		} finally {
			mDb.endTransaction();
		}
	}

	// ------------------------------------------------------------------------------------------
	// ;;;;;;;;; COUNT TO CHECK IF USER EXITS IN ROW :::::::::::::::
	public int isUserExist() {
		// Returns the number of rows with id 1, so 0 means no saved user. A query error returns
		// -1.
		int state;
		try {
			String selectQuery = "SELECT * FROM Z_USER where id=1";
			Cursor result = mDb.rawQuery(selectQuery, null);
			state = result.getCount();
		} catch (Exception e) {
			state = -1;
			e.printStackTrace();
		}
		return state;
	}

	// ;;;;;;;;; /END COUNT TO CHECK IF USER EXITS IN ROW ::::::::::::::
	public boolean truncateUser() {
		// Removes every Z_USER row, after which isUserExist gives 0 and getUserDetail gives null
		// until the next saveUserDetail.
		boolean state;
		try {
			SQLiteDatabase database = mDbHelper.getWritableDatabase();
			database.delete("Z_USER", null, null);
			state = true;
		} catch (Exception e) {
			state = false;
			e.printStackTrace();
		}
		return state;
	}

	/**
	 * Applies values built by the caller to the row with id 1, so the caller decides which columns
	 * change. Like saveUserImage, it closes the write handle and fetches mDb again.
	 */
	public boolean saveUserPoints(ContentValues values) {
		boolean state;
		try {
			SQLiteDatabase database = mDbHelper.getWritableDatabase();
			String where = "id=?";
			String[] whereArgs = { String.valueOf(1) };
			database.update("Z_USER", values, where, whereArgs);
			database.close();
			mDb = mDbHelper.getReadableDatabase();
			state = true;
		} catch (Exception e) {
			Log.d("ERROR", e.getMessage());
			state = false;
		}
		return state;
	}

	/**
	 * Sets not_Ischange to val on each notification row whose not_Type matches. data is passed
	 * unchanged as the bind values for the single placeholder, so it is expected to hold one type
	 * value.
	 */
	public boolean updateNotification(String[] data, int val) {
		boolean state;
		try {
			SQLiteDatabase database = mDbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(TableNotify.not_Ischange, val);
			String where = TableNotify.not_Type + "=?";
			String[] whereArgs = data;
			database.update(TableNotify.tableName, values, where, whereArgs);
			database.close();

			state = true;
		} catch (Exception e) {
			Log.d("DB ERROR", e.getMessage());
			state = false;
		}
		return state;
	}

}
