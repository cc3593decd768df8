/*
 * Adapts a View to the showcase library's IFocusedView, reporting its size after scaling and its
 * position in the window.
 */
package app.showcase

import android.view.View
import me.toptas.fancyshowcase.internal.IFocusedView
import me.toptas.fancyshowcase.ext.onLayout

class ShowcaseFocusedView(private val view: View) : IFocusedView {
    override fun needsScroll(): Boolean {
        return super.needsScroll()
    }

    /**
     * Example: height 101 with scaleY 0.5 gives 50.5, truncated to 50.
     */
    override fun getHeight(): Int {
        return (view.scaleY * view.height).toInt()
    }

    override fun getWidth(): Int {
        return (view.scaleX * view.width).toInt()
    }

    override fun addOnLayoutListener(onLayout: () -> Unit) {
        view.onLayout { onLayout() }
    }

    /**
     * Fills the caller's array and returns that same array, not a new one.
     */
    override fun getLocationInWindow(viewPoint: IntArray): IntArray {
        view.getLocationInWindow(viewPoint)
        return viewPoint
    }
}
