// Stand-in for FancyShowCaseView's View extension (me.toptas.fancyshowcase, not served): runs cb once after the next layout.
package me.toptas.fancyshowcase.ext

import android.view.View
import android.view.ViewTreeObserver

fun View.onLayout(cb: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            cb()
        }
    })
}
