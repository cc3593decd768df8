package com.rp.giftcard.core.others.util;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.Snackbar;

/**
 * Custom {@link SwipeDismissBehavior} that always returns {@code false} for the
 * {@link com.google.android.material.behavior.SwipeDismissBehavior#canSwipeDismissView(android.view.View)}
 * method to disable the swipe action.
 */
public class DisableSwipeBehavior extends SwipeDismissBehavior<Snackbar.SnackbarLayout> {

    /**
     * A drag never dismisses the snackbar; it still goes on timeout or an explicit dismiss.
     */
    @Override
    public boolean canSwipeDismissView(@NonNull View child) {
        return false;
    }
}
