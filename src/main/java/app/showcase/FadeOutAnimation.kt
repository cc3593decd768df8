/*
 * Fades alpha from 1 to 0 over 400 ms, keeping the end state.
 */
package app.showcase

import android.view.animation.AlphaAnimation

class FadeOutAnimation : AlphaAnimation(1f, 0f) {
    init {
        fillAfter = true
        duration = 400
    }
}
