// Stand-in for FancyShowCaseView's internal IFocusedView (me.toptas.fancyshowcase, not served).
package me.toptas.fancyshowcase.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IFocusedView {
    default boolean needsScroll() {
        return false;
    }

    int getHeight();

    int getWidth();

    void addOnLayoutListener(Function0<Unit> onLayout);

    int[] getLocationInWindow(int[] viewPoint);
}
