/*
 * Fades alpha from 0 to 1 over 400 ms, keeping the end state.
 */
package app.showcase

import android.view.animation.AlphaAnimation

class FadeInAnimation : AlphaAnimation(0f, 1f) {
    init {
        fillAfter = true
        duration = 400
    }
}
