// Stand-in for the daasuu EasingInterpolator library's Ease (library not served): the easing curve used.
package com.daasuu.ei;

public enum Ease {
    ELASTIC_IN_OUT
}
