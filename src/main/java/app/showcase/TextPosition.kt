/*
 * Mutable holder of bottom margin, top margin and height for showcase text, compared and hashed by
 * all three values.
 */
package app.showcase

class TextPosition(var bottomMargin: Int = 0, var topMargin: Int = 0, var height: Int = 0) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else when (other) {
            is TextPosition -> bottomMargin == other.bottomMargin &&
                    topMargin == other.topMargin && height == other.height

            else -> false
        }
    }

    /**
     * Example: (1, 2, 3) starts at 1, then 31*1+2 = 33, then 31*33+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = bottomMargin
        result = 31 * result + topMargin
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "AutoTextPosition(bottomMargin=$bottomMargin, topMargin=$topMargin, height=$height)"
    }
}
