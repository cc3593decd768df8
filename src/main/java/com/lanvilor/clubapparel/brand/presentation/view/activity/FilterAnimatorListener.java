/*
 * Carries the activity, a flag and the brand response from onCountryClicked. When a click replaced
 * one country pick with another, the chips are rebuilt after the 400 ms flip.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.animation.Animator;

import com.lanvilor.clubapparel.brand.model.response.BrandCategories;

/**
 * Refreshes the country list of the filter once the selection animation ends.
 */
class FilterAnimatorListener implements Animator.AnimatorListener {
    final BrandFilter brandFilter;
    final boolean selected;
    final BrandCategories categories;

    FilterAnimatorListener(BrandFilter brandFilter, boolean selectionReplaced, BrandCategories categories) {

        this.brandFilter = brandFilter;
        this.selected = selectionReplaced;
        this.categories = categories;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The other three callbacks do nothing, and toggles or first picks skip the rebuild.
        if (selected)
            brandFilter.populateCountries(categories);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
