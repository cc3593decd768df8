/*
 * Schedules the app's local reminder alarms from database rows and the stored user record, and can
 * cancel them. The constructor fixes a reference time of today at 09:00 and reads the user.
 * process then loads the notification rows, turns each eligible row into an Intent for
 * GenerateNotification and passes it to setAlarm. setAlarm registers a broadcast PendingIntent
 * with AlarmManager, using the Intent's ID extra as the request code. checkDate, checkExpiryDate
 * and checkBirthDay decide eligibility and timing. removeNotification rebuilds the fixed-ID
 * intents so removeAlarm can cancel the matching PendingIntents.
 */
package com.lanvilor.clubapparel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.util.Log;

import com.lanvilor.clubapparel.notification.GenerateNotification;
import com.lanvilor.clubapparel.properties.NotServiceProp;
import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.sqlitehelper.DBAdapter;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SetNotifications {
	private Context context;
	/**
	 * Only the constructor uses this. It holds today with the clock set to 09:00:00; milliseconds
	 * are left as they were, and the formatted string drops them anyway.
	 */
	private Calendar c;
	/**
	 * Today at 09:00:00 as yyyy-MM-dd HH:mm:ss. It is the "now" that checkDate and checkExpiryDate
	 * compare against, and the text for the <date> placeholder. It is fixed at construction, so an
	 * instance kept past midnight still compares against the day it was built.
	 */
	private String currentDateandTime;
	/**
	 * setAlarm sets this on every call, and removeAlarm fetches it lazily, so cancelling works
	 * even if this instance never set an alarm.
	 */
	private AlarmManager am;
	/**
	 * Stays null if the read throws SQLException; process checks it to choose between the full
	 * path and the type-1-only path.
	 */
	private UserProperties userDetail;
	private DBAdapter dbadapter;
	private DBFinalAdapter dbfAdapter;
	/**
	 * Rows of type 1, 2 or 3, scheduled as GENERAL, EXPIRY and BIRTHDAY alarms respectively.
	 */
	private ArrayList<NotServiceProp> notificationList;
	// Repeat interval for birthday alarms: roughly one year in milliseconds
	private BigDecimal interval = new BigDecimal("31556940000");

	/**
	 * The reference time is built before the database is touched, so currentDateandTime is set
	 * even when the user read fails. process re-creates either adapter if it is still null.
	 */
	public SetNotifications(Context con) {
		context = con;
		c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.ENGLISH);
		c.set(Calendar.HOUR_OF_DAY, 9);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		currentDateandTime = df.format(c.getTime());

		try {
			dbadapter = new DBAdapter(con);
			dbfAdapter = new DBFinalAdapter(con); 
			// The adapter is opened only for this single read and closed again; every later use
			// reopens it.
			dbfAdapter.open();
			userDetail = dbfAdapter.getUserDetail();
			dbfAdapter.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only NumberFormatException is caught at this level. Each scheduling branch has its own
	 * catch, so one failing row does not stop the rest of the loop.
	 */
	public void process(int from) {

		try {

			Log.d("InitNotification", "processing");
			// Keys "1", "2" and "3" are updated with 1 up front. Each branch below updates its own
			// key with 0 after it sets an alarm.
			if (from == 1) {
				if (dbfAdapter == null)
					dbfAdapter = new DBFinalAdapter(context);
				dbfAdapter.open();
				dbfAdapter.updateNotification(new String[]{"1"}, 1);
				dbfAdapter.updateNotification(new String[]{"2"}, 1);
				dbfAdapter.updateNotification(new String[]{"3"}, 1);
				dbfAdapter.close();
			}

			if (dbadapter == null)
				dbadapter = new DBAdapter(context);
			dbadapter.open();
			// Chooses which set of rows getNotification reads: argument 0 when the language is
			// "en", 1 for any other value.
			if (CAPreferences.checkLang(context).equals("en")) {
				 notificationList = dbadapter.getNotification(0, null);
			} else {
				 notificationList = dbadapter.getNotification(1, null);
			}
			dbadapter.close();
			/* Check User Login */
			if (userDetail != null) {
				for (int count = 0; count < notificationList.size(); count++) {
					
					if(notificationList.get(count).getType() == 1)
					{
						// The matching-gender branch and the else branch run the same scheduling
						// steps, so gender does not change the outcome.
						if(userDetail.getUpGender() == notificationList.get(count).getGender()) {
						
							try {
								SimpleDateFormat sdf1 = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
								
								// checkDate requires start <= today 09:00 <= end, so the row's
								// start day is today or earlier.
								if(checkDate(notificationList.get(count).getStartDate(), notificationList.get(count).getEndDate()))
								{	
									Calendar notDate = Calendar.getInstance();	
									
									try {
										notDate.setTime(sdf1.parse(notificationList.get(count).getStartDate()));
									} catch (ParseException e) {
										e.printStackTrace();
									};
									
									// Moving to 09:03 on the start day puts the trigger at or
									// before today's 09:03. AlarmManager delivers a past trigger
									// right away, so this fires at today's 09:03 or at once.
									notDate.set(Calendar.HOUR_OF_DAY, 9);
									notDate.set(Calendar.MINUTE, 3);
									notDate.set(Calendar.SECOND, 0);
									
		
									Intent generalIntent = new Intent(context,GenerateNotification.class);
		
									Log.d("General", " 1111"+notificationList.get(count).getId());
		
									generalIntent.putExtra("TYPE", "GENERAL");
									// The ID is an integer sum: row id 5 gives 1116, while the log
									// above concatenates and prints " 11115". Distinct row ids
									// give distinct request codes, so rows do not replace each
									// other's alarms.
									generalIntent.putExtra("ID", 1111 + notificationList.get(count).getId());
									generalIntent.putExtra("MESSAGE", notificationList.get(count).getMessage());
									setAlarm(generalIntent, notDate);
									
									if (dbfAdapter == null)
										dbfAdapter = new DBFinalAdapter(context);
									dbfAdapter.open();
									dbfAdapter.updateNotification(new String[]{"1"}, 0);
									dbfAdapter.close();
									
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						
						} else
						{
							try {
								SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
								
								if(checkDate(notificationList.get(count).getStartDate(), notificationList.get(count).getEndDate()))
								{	
									Calendar notDate = Calendar.getInstance();	
									try {
										notDate.setTime(sdf1.parse(notificationList.get(count).getStartDate()));
									} catch (ParseException e) {
										e.printStackTrace();
									};
									
									notDate.set(Calendar.HOUR_OF_DAY, 9);
									notDate.set(Calendar.MINUTE, 3);
									notDate.set(Calendar.SECOND, 0);
		
									Intent generalIntent = new Intent(context,GenerateNotification.class);
		
									Log.d("General", " 1111"+notificationList.get(count).getId());
		
									generalIntent.putExtra("TYPE", "GENERAL");
									generalIntent.putExtra("ID", 1111 + notificationList.get(count).getId());
									generalIntent.putExtra("MESSAGE", notificationList.get(count).getMessage());
									setAlarm(generalIntent, notDate);
									if (dbfAdapter == null)
										dbfAdapter = new DBFinalAdapter(context);
									dbfAdapter.open();
									dbfAdapter.updateNotification(new String[]{"1"}, 0);
									dbfAdapter.close();
									
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if(notificationList.get(count).getType() == 2)
					{
							try{
								
								// Reminders are set only when the expiring points parse to a
								// positive number and today is on or before the expiry day. A
								// non-numeric value throws NumberFormatException, which the catch
								// below absorbs.
								if(Integer.parseInt(userDetail.getUpExpiryPoints()) > 0 && checkExpiryDate(userDetail.getUpExpiryDate())) 
								{
									SimpleDateFormat sdf1 = null;
									Calendar notDate1 = Calendar.getInstance();
									Calendar notDate2 = Calendar.getInstance();
									sdf1 = new SimpleDateFormat(
											"dd/MM/yyyy", Locale.ENGLISH);
									
									try {
										// First reminder: one month before expiry
										Date xdnot = sdf1.parse(userDetail.getUpExpiryDate());
										Calendar before = new GregorianCalendar();
								        before.setTime(xdnot);
								        before.set(Calendar.HOUR_OF_DAY, 9);
								        before.set(Calendar.MINUTE, 0);
								        before.set(Calendar.SECOND, 0);
								        before.set(Calendar.MILLISECOND, 0);
								        // A Calendar is lenient by default, so month minus one
								        // wraps across the year. January (month 0) becomes month
								        // -1, which resolves to December of the previous year.
								        before.set(Calendar.MONTH,before.get(Calendar.MONTH)-1);
								        
								        xdnot.setTime(before.getTimeInMillis());
								        
										notDate1.setTime(xdnot);
	
										// Second reminder: four days before expiry
										Date xdnot1 = sdf1.parse(userDetail.getUpExpiryDate());
										Calendar before1 = new GregorianCalendar();
								        before1.setTime(xdnot1);
								        before1.set(Calendar.HOUR_OF_DAY, 9);
								        before1.set(Calendar.MINUTE, 0);
								        before1.set(Calendar.SECOND, 0);
								        before1.set(Calendar.MILLISECOND, 0);
								        // Subtracting four days relies on the same lenient
								        // normalisation: day 2 becomes day -2, which resolves to
								        // the last days of the previous month.
								        before1.set(Calendar.DAY_OF_MONTH,before1.get(Calendar.DAY_OF_MONTH)-4);
								        
								        xdnot1.setTime(before1.getTimeInMillis());
	
										notDate2.setTime(xdnot1);
									} catch (ParseException e) {
										e.printStackTrace();
									};	
									
									// Fixed IDs 1212 and 1313 make each pass replace the earlier
									// expiry alarms rather than add new ones, and let
									// removeNotification find them.
									Intent monthBeforeIntent = new Intent(context,GenerateNotification.class);
									monthBeforeIntent.putExtra("TYPE", "EXPIRY");
									monthBeforeIntent.putExtra("ID", 1212);
									// <date> is filled with the reference timestamp (today
									// 09:00:00), not the expiry; <exdate> carries the raw
									// dd/MM/yyyy expiry string. Both reminders receive the same
									// text.
									String message = notificationList.get(count).getMessage()
											.replace("<name>", userDetail.getUpFirstName()+" "+userDetail.getUpLastName())
											.replace("<date>", currentDateandTime)
											.replace("<pt>", String.valueOf(userDetail.getUpPoints()))
											.replace("<expt>", userDetail.getUpExpiryPoints())
											.replace("<exdate>", userDetail.getUpExpiryDate());
									
									monthBeforeIntent.putExtra("MESSAGE", message);					
									setAlarm(monthBeforeIntent, notDate1);
									
									Intent fourDaysBeforeIntent = new Intent(context,GenerateNotification.class);
									fourDaysBeforeIntent.putExtra("TYPE", "EXPIRY");
									fourDaysBeforeIntent.putExtra("ID", 1313);
									String message1 = notificationList.get(count).getMessage()
											.replace("<name>", userDetail.getUpFirstName()+" "+userDetail.getUpLastName())
											.replace("<date>", currentDateandTime)
											.replace("<pt>", String.valueOf(userDetail.getUpPoints()))
											.replace("<expt>", userDetail.getUpExpiryPoints())
											.replace("<exdate>", userDetail.getUpExpiryDate());
									
									fourDaysBeforeIntent.putExtra("MESSAGE", message1);												
									setAlarm(fourDaysBeforeIntent, notDate2);
									if (dbfAdapter == null)
										dbfAdapter = new DBFinalAdapter(context);
									dbfAdapter.open();
									dbfAdapter.updateNotification(new String[]{"2"}, 0);
									dbfAdapter.close();
								}
										
							} catch (Exception e) {
								e.printStackTrace();
							}
					  
				   } else if (notificationList.get(count).getType() == 3) {
					   try{
							Calendar notDate = Calendar.getInstance();
							// checkBirthDay parses the dob as dd-MM-yyyy, so dateArray[0] is the
							// day and dateArray[1] the one-based month.
							String dateArray[] = userDetail.getUpdob().split("-");
							int notYear = notDate.get(Calendar.YEAR);
							// Returns 0 when the birthday falls today, a positive value when it is
							// still ahead this year and a negative value when it has passed.
							int checkAns = checkBirthDay(userDetail.getUpdob(), notYear);
							
							// The zero and positive cases both schedule this year's birthday at
							// 09:01. On the birthday itself, if 09:01 has already passed,
							// AlarmManager fires at once.
							if(checkAns == 0)				
							{	
								notDate.set(Calendar.YEAR, notYear);
								// Calendar.set only stores fields and resolves them together on
								// the next read, so setting DATE before MONTH still yields the
								// intended day.
								notDate.set(Calendar.DATE, Integer.parseInt(dateArray[0]));
								notDate.set(Calendar.MONTH,Integer.parseInt(dateArray[1])-1);
								notDate.set(Calendar.HOUR_OF_DAY, 9);
								notDate.set(Calendar.MINUTE, 1);
								notDate.set(Calendar.SECOND, 0);
	
								Intent birthdayIntent = new Intent(context,GenerateNotification.class);
								birthdayIntent.putExtra("TYPE", "BIRTHDAY");
								// The fixed ID 3333 allows one birthday alarm at a time; each
								// reschedule replaces it.
								birthdayIntent.putExtra("ID", 3333);
								String message = notificationList.get(count).getMessage().replace("<name>", userDetail.getUpFirstName()+" "+userDetail.getUpLastName());
								birthdayIntent.putExtra("MESSAGE", message);
								
								setAlarm(birthdayIntent, notDate);
								if (dbfAdapter == null)
									dbfAdapter = new DBFinalAdapter(context);
								dbfAdapter.open();
								dbfAdapter.updateNotification(new String[]{"3"}, 0);
								dbfAdapter.close();
							} else if(checkAns > 0)				
							{	
								notDate.set(Calendar.YEAR, notYear);
								notDate.set(Calendar.DATE, Integer.parseInt(dateArray[0]));
								notDate.set(Calendar.MONTH,Integer.parseInt(dateArray[1])-1);
								notDate.set(Calendar.HOUR_OF_DAY, 9);
								notDate.set(Calendar.MINUTE, 1);
								notDate.set(Calendar.SECOND, 0);
								
								Intent birthdayIntent = new Intent(context,GenerateNotification.class);
								birthdayIntent.putExtra("TYPE", "BIRTHDAY");
								birthdayIntent.putExtra("ID", 3333);
								String message = notificationList.get(count).getMessage().replace("<name>", userDetail.getUpFirstName()+" "+userDetail.getUpLastName());
								birthdayIntent.putExtra("MESSAGE", message);
								
								setAlarm(birthdayIntent, notDate);
								if (dbfAdapter == null)
									dbfAdapter = new DBFinalAdapter(context);
								dbfAdapter.open();
								dbfAdapter.updateNotification(new String[]{"3"}, 0);
								dbfAdapter.close();
							} else if(checkAns < 0)				
							{	
								// Birthday already passed this year: schedule for next year
								notYear = notYear+1;
								notDate.set(Calendar.YEAR, notYear);
								notDate.set(Calendar.DATE, Integer.parseInt(dateArray[0]));
								notDate.set(Calendar.MONTH,Integer.parseInt(dateArray[1])-1);
								notDate.set(Calendar.HOUR_OF_DAY, 9);
								notDate.set(Calendar.MINUTE, 1);
								notDate.set(Calendar.SECOND, 0);
								
								Intent birthdayIntent = new Intent(context,GenerateNotification.class);
								birthdayIntent.putExtra("TYPE", "BIRTHDAY");
								birthdayIntent.putExtra("ID", 3333);
								String message = notificationList.get(count).getMessage().replace("<name>", userDetail.getUpFirstName()+" "+userDetail.getUpLastName());
								birthdayIntent.putExtra("MESSAGE", message);
								
								// From its first trigger this alarm repeats every interval
								// milliseconds, as set up in setAlarm.
								setAlarm(birthdayIntent, notDate);
								if (dbfAdapter == null)
									dbfAdapter = new DBFinalAdapter(context);
								dbfAdapter.open();
								dbfAdapter.updateNotification(new String[]{"3"}, 0);
								dbfAdapter.close();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
			    }
		} 
		} else if (notificationList != null && notificationList.size() > 0) {
			for (int count = 0; count < notificationList.size(); count++) {
				try {
					if(notificationList.get(count).getType() == 1)
					{
						SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
						if(checkDate(notificationList.get(count).getStartDate(), notificationList.get(count).getEndDate()))
						{	
							Calendar notDate = Calendar.getInstance();	
							try {
								notDate.setTime(sdf1.parse(notificationList.get(count).getStartDate()));
							} catch (ParseException e) {
								e.printStackTrace();
							};
							
							notDate.set(Calendar.HOUR_OF_DAY, 9);
							notDate.set(Calendar.MINUTE, 3);
							notDate.set(Calendar.SECOND, 0);

							Intent generalIntent = new Intent(context,GenerateNotification.class);
							generalIntent.putExtra("TYPE", "GENERAL");

							Log.d("General", " 1111"+notificationList.get(count).getId());

							generalIntent.putExtra("ID", 1111 + notificationList.get(count).getId());
							generalIntent.putExtra("MESSAGE", notificationList.get(count).getMessage());
							setAlarm(generalIntent, notDate);
							if (dbfAdapter == null)
								dbfAdapter = new DBFinalAdapter(context);
							dbfAdapter.open();
							dbfAdapter.updateNotification(new String[]{"1"}, 0);
							dbfAdapter.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}


			}
		} 

		}catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		// Runs after scheduling, even when the block above caught a NumberFormatException.
		// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Context that is not an
		// Activity.
		if (from == 1) {
			try
			{
                Intent in=new Intent(context,GeoFenceActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Builds intents with the same target class and ID extras that process uses. PendingIntent
	 * matching ignores extras, so the component plus the request code picks the alarm to cancel.
	 * Type 1 alarms (1111 plus row id) are not cancelled here.
	 */
	public void removeNotification() {
		try {

			Intent monthBeforeIntent = new Intent(context,
					GenerateNotification.class);
			monthBeforeIntent.putExtra("TYPE", "EXPIRY");
			monthBeforeIntent.putExtra("ID", 1212);
			removeAlarm(monthBeforeIntent);

			Intent fourDaysBeforeIntent = new Intent(context,
					GenerateNotification.class);
			fourDaysBeforeIntent.putExtra("TYPE", "EXPIRY");
			fourDaysBeforeIntent.putExtra("ID", 1313);
			removeAlarm(fourDaysBeforeIntent);
			
			Intent it41 = new Intent(context,
					GenerateNotification.class);
			it41.putExtra("TYPE", "BIRTHDAY");
			it41.putExtra("ID", 3333);
			removeAlarm(it41);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses bd as dd-MM-yyyy, moves it to year cy at midnight and compares it with today at
	 * midnight. Today comes from the live clock, not from currentDateandTime. A birthday tomorrow
	 * returns a positive value, today 0, and yesterday a negative value.
	 */
	private int checkBirthDay(String bd, int cy) {
		Date sysTime = null;
		Date dbUserDOB = null;
		Calendar c = Calendar.getInstance();
		sysTime = c.getTime();
		DateFormat b1 = null;
		b1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

		try {
			dbUserDOB = b1.parse(bd);
			Calendar xd = new GregorianCalendar();
			xd.setTime(dbUserDOB);
			xd.set(Calendar.HOUR_OF_DAY, 0);
			xd.set(Calendar.MINUTE, 0);
			xd.set(Calendar.SECOND, 0);
			xd.set(Calendar.MILLISECOND, 0);
			xd.set(Calendar.YEAR, cy);

			dbUserDOB.setTime(xd.getTimeInMillis());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar xd2 = new GregorianCalendar();
		xd2.setTime(sysTime);
		xd2.set(Calendar.HOUR_OF_DAY, 0);
		xd2.set(Calendar.MINUTE, 0);
		xd2.set(Calendar.SECOND, 0);
		xd2.set(Calendar.MILLISECOND, 0);

		sysTime.setTime(xd2.getTimeInMillis());

		return dbUserDOB.compareTo(sysTime);
	}

	/**
	 * Compares by day only: the dd/MM/yyyy expiry and the reference time are both truncated to
	 * midnight. An expiry of today returns true; an expiry of yesterday returns false.
	 */
	private boolean checkExpiryDate (String expd) {
		Date sd = null;
		Date cd = null;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.ENGLISH);
		DateFormat b1 = null;
		b1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
		try {
			sd = b1.parse(expd);
			cd = df.parse(currentDateandTime);
			
			Calendar dateCalendar = new GregorianCalendar();
			dateCalendar.setTime(sd);
		    dateCalendar.set(Calendar.HOUR_OF_DAY, 0);
		    dateCalendar.set(Calendar.MINUTE, 0);
		    dateCalendar.set(Calendar.SECOND, 0);
		    dateCalendar.set(Calendar.MILLISECOND, 0);

		    sd.setTime(dateCalendar.getTimeInMillis());
		    
		    Calendar dateCalendar1 = new GregorianCalendar();
			dateCalendar1.setTime(cd);
			dateCalendar1.set(Calendar.HOUR_OF_DAY, 0);
			dateCalendar1.set(Calendar.MINUTE, 0);
			dateCalendar1.set(Calendar.SECOND, 0);
			dateCalendar1.set(Calendar.MILLISECOND, 0);

			cd.setTime(dateCalendar1.getTimeInMillis());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		if(cd.equals(sd) || cd.before(sd)) return true;
		else return false;
		
	}

	/**
	 * Parses both bounds as full timestamps and compares them with today at 09:00:00, without
	 * truncation and inclusive at both ends. A window starting today at 10:00 is rejected, while
	 * one starting at 09:00 is accepted. An unparsable value leaves its Date null and the result
	 * false.
	 */
	private boolean checkDate(String d1, String d2) {

		boolean status = false;
		Date sd = null;
		Date fd = null;
		Date cd = null;

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.ENGLISH);
		try {
			sd = df.parse(d1);
			fd = df.parse(d2);
			cd = df.parse(currentDateandTime);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (sd != null && cd != null && fd != null
				&& (cd.equals(sd) || cd.after(sd))
				&& (cd.equals(fd) || cd.before(fd)))
			status = true;

		return status;
	}

	
	/**
	 * The ID extra is the request code. FLAG_UPDATE_CURRENT reuses a matching PendingIntent but
	 * replaces its extras with the new message. Setting an alarm with an equal PendingIntent
	 * replaces the earlier alarm. A null Calendar schedules nothing.
	 */
	private void setAlarm(Intent in, Calendar cal) {
		if (cal != null) {
			am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, in.getExtras().getInt("ID"), in, PendingIntent.FLAG_UPDATE_CURRENT);				
			// Only birthday alarms repeat, at the interval field's period; EXPIRY and GENERAL
			// alarms trigger once. RTC uses wall-clock time and does not wake a sleeping device;
			// the alarm is delivered when it next wakes.
			if(in.getExtras().get("TYPE").equals("BIRTHDAY"))
			{
				am.setRepeating(AlarmManager.RTC, cal.getTimeInMillis(), interval.longValue(), pendingIntent);
			} else if(in.getExtras().get("TYPE").equals("EXPIRY"))
			{
				am.set(AlarmManager.RTC, cal.getTimeInMillis(), pendingIntent);
			} else 
			{
				am.set(AlarmManager.RTC, cal.getTimeInMillis(), pendingIntent);
			}
		}
	}
	
	/**
	 * The PendingIntent must match setAlarm's (same class and request code) for cancel to remove
	 * that alarm. If no alarm uses it, cancel has no effect.
	 */
	private void removeAlarm(Intent in) {
		if (am == null) {
			am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		}
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, in
				.getExtras().getInt("ID"), in, PendingIntent.FLAG_UPDATE_CURRENT);
		am.cancel(pendingIntent);
	}
}
