package com.lanvilor.clubapparel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvilor.clubapparel.properties.WSConstants;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads and writes the app settings kept in the WSConstants.prefname preferences, and encrypts the
 * user's PIN before it is stored in the database.
 */
public class CAPreferences {

	private static final String PIN_KEY = "CA-LocalPinKey16";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(WSConstants.prefname, Context.MODE_PRIVATE);
	}

	/** The chosen language ("en" or "ar"), or "" before one was chosen. */
	public static String checkLang(Context context) {
		return prefs(context).getString(WSConstants.lang_pref_key, "");
	}

	public static void setNotificationState(Context context, String state) {
		prefs(context).edit().putString(WSConstants.notification_pref_key, state).commit();
	}

	public static void setGeofenceAvailable(Context context, String value) {
		prefs(context).edit().putString(WSConstants.geofence_pref_key, value).commit();
	}

	/** "yes" when the geofences should be registered, "" before it was set. */
	public static String isGeofenceAvailable(Context context) {
		return prefs(context).getString(WSConstants.geofence_pref_key, "");
	}

	/** AES of the text with a random IV in front; null if it fails. */
	public static byte[] encrypt(String plain) {
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
			byte[] out = new byte[iv.length + body.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(body, 0, out, iv.length, body.length);
			return out;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The text encrypt() was given; null if the bytes are missing or not from encrypt(). */
	public static String decrypt(byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(data, 0, 16));
			return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static SecretKeySpec key() {
		return new SecretKeySpec(PIN_KEY.getBytes(StandardCharsets.UTF_8), "AES");
	}
}
