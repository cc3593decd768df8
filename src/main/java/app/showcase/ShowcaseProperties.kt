/*
 * Holds the title, root, animations and typeface for a showcase. Two instances are equal only when
 * all five fields are equal, including the private root.
 */
package app.showcase

import android.graphics.Typeface
import android.text.Spanned
import android.view.ViewGroup
import android.view.animation.Animation

class ShowcaseProperties(
    var title: Spanned? = null,
    private val root: ViewGroup? = null,
    val enterAnimation: Animation? = FadeInAnimation(),
    val exitAnimation: Animation? = FadeOutAnimation(),
    val typeface: Typeface? = null
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else when (other) {
            is ShowcaseProperties -> title == other.title && root == other.root &&
                    enterAnimation == other.enterAnimation && exitAnimation == other.exitAnimation &&
                    typeface == other.typeface

            else -> false
        }
    }

    /**
     * Null fields add 0 through Kotlin's nullable hashCode; because title is mutable, changing it
     * after an instance is used as a hash set entry or map key changes its hash, and the entry can
     * no longer be found.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + enterAnimation.hashCode()
        result = 31 * result + exitAnimation.hashCode()
        result = 31 * result + typeface.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidProperties(spannedTitle=$title, mRoot=$root, enterAnimation=$enterAnimation, " +
                "exitAnimation=$exitAnimation, typeface=$typeface)"
    }
}
