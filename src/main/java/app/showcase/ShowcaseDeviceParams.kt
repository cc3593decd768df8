/*
 * Supplies the showcase library's DeviceParams from an activity. Screen size comes from display
 * metrics read once at construction, the fullscreen state from the window flags, and the overlay
 * color from a color resource resolved for the activity. Because the metrics are cached, a later
 * rotation or resize is not reflected in the width or height reported here.
 */
package app.showcase

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import me.toptas.fancyshowcase.internal.DeviceParams
import app.resources.ids.ResIdSingle

class ShowcaseDeviceParams(private val activity: Activity, view: View) : DeviceParams {
    private val displayMetrics: DisplayMetrics = DisplayMetrics()

    init {
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    }

    override fun getStatusBarHeight(): Int {
        return ErrorReporter.statusBarHeight(activity)
    }

    override fun isLollipopOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    override fun isFullscreen(): Boolean {
        val window = activity.window
        val statusWindowFlagsValue = WindowManager.LayoutParams.FLAG_FULLSCREEN
        // Nonzero only when the FLAG_FULLSCREEN bit is set; the infix "and" binds tighter than
        // "!=".
        return window.attributes.flags and statusWindowFlagsValue != 0
    }

    override fun getScreenHeight(): Int {
        return displayMetrics.heightPixels
    }

    override fun getOverlayColor(): Int {
        return ContextCompat.getColor(activity, ResIdSingle.resourceId)
    }

    override fun getScreenWidth(): Int {
        return displayMetrics.widthPixels
    }
}
