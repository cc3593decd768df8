/*
 * Compares the locally stored user record with the customer record from the web service and, when
 * they differ, flags notification rows and rebuilds notifications. Birth and points expiry dates
 * are cut to midnight so they are compared by calendar day, while names and point values are
 * compared as text ignoring case. Each changed group marks a row through updateNotification, and
 * SetNotifications.process(0) runs if any update reports true. When either record is null it runs
 * unconditionally. getDiffYears and getCalendar are standalone date helpers.
 */
package com.lanvilor.clubapparel;

import android.content.Context;
import android.database.SQLException;
import android.util.Log;

import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.ws.GetUserDetail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CheckForNotification {

	/**
	 * Method to check updated with webservice data
	 * 
	 * @param result
	 * @param userProps
	 * @param context
	 */
	public static void checkforNotificationUpdate(GetUserDetail result,
			UserProperties userProps, Context context) {
		if (userProps != null && result != null) {
			// Three formats are needed because each source writes dates differently: the local
			// birth date is day-month-year with dashes, the service birth date is year-month-day,
			// and the local expiry uses slashes. Locale.ENGLISH keeps parsing independent of the
			// device locale.
			DateFormat dbDobFormat = new SimpleDateFormat("dd-MM-yyyy",
					Locale.ENGLISH);
			DateFormat wsDobFormat = new SimpleDateFormat("yyyy-MM-dd",
					Locale.ENGLISH);
			DateFormat expiryFormat = new SimpleDateFormat("dd/MM/yyyy",
					Locale.ENGLISH);

			boolean isPointsChanged = false, isXpiryChanged = false, isBDChanged = false;

			// Zero means unchanged. A ParseException leaves the value at 0, so an unreadable date
			// counts as no change.
			int bdChange = 0, xpiryDate = 0;
			DBFinalAdapter dbAdapter = null;
			if (dbAdapter == null) {
				dbAdapter = new DBFinalAdapter(context);
			}
			try {
				Date dbUserDOB = dbDobFormat.parse(userProps.getUpdob());
				Calendar date1 = new GregorianCalendar();
				date1.setTime(dbUserDOB);
				// Clearing the time fields makes compareTo return non-zero only when the calendar
				// day differs.
				date1.set(Calendar.HOUR_OF_DAY, 0);
				date1.set(Calendar.MINUTE, 0);
				date1.set(Calendar.SECOND, 0);
				date1.set(Calendar.MILLISECOND, 0);
				dbUserDOB.setTime(date1.getTimeInMillis());

				Date wsUserDob = wsDobFormat.parse(result.Customer.getDob());
				Calendar date2 = new GregorianCalendar();
				date2.setTime(wsUserDob);
				date2.set(Calendar.HOUR_OF_DAY, 0);
				date2.set(Calendar.MINUTE, 0);
				date2.set(Calendar.SECOND, 0);
				date2.set(Calendar.MILLISECOND, 0);
				wsUserDob.setTime(date2.getTimeInMillis());

				bdChange = dbUserDOB.compareTo(wsUserDob);
				Log.d("Date Change in birthday", " " + bdChange);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			try {
				Date dbXpiryDate = expiryFormat.parse(userProps
						.getUpExpiryDate());
				Calendar date = new GregorianCalendar();
				date.setTime(dbXpiryDate);
				date.set(Calendar.HOUR_OF_DAY, 0);
				date.set(Calendar.MINUTE, 0);
				date.set(Calendar.SECOND, 0);
				date.set(Calendar.MILLISECOND, 0);
				dbXpiryDate.setTime(date.getTimeInMillis());

				// The service expiry already arrives as a Date and needs no parsing; only the
				// local copy is parsed.
				Date wsXpiryDate = result.Customer.getPointExpiry()
						.getXpiryDate();
				Calendar date2 = new GregorianCalendar();
				date2.setTime(wsXpiryDate);
				date2.set(Calendar.HOUR_OF_DAY, 0);
				date2.set(Calendar.MINUTE, 0);
				date2.set(Calendar.SECOND, 0);
				date2.set(Calendar.MILLISECOND, 0);
				wsXpiryDate.setTime(date2.getTimeInMillis());

				xpiryDate = dbXpiryDate.compareTo(wsXpiryDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			try {
				dbAdapter.open();
				// A different birth date, or either name differing ignoring case, marks
				// notification row 3.
				if (bdChange != 0
						|| !userProps.getUpFirstName().equalsIgnoreCase(
								result.Customer.getFirstName())
						|| !userProps.getUpLastName().equalsIgnoreCase(
								result.Customer.getLastName())) {
					Log.d("Change occur in xpiry", "Change occur in birthday");
					isBDChanged = dbAdapter.updateNotification(
							new String[] { "3" }, 1);
				}

				if (xpiryDate != 0) {
					Log.d("Change occur", "Change occur in xpiry date");
					isXpiryChanged = dbAdapter.updateNotification(
							new String[] { "2" }, 1);
				}
				// Points are compared as text, with the service value turned into a string first,
				// so a local "120" matches a remote value that prints as 120.
				if (!userProps
						.getUpPoints()
						.equalsIgnoreCase(
								String.valueOf(result.Customer.getPoints()))
						|| !userProps.getUpExpiryPoints()
								.equalsIgnoreCase(
										result.Customer.getPointExpiry()
												.getPoints())) {
					Log.d("Change occur",
							"Change occur in Name or points or xpiry points");
					isPointsChanged = dbAdapter.updateNotification(
							new String[] { "2" }, 1);
				}
				dbAdapter.close();
				// Notifications are rebuilt only when at least one update returned true, and only
				// after the database is closed.
				if (isBDChanged || isXpiryChanged || isPointsChanged) {
					SetNotifications sn = new SetNotifications(context);
					sn.process(0);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			try {
				SetNotifications sn = new SetNotifications(context);
				sn.process(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Subtracts the current year from the given date's year, then subtracts one more if the
	 * current month and day are already past that date's month and day. For a date five years
	 * ahead whose month has already passed this year, 5 becomes 4.
	 */
	public static int getDiffYears(Date setDate) {
		Calendar now = Calendar.getInstance(Locale.ENGLISH), birth = getCalendar(setDate);
		int diff = birth.get(Calendar.YEAR) - now.get(Calendar.YEAR);
		if (now.get(Calendar.MONTH) > birth.get(Calendar.MONTH)
				|| (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now
						.get(Calendar.DATE) > birth.get(Calendar.DATE))) {
			diff--;
		}
		return diff;
	}

	/**
	 * Wraps a Date in a Calendar built with Locale.ENGLISH; getDiffYears uses it for the date it
	 * is given.
	 */
	public static Calendar getCalendar(Date date) {
		Calendar cal = Calendar.getInstance(Locale.ENGLISH);
		cal.setTime(date);
		return cal;
	}
}
