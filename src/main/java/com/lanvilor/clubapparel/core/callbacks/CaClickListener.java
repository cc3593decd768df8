/*
 * Callback with separate hooks for a positive and a negative click.
 */
package com.lanvilor.clubapparel.core.callbacks;

public interface CaClickListener
{
    void onPositiveClick();
    void onNegativeClick();
}
