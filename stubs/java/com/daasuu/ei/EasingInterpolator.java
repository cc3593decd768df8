// Stand-in for the daasuu EasingInterpolator library (not served): maps animation time through the chosen easing curve.
package com.daasuu.ei;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator, TimeInterpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    public Ease getEase() {
        return ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case ELASTIC_IN_OUT:
            default:
                return elasticInOut(input);
        }
    }

    /** Penner's elastic in-out curve over [0, 1]. */
    private static float elasticInOut(float t) {
        if (t == 0f || t == 1f) {
            return t;
        }
        double p = 0.3 * 1.5;
        double s = p / 4;
        double x = t * 2 - 1;
        if (x < 0) {
            return (float) (-0.5 * Math.pow(2, 10 * x) * Math.sin((x - s) * (2 * Math.PI) / p));
        }
        return (float) (Math.pow(2, -10 * x) * Math.sin((x - s) * (2 * Math.PI) / p) * 0.5 + 1);
    }
}
