/*
 * Formats seconds as minutes and zero-padded seconds; for example, 125.7 becomes 2:05.
 */
package app.time

import android.annotation.SuppressLint

object TimeFormatter {
    @JvmStatic
    @SuppressLint
    fun formatDuration(durationInSeconds: Float): String {
        val minutes = (durationInSeconds / 60).toInt()
        val seconds = (durationInSeconds % 60).toInt()
        return String.format("%d:%02d", minutes, seconds)
    }
}
