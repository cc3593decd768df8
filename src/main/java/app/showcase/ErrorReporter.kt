package app.showcase

import android.app.Activity

/**
 * Status-bar height for the showcase overlay, read from the platform's status_bar_height dimen.
 */
object ErrorReporter {
    @JvmStatic
    fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
