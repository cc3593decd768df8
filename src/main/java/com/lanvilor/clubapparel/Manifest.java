/*
 * Holds the app's Maps receive permission name as a constant.
 */
package com.lanvilor.clubapparel;

public final class Manifest {
	public static final class permission {
		public static final String MAPS_RECEIVE = "com.lanvilor.clubapparel.permission.MAPS_RECEIVE";
	}
}
