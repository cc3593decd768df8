/*
 * Returns AppInfo.current as text, or null when the AppInfo class cannot be loaded at run time.
 */
package app.version;

import androidx.annotation.Nullable;

import app.versioninfo.AppInfo;

public final class SafeVersionUtil {
	@Nullable
	public static String getSafeString() {
		try {
			return AppInfo.current.toString();
		} catch (NoClassDefFoundError e) {
			return null;
		}
	}
}
