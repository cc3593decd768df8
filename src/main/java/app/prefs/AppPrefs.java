/*
 * A one-constant enum that serves as the app-wide reader and writer of SharedPreferences. Several
 * methods use a file named after the package, opened through GiftCardApp.mainAppContext. Others
 * use the AUTH_TOKEN, USER_POINT_WORTH_PREF or CUSTOMER_USER_ID_PREF files or the default
 * preferences file, so a key can be read back only by a method that uses the same file. The pref
 * field is shared and reassigned by several methods, and getPrefModel restores a PrefModel stored
 * as JSON under PREF_OBJECT.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.core.database.PrefModel;

import logging.Logger2;

public enum AppPrefs {
  INSTANCE;
  private PrefModel model;
  private SharedPreferences pref;
  private String packageName;
  private SharedPreferences.Editor editor;

  AppPrefs() {
    // The constant is built on first use of AppPrefs, so GiftCardApp.mainAppContext must already
    // be set by then or construction fails.
    this.packageName = GiftCardApp.mainAppContext.getPackageName();
  }

  /**
   * Expects pref to be set; getPrefModel sets it before calling. A missing or empty PREF_OBJECT
   * and JSON that Gson cannot parse both give null.
   */
  private PrefModel readModel() {
    Gson gson = new Gson();
    String jsonDevice = pref.getString("PREF_OBJECT", "");
    if (jsonDevice != null && !jsonDevice.isEmpty()) {
      try {

        Logger2.log("json", jsonDevice);
        return gson.fromJson(jsonDevice, PrefModel.class);
      } catch (Exception e) {


        return null;
      }
    }
    return null;
  }

  /**
   * Reopens the package-named file on each read and stores it in the shared pref field.
   */
  private String readString(String key, String defaultValue) {
    pref = GiftCardApp.mainAppContext.getSharedPreferences(
        packageName,
        Context.MODE_PRIVATE
    );
    return pref.getString(key, defaultValue);
  }


  /**
   * Writes empty strings rather than removing the keys, so getStringPref returns "" for them
   * afterwards.
   */
  public void clearLocation(Context context) {
    putStringPref("COUNTRY", "");
    putStringPref("CITY", "");
    putStringPref("COUNTRY_ARABIC", "");
  }

  public boolean getAuthBoolean(String key) {
    SharedPreferences pref = GiftCardApp.mainAppContext.getSharedPreferences(
        "AUTH_TOKEN",
        Context.MODE_PRIVATE
    );
    return pref.getBoolean(key, false);
  }

  /**
   * Defaults to true when the key is absent, unlike getAuthBoolean, which defaults to false.
   */
  public boolean getPrefBoolean(String key) {
    pref = GiftCardApp.mainAppContext.getSharedPreferences(
        packageName,
        Context.MODE_PRIVATE
    );
    return pref.getBoolean(key, true);
  }

  /**
   * Reads the app's default preferences file, not the package-named file that putStringPref writes.
   */
  public String getDefaultString(Context context, String key) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    return pref.getString(key, "");
  }


  /**
   * Returns the stored model when PREF_OBJECT parses; otherwise it falls back to a lazily created
   * PrefModel kept in the field. On a successful read the JSON is parsed again for the returned
   * value, so each call returns a new object.
   */
  public PrefModel getPrefModel() {
    if (pref == null) pref = GiftCardApp.mainAppContext.getSharedPreferences(
        packageName,
        Context.MODE_PRIVATE
    );
    if (readModel() != null) return readModel();
    if (model == null) {
      model = new PrefModel();
    }
    return model;
  }

  public String getAuthToken(String key) {
    SharedPreferences pref = GiftCardApp.mainAppContext.getSharedPreferences(
        "AUTH_TOKEN",
        Context.MODE_PRIVATE
    );
    return pref.getString(key, "");
  }

  public String getStringPref(String key) {
    return readString(key, "");
  }


  /**
   * Static, unlike its sibling getUserPointWorth. Both use USER_POINT_WORTH_PREF keyed by the
   * pointWorth string.
   */
  public static void saveUserPointWorth(Context context, String pointWorth, String value) {
    SharedPreferences sp = context.getSharedPreferences("USER_POINT_WORTH_PREF", Context.MODE_PRIVATE);
    sp.edit().putString(pointWorth, value).apply();
  }

  public String getUserPointWorth(Context context, String pointWorth) {
    SharedPreferences sp = context.getSharedPreferences("USER_POINT_WORTH_PREF", Context.MODE_PRIVATE);
    return sp.getString(pointWorth, "");
  }


  public void putPrefBoolean(String key, boolean value) {
    pref = GiftCardApp.mainAppContext.getSharedPreferences(
        packageName,
        Context.MODE_PRIVATE
    );
    // apply() writes to disk asynchronously, but later reads see the new value at once.
    editor = pref.edit();
    editor.putBoolean(key, value).apply();
  }

  public void putDefaultString(Context context, String key, String string) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString(key, string);
    editor.apply();
  }

  public void putDefaultBoolean(String key, boolean string, Context context) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putBoolean(key, string);
    editor.apply();
  }


  public void putStringPref(String key, String value) {
    pref = GiftCardApp.mainAppContext.getSharedPreferences(
        packageName,
        Context.MODE_PRIVATE
    );
    editor = pref.edit();
    editor.putString(key, value).apply();
  }

  /**
   * Removes the entry whose key is the userId string from CUSTOMER_USER_ID_PREF. No method in this
   * class writes that file.
   */
  public void removeCustomerUserId(Context context, String userId) {
    SharedPreferences sp = context.getSharedPreferences("CUSTOMER_USER_ID_PREF", Context.MODE_PRIVATE);
    sp.edit().remove(userId).apply();
  }

  public void removeUserPointWorth(Context context, String pointWorth) {
    SharedPreferences sp = context.getSharedPreferences("USER_POINT_WORTH_PREF", Context.MODE_PRIVATE);
    sp.edit().remove(pointWorth).apply();
  }

  /**
   * The argument is the key to remove from AUTH_TOKEN, the same kind of key that getAuthToken and
   * getAuthBoolean read.
   */
  public void removeAuthToken(Context context, String authToken) {
    SharedPreferences sp = context.getSharedPreferences("AUTH_TOKEN", Context.MODE_PRIVATE);
    sp.edit().remove(authToken).apply();
  }


}
