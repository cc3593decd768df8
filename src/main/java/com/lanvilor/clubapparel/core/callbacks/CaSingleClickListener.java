/*
 * Callback with a single hook, fired for one click event.
 */
package com.lanvilor.clubapparel.core.callbacks;

public interface CaSingleClickListener
{
    void onSingleClick();
}
