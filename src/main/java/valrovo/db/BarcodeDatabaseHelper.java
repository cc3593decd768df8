/*
 * Keeps barcodes and their status strings in one SQLite table managed through SQLiteOpenHelper.
 * onCreate builds the table the first time the database is opened, and resetTable drops it and
 * builds it again. insertBarcodes appends a list of entries, and getAllBarcodes reads every row
 * back in reversed order. hasUnusedBarcode looks for a status of "0", and updateBarcodeStatus
 * rewrites the status of rows matched by barcode number. Each operation gets its own handle from
 * getWritableDatabase or getReadableDatabase instead of sharing a stored one.
 */
package valrovo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarcodeDatabaseHelper extends SQLiteOpenHelper {

    public static final String					DATABASE_NAME	= "store_barcode_db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases instead of
     * onCreate.
     */
    private static final int					DATABASE_VERSION	= 1;

    //Name
    public static final String					TABLE_COUPON_BARCODE_LIST	= "TABLE_COUPON_BARCODE_LIST";

    //Columns
    public static final String					BARCODE_KEY_ID	= "BARCODE_KEY_ID";
    public static final String					BARCODE_NUMBER	= "BARCODE_NUMBER";
    public static final String					BARCODE_STATUS	= "BARCODE_STATUS";


    /**
     * Passing null for the cursor factory selects the default cursors, and the database file is
     * opened only when a get...Database call is made.
     */
    public BarcodeDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key id autoincrements, while number and status are plain text with no unique
        // constraint, so the same number can be stored more than once.
        String createCouponsLibraryQuery = "CREATE TABLE " + TABLE_COUPON_BARCODE_LIST + "( " + BARCODE_KEY_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + BARCODE_NUMBER + " VARCHAR" + " ," + BARCODE_STATUS + " VARCHAR" + " )";
        db.execSQL(createCouponsLibraryQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //drop all the data, and recreate the table
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        // Errors from the drop or the create are swallowed, so the caller is not told when a reset
        // fails.
        try {
            ////if the table is exist, drop it
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_COUPON_BARCODE_LIST);
            //create new table
            String createCouponsLibraryQuery = "CREATE TABLE " + TABLE_COUPON_BARCODE_LIST + "( " + BARCODE_KEY_ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT, " + BARCODE_NUMBER + " VARCHAR" + " ," + BARCODE_STATUS + " VARCHAR" + " )";
            // This is the same statement as in onCreate, so a column change must be made in both
            // places or a reset table would differ from a newly created one.
            db.execSQL(createCouponsLibraryQuery);
        } catch (Exception e) {
        }

        db.close();
    }

    //get all the barcode from the table
    public List<BarcodeEntry> getAllBarcodes() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<BarcodeEntry> couponList = new ArrayList<BarcodeEntry>();
        String queryGetAllInfo = "SELECT  * from " + TABLE_COUPON_BARCODE_LIST;

        Cursor cursor = db.rawQuery(queryGetAllInfo, null);
        // An empty table skips the loop and returns an empty list. moveToFirst is needed because
        // the do-while reads a row before it advances.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                BarcodeEntry coupon = new BarcodeEntry();
                int columnIndex = cursor.getColumnIndex(BARCODE_NUMBER);
                // getColumnIndex gives -1 when the column is absent, and then this field is left
                // unset on the entry.
                if (columnIndex != -1) {
                    coupon.setNumber(cursor.getString(columnIndex));
                }

                columnIndex = cursor.getColumnIndex(BARCODE_STATUS);
                if (columnIndex != -1) {
                    coupon.setStatus(cursor.getString(columnIndex));
                }

                couponList.add(coupon);
            } while (cursor.moveToNext());

            cursor.close();
        }
        // Reverses the order the cursor returned, e.g. rows read as A, B, C come back as C, B, A.
        Collections.reverse(couponList);
        db.close();
        return couponList;
    }

    //insert the barcode list
    public void insertBarcodes(List<BarcodeEntry> barcodeList) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            for (BarcodeEntry w : barcodeList) {
                ContentValues values_restaurant = new ContentValues();

                values_restaurant.put(BARCODE_NUMBER, w.getNumber());
                values_restaurant.put(BARCODE_STATUS, w.getStatus());

                // insertOrThrow throws on failure and the catch ends the loop. No transaction is
                // used, so entries before the failing one stay inserted and the entries after it
                // are not inserted.
                db.insertOrThrow(TABLE_COUPON_BARCODE_LIST, null, values_restaurant);
            }
        } catch (Exception e) {
        }
        db.close();
    }


    //check if the barcode table has unused barcode
    public boolean hasUnusedBarcode() {
        SQLiteDatabase db = this.getReadableDatabase();
        String queryGetAllInfo = "SELECT  * from " + TABLE_COUPON_BARCODE_LIST;

        Cursor cursor = db.rawQuery(queryGetAllInfo, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                int columnIndex = cursor.getColumnIndex(BARCODE_STATUS);
                if (columnIndex != -1) {
                    // Only a status of exactly "0" counts as unused, and the first match returns
                    // true without scanning further.
                    if(cursor.getString(columnIndex).equals("0")) {
                        return true;
                    }
                }

            } while (cursor.moveToNext());

            cursor.close();
        }
        db.close();
        return false;
    }

    //Update barcode status
    public int updateBarcodeStatus(BarcodeEntry coupon) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(BARCODE_STATUS, coupon.getStatus());
        // Matches rows by barcode number, so every row with that number gets the new status. The
        // return value is the count of changed rows, and it is 0 when the number is not found.
        int rowsAffected = db.update(TABLE_COUPON_BARCODE_LIST, values, BARCODE_NUMBER + " = ?",
                new String[]{String.valueOf(coupon.getNumber())});
        db.close();
        return rowsAffected;
    }


}
