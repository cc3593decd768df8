/*
 * Keeps the app's local SQLite copy of regions, brands, categories, scroll banners and
 * notifications in step with lists fetched from web-service objects, and reads rows back as
 * property objects for display. A caller builds a DBAdapter, calls createDatabase and then open,
 * which stores the database handle in mDb; the insert and lookup methods that use mDb depend on
 * that order. Each insert method walks every content entry in one transaction, upserting rows
 * flagged as published and deleting by id the ones that are not. Most list readers open their own
 * handle from the helper and return null when a query fails.
 */
package com.lanvilor.clubapparel.sqlitehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.NotServiceProp;
import com.lanvilor.clubapparel.properties.ScrolImgProp;
import com.lanvilor.clubapparel.utils.TableBrands;
import com.lanvilor.clubapparel.utils.TableCategory;
import com.lanvilor.clubapparel.utils.TableNotify;
import com.lanvilor.clubapparel.utils.TableRegion;
import com.lanvilor.clubapparel.utils.TableSB;
import com.lanvilor.clubapparel.utils.Table_CategoryBrands;
import com.lanvilor.clubapparel.ws.GetBrands;
import com.lanvilor.clubapparel.ws.GetCategory;
import com.lanvilor.clubapparel.ws.GetNotofication;
import com.lanvilor.clubapparel.ws.GetRegion;
import com.lanvilor.clubapparel.ws.GetScrollBanner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DBAdapter {
	
	/**
	 * Log tag shared by all messages in this class; it is the fully qualified class name.
	 */
	protected static final String TAG = DBAdapter.class.getName();
    /**
     * Context kept only so the helper can be built from it in the constructor.
     */
    private final Context mCtx;
    /**
     * Helper that creates, opens and hands out database handles; the list readers call it directly
     * instead of using mDb.
     */
    private DataBaseHelper mDbHelper;
    /**
     * Handle set by open() and used by every insert method, checkDataExist, isBrandUpdated and
     * getBrandTitle; it stays null until open() has run.
     */
    private SQLiteDatabase mDb;

    /**
     * Only builds the helper; no database is created or opened until createDatabase and open are
     * called.
     */
    public DBAdapter(Context ctx) {
        this.mCtx = ctx;
        mDbHelper = new DataBaseHelper(mCtx);
    }

    /**
     * Delegates creation to the helper and returns this so calls can be chained, as in new
     * DBAdapter(ctx).createDatabase().open().
     */
    public DBAdapter createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException ioe) {
        	Log.v(TAG, ioe.toString() + "  Unable to create database.");
            // An IOException is turned into an unchecked Error, so callers get no checked
            // exception and the app stops here rather than running without a database.
            throw new Error("Unable to create database");
        }
        
        Log.v(TAG, "database created");
        return this;
    }
	
    /**
     * Must run before any method that uses mDb, otherwise those methods reach a null handle.
     */
    public DBAdapter open() throws SQLException {
        try {
        	// The helper opens the database, closes it again, and then hands out a fresh handle
        	// through getReadableDatabase, which becomes mDb.
        	mDbHelper.openDataBase();
        	mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        } catch (SQLException sqle) {
            Log.v(TAG, sqle.toString());
            // The SQLException is logged and rethrown unchanged, so mDb keeps its previous value
            // when opening fails.
            throw sqle;
        }
        return this;
    }

	/**
	 * Closes through the helper, which also affects the handle held in mDb and the ones the list
	 * readers obtain.
	 */
	public void close() {
        mDbHelper.close();
    }
    
    /**
     * Writes published regions and deletes unpublished ones, stamping each written row with
     * yesterday at midnight as its last-notified time. The result is false on every path,
     * including success.
     */
    public boolean insertRegion(List<GetRegion> region){
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        // Get yesterday date
        Calendar cal = Calendar.getInstance();
        // Moving back one day before zeroing the time gives midnight at the start of the previous
        // day; milliseconds stay set, but the pattern below has no field for them, so they never
        // reach the stored text.
        cal.add(Calendar.DATE, -1);
        cal.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
        cal.set(Calendar.MINUTE, 0); // set minutes to zero
        cal.set(Calendar.SECOND, 0); //set seconds to zero
        
        // Formatted as "yyyy-MM-dd HH:mm:ss" in the English locale, so the time part is always
        // 00:00:00 and the text sorts in date order.
        String date=dateFormat.format(cal.getTime());
        System.out.println("Yesterday's date = "+cal.getTime());
        
		try {
			// All inserts and deletes for the whole list share one transaction; it commits only if
			// setTransactionSuccessful is reached before endTransaction.
			mDb.beginTransaction();
			for(GetRegion regions: region){
				int length = regions.content.size();
				
				for(int k = 0 ; k < length ; k++){
					// Publication is compared as the string "1"; any other value, "0" included,
					// sends the region to the delete branch. A null flag would throw here, outside
					// the per-row catches.
					if(regions.content.get(k).isPublish().equals("1")){
						try {
							ContentValues cv = new ContentValues();
							cv.put(TableRegion.reg_Id, regions.content.get(k).getId());
							cv.put(TableRegion.reg_Geofenced, regions.content.get(k).getGeofenced());
							cv.put(TableRegion.reg_Parent_id, regions.content.get(k).getParent_id());
							cv.put(TableRegion.reg_Position, regions.content.get(k).getPosition());
							cv.put(TableRegion.reg_Latitude, String.valueOf(regions.content.get(k).getLatitude()));
							cv.put(TableRegion.reg_Longitude, String.valueOf(regions.content.get(k).getLongitude()));
							cv.put(TableRegion.reg_Name_ar, regions.content.get(k).getName_ar());
							cv.put(TableRegion.reg_Name_en, regions.content.get(k).getName_en());
							cv.put(TableRegion.reg_Lastnotified, date);
							// CONFLICT_REPLACE lets a region that already exists be overwritten in
							// one call, so the same list can be applied again and again without
							// duplicate-key failures.
							mDb.insertWithOnConflict(TableRegion.REGION_TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
						} catch (Exception e) {
							Log.d(TAG, "Error on inserting... " + e.toString());
						}
					}else{
						try {
							// The id is joined straight into the where clause instead of being
							// bound as an argument.
							mDb.delete(TableRegion.REGION_TABLE, TableRegion.reg_Id + "=" + regions.content.get(k).getId(), null);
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
     * Writes published brands together with their category links, and removes unpublished brands
     * with their links. Existing brands are updated rather than replaced, which leaves columns not
     * set here untouched, such as the timestamp. The result is false on every path.
     */
    public boolean insertBrands(List<GetBrands> brands){
    	
		try {
			mDb.beginTransaction();
			try{
				for(GetBrands brand: brands){
					int length = brand.content.size();
					int foreignLength;
					
					for(int k = 0 ; k < length ; k++){
						if(brand.content.get(k).getPublish().equals("1")){
							// The number of category ids attached to this brand, i.e. how many
							// link rows are written for it below.
							foreignLength = brand.content.get(k).getCategory().length;
							try {
								
								// Insert data for Brands
								ContentValues cv = new ContentValues();
								cv.put(TableBrands.brand_Id, brand.content.get(k).getId());
								cv.put(TableBrands.brand_Featured, brand.content.get(k).getFeatured());
								cv.put(TableBrands.brand_Logo_ar_url, brand.content.get(k).getLogo_ar());
								cv.put(TableBrands.brand_Logo_en_url, brand.content.get(k).getLogo_en());
								cv.put(TableBrands.brand_Name_ar, brand.content.get(k).getName_ar());
								cv.put(TableBrands.brand_Name_en, brand.content.get(k).getName_en());
								cv.put(TableBrands.brand_Namesort, brand.content.get(k).getName_sort());
								
								
								// Inserting category data
								for(int m = 0 ; m < foreignLength ; m++){
									ContentValues foreignvalue = new ContentValues();
									foreignvalue.put(Table_CategoryBrands.catbrand_Category_id, brand.content.get(k).getCategory()[m]);
									foreignvalue.put(Table_CategoryBrands.catbrand_Brand_id, brand.content.get(k).getId());
									mDb.insertWithOnConflict(Table_CategoryBrands.tableName, null, foreignvalue, SQLiteDatabase.CONFLICT_REPLACE);
								}
								// checkDataExist returns the row count, or -1 when its query
								// fails, so both an existing brand and a failed check take the
								// update path.
								if(checkDataExist(brand.content.get(k).getId())!=0){
									try {
										// Existing brands are updated with brand_Updated reset to
										// 0 on each sync; new brands are inserted without setting
										// that column.
										cv.put(TableBrands.brand_Updated,0);
										String where = TableBrands.brand_Id+"=?";
										String[] whereArgs = {String.valueOf(brand.content.get(k).getId())};
										// Unlike the other writes, this update binds the id as an
										// argument.
										mDb.update(TableBrands.tableName, cv, where, whereArgs);
									} catch (Exception e) {
										Log.d("insert error", "inser error");
									}
								}else{
									try {
										mDb.insert(TableBrands.tableName, null, cv);
									} catch (Exception e) {
										Log.d("insert error", "inser error");
									}
								}
							} catch (Exception e) {
								Log.d(TAG, "Error on inserting... 0" + e.toString());
							}
						}else {
							try {
								// Link rows go first and then the brand, so the category join in
								// getAllBrandsByCate finds no link rows for a brand removed here.
								mDb.delete(Table_CategoryBrands.tableName, Table_CategoryBrands.catbrand_Brand_id + "=" + brand.content.get(k).getId(), null);
								mDb.delete(TableBrands.tableName, TableBrands.brand_Id + "=" + brand.content.get(k).getId(), null);
							} catch (Exception e) {
								Log.d(TAG, "Error on deleting... 1" + e.toString());
							}
						}
					}
				}
			}catch(Exception e){
				Log.d(TAG, "Error on deleting...2 " + e.toString());
			}
			mDb.setTransactionSuccessful();
		} catch (SQLException e) {
			Log.d(TAG, "Error on deleting... 3" + e.toString());
			return false;
		} finally {
			mDb.endTransaction();
		}
		
		return false;
    }
    /**
     * Returns how many brand rows carry the given id (0 or more), or -1 if the query throws. It
     * uses mDb, so open() must have run.
     */
    private int checkDataExist(int id){

        int updated = -1;

        try
        {
            // The table and column names are written out here rather than taken from TableBrands,
            // so they have to be changed by hand if those constants change.
            String query = "Select count(*) as count from Z_BRANDS WHERE brand_Id="+id;
            Cursor result = mDb.rawQuery(query, null);

            if (result.moveToFirst()) {
                updated =  result.getInt(result.getColumnIndex("count"));
            }
            result.close();

        }

        catch(Exception e){
            e.printStackTrace();
        }

        return updated;
    }
    
    /**
     * Upserts published categories by id and deletes unpublished ones, in one transaction. The
     * result is false on every path.
     */
    public boolean insertCategory(List<GetCategory> category){
    	
		try {
			mDb.beginTransaction();
			
			try {
				for(GetCategory categ: category){
					int length = categ.content.size();
					
					for(int k = 0 ; k < length ; k++){
						// Publication is compared as the string "1"; any other value takes the
						// delete branch.
						if(categ.content.get(k).getPublish().equals("1")){
							try {
								ContentValues cv = new ContentValues();
								cv.put(TableCategory.category_Id, categ.content.get(k).getId());
								cv.put(TableCategory.category_Search_key_en, categ.content.get(k).getSearchKeyEn());
								cv.put(TableCategory.category_Search_key_ar, categ.content.get(k).getSearchKeyAr());
								cv.put(TableCategory.category_Image, categ.content.get(k).getImage());
								cv.put(TableCategory.category_Name_ar, categ.content.get(k).getName_ar());
								cv.put(TableCategory.category_Name_en, categ.content.get(k).getName_en());
								
								// CONFLICT_REPLACE swaps in the whole row, so a category column
								// that is not set here falls back to its default on every sync.
								mDb.insertWithOnConflict(TableCategory.tableName, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
								
							} catch (Exception e) {
								Log.d(TAG, "Error on inserting... " + e.toString());
							}
						}else{
							try {
								mDb.delete(TableCategory.tableName, TableCategory.category_Id + "=" + categ.content.get(k).getId(), null);
							} catch (Exception e) {
								Log.d(TAG, "Error on deleting... " + e.toString());
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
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
     * Replaces the stored banner list with the given image URLs in list order. The result is false
     * on every path.
     */
    public boolean insertScrollBanner(List<GetScrollBanner> scrollBanner){

        try {
            mDb.beginTransaction();

            try {
                for(GetScrollBanner sb: scrollBanner){
                    int length = sb.content.size();

                    for(int k = 0 ; k < length ; k++){
                        try {
                            ContentValues cv = new ContentValues();
                            // The row id is the banner's position in its list, starting at 1.
                            // Positions that are reused are overwritten, and rows beyond the
                            // list's length are removed after the loop. With several GetScrollBanner
                            // entries, each restarts at 1 and overwrites the one before.
                            cv.put(TableSB.scb_Id, k+1);
                            // The name is the URL with every "." replaced by "dot"; for example
                            // "img/a.png" becomes "img/adotpng".
                            cv.put(TableSB.scb_Name, sb.content.get(k).replace(".","dot"));
                            cv.put(TableSB.scb_Image_url, sb.content.get(k));

                            mDb.insertWithOnConflict(TableSB.tableName, null, cv, SQLiteDatabase.CONFLICT_REPLACE);

                        } catch (Exception e) {
                            Log.d(TAG, "Error on inserting... " + e.toString());
                        }

                    }
                    // Runs once per GetScrollBanner after its rows are written; with length 3, ids
                    // 4 and above are removed, and an empty content list (length 0) clears the
                    // whole table.
                    mDb.execSQL("DELETE FROM " + TableSB.tableName + " WHERE " + TableSB.scb_Id + " > ?", new Object[] { length });
                }
            } catch (Exception e) {
                e.printStackTrace();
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
     * Reads every stored banner in the order the database returns them. The result is an empty
     * list when there are no rows and null when the query throws.
     */
    public List<ScrolImgProp> getScrollImages()
    {


      try {
        List<ScrolImgProp> list = new ArrayList<ScrolImgProp>();
        String selectQuery = "SELECT  * FROM " + TableSB.tableName;

          // Takes its own handle from the helper instead of mDb, so this method does not depend on
          // open() having set mDb.
          SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Column and row counts are read only for the debug log below.
        int i =   cursor.getColumnCount();
        int k =  cursor.getCount();

        Log.d("tag"," "+ i + " "+ k);

        if (cursor.moveToFirst()) {
            do {
                ScrolImgProp sip =   new ScrolImgProp();
                // The integer id is turned into text because ScrolImgProp takes it as a String.
                sip.setId( String.valueOf(cursor.getInt(cursor.getColumnIndex(TableSB.scb_Id))));
                sip.setScbName( cursor.getString(cursor.getColumnIndex(TableSB.scb_Name)));
                sip.setScbImageUrl( cursor.getString(cursor.getColumnIndex(TableSB.scb_Image_url)));
                // The timestamp column is read even though insertScrollBanner never writes it, so
                // it holds whatever the table fills in on its own.
                sip.setScbTimeStamp( cursor.getString(cursor.getColumnIndex(TableSB.scb_Timestamp)));
                list.add(sip);

            } while (cursor.moveToNext());
        }

        return list;
        }
      catch(Exception e)
      {
      e.printStackTrace();
        }
        return null;

    }
    /**
     * Builds logo entries for brands whose featured flag is 1. lang 0 selects English text; any
     * other value selects Arabic.
     */
    public ArrayList<FeatureLogoProp> getFeaturedImage(int lang)
    {
        try{
            ArrayList<FeatureLogoProp> list = new ArrayList<FeatureLogoProp>();
             String selectQuery = "SELECT  * FROM " + TableBrands.tableName+" where "+ TableBrands.brand_Featured+"=1";

              SQLiteDatabase db = mDbHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            int i =   cursor.getColumnCount();
            int k =  cursor.getCount();

            Log.d("tag"," "+ i + " "+ k);

            if (cursor.moveToFirst()) {
                do {
                    FeatureLogoProp   flp= new FeatureLogoProp();
                    // Anything other than 0 is treated as Arabic, so unexpected language codes
                    // never fail, they just show Arabic.
                    if(lang==0)
                    {
                    flp.setBrandID(   cursor.getInt(cursor.getColumnIndex(TableBrands.brand_Id)));
                    flp.setLogo(    cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_en_url)));
                    flp.setName(     cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_en)));
                    flp.setLogoTimeStamp(cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));
                    }
                    else {
                        flp.setBrandID(cursor.getInt(cursor.getColumnIndex(TableBrands.brand_Id)));
                        String  str =   cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_ar_url));
                        // The Arabic logo is used only when it is neither null nor empty,
                        // otherwise the English logo is shown; for a brand with "" as its Arabic
                        // logo and "en.png" as its English one, the entry gets "en.png". The name
                        // has no such fallback.
                        if(str!=null  && (! str.equals("")))
                        {
                            flp.setLogo(    str);
                        }
                        else
                        {
                            flp.setLogo(    cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_en_url)));
                        }
                        flp.setName(     cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_ar)));
                        flp.setLogoTimeStamp(cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));

                    }



                         list.add(flp);

                } while (cursor.moveToNext());
            }

            // The list is empty when no brand is featured; null comes back only when the query or
            // a column lookup throws.
            return list;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * Returns the brand's brand_Updated value, which insertBrands resets to 0 on every update. A
     * missing row or a failed query also yields 0, so those cases look the same as a reset flag.
     */
    public int isBrandUpdated(int key)
    {
        int updated = 0;

        try
        {
            // The key is joined into the SQL as a number; the query runs on mDb, so open() must
            // have been called.
            String query = "select " + TableBrands.brand_Updated  + " from "+TableBrands.tableName+" where "+TableBrands.brand_Id+" =" + key;
            Cursor result = mDb.rawQuery(query, null);
            if (result.moveToFirst()) {
                updated =  result.getInt(result.getColumnIndex(TableBrands.brand_Updated) );
            }
            result.close();
        }

        catch(Exception e){
            e.printStackTrace();
        }

        return updated;
    }
    /**
     * Returns the brand name and timestamp joined by a slash, for example "Name/stamp"; lang 0
     * picks the English name and any other value the Arabic one.
     */
    public String getBrandTitle(int key,int lang)
    {
        // Stays "" when no row matches or the query throws, so callers can tell a miss only by the
        // empty string.
        String titletime = "";
        String title,time;

        try
        {
            String query;
            if(lang==0)
            {
                query = "select "+TableBrands.brand_Name_en + " , "+TableBrands.brand_Timestamp +" from "+TableBrands.tableName+" where "+TableBrands.brand_Id+" =" + key;

            }
            else
            {
                query = "select "+TableBrands.brand_Name_ar + " , "+TableBrands.brand_Timestamp +" from "+TableBrands.tableName+" where "+TableBrands.brand_Id+" =" + key;

            }
            Cursor result = mDb.rawQuery(query, null);
            if (result.moveToFirst()) {
                if(lang==0)
                {
                    title = result.getString(result.getColumnIndex(TableBrands.brand_Name_en) );
                }
                else
                {
                    title = result.getString(result.getColumnIndex(TableBrands.brand_Name_ar) );

                }
                time = result.getString(result.getColumnIndex(TableBrands.brand_Timestamp));
                // A null name or timestamp is joined as the text "null", since string
                // concatenation does not skip null values.
                titletime = title+"/"+time;
            }
            result.close();
        }

        catch(Exception e){
            e.printStackTrace();
        }

        return titletime;
    }
    /**
     * Lists every stored brand for the given language. The language rules and logo fallback match
     * getFeaturedImage.
     */
    public ArrayList<FeatureLogoProp> getAllBrands(int lang)
    {

        try{
            ArrayList<FeatureLogoProp> list = new ArrayList<FeatureLogoProp>();
            // Sorting by the lowercased sort name makes the order ignore letter case, so "apple"
            // and "Banana" come out in alphabetical order.
            String selectQuery = "SELECT  * FROM " + TableBrands.tableName+" ORDER BY LOWER(Z_BRANDS.brand_Namesort)";

            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            int i =   cursor.getColumnCount();
            int k =  cursor.getCount();

            Log.d("tag"," "+ i + " "+ k);

            if (cursor.moveToFirst()) {
                do {
                    FeatureLogoProp   flp= new FeatureLogoProp();
                    if(lang==0)
                    {
                        flp.setBrandID(   cursor.getInt(cursor.getColumnIndex(TableBrands.brand_Id)));
                        flp.setLogo(    cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_en_url)));
                        flp.setName(     cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_en)));
                        flp.setLogoTimeStamp(cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));
                    }
                    else {
                        flp.setBrandID(cursor.getInt(cursor.getColumnIndex(TableBrands.brand_Id)));
                        String  str =   cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_ar_url));
                        if(str!=null  && (! str.equals("")))
                        {
                            flp.setLogo(    str);
                        }
                        else
                        {
                            flp.setLogo(    cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_en_url)));
                        }
                        flp.setName(     cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_ar)));
                        flp.setLogoTimeStamp(cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));

                    }



                    list.add(flp);

                } while (cursor.moveToNext());
            }

            return list;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }
    /**
     * Lists brands linked to one category through the link rows written in insertBrands, sorted
     * case-insensitively by sort name.
     */
    public ArrayList<FeatureLogoProp> getAllBrandsByCate(int categoryID,int lang)
    {

        try{
            ArrayList<FeatureLogoProp> list = new ArrayList<FeatureLogoProp>();
            // Although written as a LEFT JOIN, the WHERE clause on the link table drops brands
            // with no link row for this category, so only linked brands come back.
            String selectQuery = "Select * from Z_BRANDS LEFT JOIN Z_CATEGORYBRAND ON Z_BRANDS.brand_Id=Z_CATEGORYBRAND.catbrand_Brand_id " +
                    "WHERE Z_CATEGORYBRAND.catbrand_Category_id="+categoryID+" ORDER BY LOWER(Z_BRANDS.brand_Namesort)";

            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            int i =   cursor.getColumnCount();
            int k =  cursor.getCount();

            Log.d("tag"," "+ i + " "+ k);

            if (cursor.moveToFirst()) {
                do {
                    FeatureLogoProp   flp= new FeatureLogoProp();
                    if(lang==0)
                    {
                        // Columns are looked up by the brand table's names; the joined link
                        // columns have different names, so they do not get in the way.
                        flp.setBrandID(   cursor.getInt(cursor.getColumnIndex(TableBrands.brand_Id)));
                        flp.setLogo(    cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_en_url)));
                        flp.setName(     cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_en)));
                        flp.setLogoTimeStamp(cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));
                    }
                    else {
                        flp.setBrandID(cursor.getInt(cursor.getColumnIndex(TableBrands.brand_Id)));
                        String  str =   cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_ar_url));
                        if(str!=null  && (! str.equals("")))
                        {
                            flp.setLogo(    str);
                        }
                        else
                        {
                            flp.setLogo(    cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_en_url)));
                        }
                        flp.setName(     cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_ar)));
                        flp.setLogoTimeStamp(cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));

                    }



                    list.add(flp);

                } while (cursor.moveToNext());
            }

            return list;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Lists brands that have at least one branch in the given mall, using a branch table this
     * class never writes to.
     */
    public ArrayList<FeatureLogoProp> getAllBrandsByMall(int mallID,int lang)
    {

        try{
            ArrayList<FeatureLogoProp> list = new ArrayList<FeatureLogoProp>();
            // GROUP BY brand_Id folds several branches of the same brand in one mall into a single
            // row, so each brand appears once.
            String selectQuery = "Select * from Z_BRANDS LEFT JOIN Z_BRANCH ON Z_BRANDS.brand_Id=Z_BRANCH.branch_Brandid " +
                    "WHERE Z_BRANCH.branch_Mallid="+mallID+" GROUP BY Z_BRANDS.brand_Id ORDER BY LOWER(Z_BRANDS.brand_Namesort)";

            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            int i =   cursor.getColumnCount();
            int k =  cursor.getCount();

            Log.d("tag"," "+ i + " "+ k);

            if (cursor.moveToFirst()) {
                do {
                    FeatureLogoProp   flp= new FeatureLogoProp();
                    if(lang==0)
                    {
                        flp.setBrandID(   cursor.getInt(cursor.getColumnIndex(TableBrands.brand_Id)));
                        flp.setLogo(    cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_en_url)));
                        flp.setName(     cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_en)));
                        flp.setLogoTimeStamp(cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));
                    }
                    else {
                        flp.setBrandID(cursor.getInt(cursor.getColumnIndex(TableBrands.brand_Id)));
                        String  str =   cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_ar_url));
                        if(str!=null  && (! str.equals("")))
                        {
                            flp.setLogo(    str);
                        }
                        else
                        {
                            flp.setLogo(    cursor.getString(cursor.getColumnIndex(TableBrands.brand_Logo_en_url)));
                        }
                        flp.setName(     cursor.getString(cursor.getColumnIndex(TableBrands.brand_Name_ar)));
                        flp.setLogoTimeStamp(cursor.getString(cursor.getColumnIndex(TableBrands.brand_Timestamp)));

                    }



                    list.add(flp);

                } while (cursor.moveToNext());
            }

            return list;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }
    /**
     * Upserts published notifications and deletes unpublished ones in one transaction. Unlike the
     * other insert methods it returns true when the transaction finishes and false only on a
     * SQLException outside the per-row catches.
     */
    public boolean insertNotification(List<GetNotofication> notification)
    {
        // Dates are stored as "yyyy-MM-dd HH:mm:ss" text so getNotification can compare them as
        // strings and still get date order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        try {
            mDb.beginTransaction();

            try {
                for(GetNotofication categ: notification) {
                    int length = categ.content.size();

                    for (int k = 0; k < length; k++) {
                        // Publication is compared as the number 1 here, not as the string "1" used
                        // for regions, brands and categories.
                        if(categ.content.get(k).getPublish() == 1)
                        {
                            try {
                                ContentValues cv = new ContentValues();
                                cv.put(TableNotify.not_Id, categ.content.get(k).getId());
                                cv.put(TableNotify.not_Message_en, categ.content.get(k).getMessageEn());
                                cv.put(TableNotify.not_Message_ar, categ.content.get(k).getMessageAr());
                                cv.put(TableNotify.not_gender, categ.content.get(k).getGender());
                                cv.put(TableNotify.not_Type, categ.content.get(k).getType());
                                cv.put(TableNotify.not_Publish_date, dateFormat.format(categ.content.get(k).getPublish_Date()));
                                cv.put(TableNotify.not_Unpublish_date, dateFormat.format(categ.content.get(k).getUnPublish_Date()));
                                // Every written row gets the change flag set to 1, which is the
                                // flag getNotification filters on.
                                cv.put(TableNotify.not_Ischange, 1);

                                mDb.insertWithOnConflict(TableNotify.tableName, null, cv, SQLiteDatabase.CONFLICT_REPLACE);

                            } catch (Exception e) {
                                Log.d(TAG, "Error on inserting... " + e.toString());
                            }
                        }
                        else {
                            try {
                                mDb.delete(TableNotify.tableName, TableNotify.not_Id + "=" + categ.content.get(k).getId(), null);
                            } catch (Exception e) {
                                Log.d(TAG, "Error on deleting... " + e.toString());
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDb.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } finally {
            mDb.endTransaction();
        }

        return true;
    }
    /**
     * Returns notifications with the change flag set to 1 as service objects, with the message in
     * English for lang 0 and in Arabic otherwise. The result is null when anything throws, since
     * the catch is empty.
     */
    public ArrayList<NotServiceProp> getNotification(int lang,String date)
    {

        try {
            String selectQuery;
            String[] selectionArgs = null;
            // With a date, only notifications whose publish date is at or before it and whose
            // unpublish date is at or after it are kept; without one, every flagged notification
            // is returned.
            if(date!=null)
            {
                selectQuery = "Select * from "+ TableNotify.tableName + " where "+ TableNotify.not_Publish_date+" <= ?"
                        + " AND "+TableNotify.not_Unpublish_date +" >= ? AND " + TableNotify.not_Ischange+ " = 1";
                // Both placeholders get the same date, which is compared as text, so it has to use
                // the same "yyyy-MM-dd HH:mm:ss" layout for the range check to be right; "2" sorts
                // after "1" character by character, just as the dates do.
                selectionArgs = new String[]{date, date};
                Log.d("query", selectQuery);

            }
            else
                {
                selectQuery = "Select * from "+ TableNotify.tableName + " Where "+ TableNotify.not_Ischange+ " = 1";
                    Log.d("query", selectQuery);

            }
            Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(selectQuery, selectionArgs);

            ArrayList<NotServiceProp> list= new ArrayList<NotServiceProp>();

            if (cursor.moveToFirst()) {
                do {
                    NotServiceProp service=new NotServiceProp();
                    service.setEndDate(cursor.getString(cursor.getColumnIndex(TableNotify.not_Unpublish_date)));
                    service.setGender(cursor.getInt(cursor.getColumnIndex(TableNotify.not_gender)));
                    service.setId(cursor.getInt(cursor.getColumnIndex(TableNotify.not_Id)));
                    if(lang==0) {
                        service.setMessage(cursor.getString(cursor.getColumnIndex(TableNotify.not_Message_en)));
                    }
                    else
                    {
                        service.setMessage(cursor.getString(cursor.getColumnIndex(TableNotify.not_Message_ar)));
                    }
                    service.setStartDate(cursor.getString(cursor.getColumnIndex(TableNotify.not_Publish_date)));
                    service.setType(cursor.getInt(cursor.getColumnIndex(TableNotify.not_Type)));
                    list.add(service);

                } while (cursor.moveToNext());
            }


            return list;
        }
        catch (Exception e)
        {

        }
        return null;
    }
    /**
     * Returns every stored notification whose type is 2 or 3, no matter its dates or change flag,
     * built the same way as in getNotification. The result is null when the query fails.
     */
    public ArrayList<NotServiceProp> getRemovingNotification(int lang,Object date)
    {

        try {
            String selectQuery = "Select * from  Z_NOTIFICATION where not_Type =2 OR not_Type =3";
            Log.d("query", selectQuery);

            Cursor cursor = mDbHelper.getWritableDatabase().rawQuery(selectQuery, null);

            ArrayList<NotServiceProp> list= new ArrayList<NotServiceProp>();

            if (cursor.moveToFirst()) {
                do {
                    NotServiceProp service=new NotServiceProp();
                    service.setEndDate(cursor.getString(cursor.getColumnIndex(TableNotify.not_Unpublish_date)));
                    service.setGender(cursor.getInt(cursor.getColumnIndex(TableNotify.not_gender)));
                    service.setId(cursor.getInt(cursor.getColumnIndex(TableNotify.not_Id)));
                    if(lang==0) {
                        service.setMessage(cursor.getString(cursor.getColumnIndex(TableNotify.not_Message_en)));
                    }
                    else
                    {
                        service.setMessage(cursor.getString(cursor.getColumnIndex(TableNotify.not_Message_ar)));
                    }
                    service.setStartDate(cursor.getString(cursor.getColumnIndex(TableNotify.not_Publish_date)));
                    service.setType(cursor.getInt(cursor.getColumnIndex(TableNotify.not_Type)));
                    list.add(service);

                } while (cursor.moveToNext());
            }


            return list;
        }
        catch (Exception e)
        {

        }
        return null;
    }

}
