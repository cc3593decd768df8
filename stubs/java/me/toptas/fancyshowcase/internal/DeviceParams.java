// Stand-in for FancyShowCaseView's internal DeviceParams (me.toptas.fancyshowcase, not served).
package me.toptas.fancyshowcase.internal;

public interface DeviceParams {
    int getStatusBarHeight();

    boolean isLollipopOrLater();

    boolean isFullscreen();

    int getScreenHeight();

    int getOverlayColor();

    int getScreenWidth();
}
