/*
 * Swipe-dismiss behavior for a snackbar layout that refuses every swipe, so users cannot dismiss
 * the snackbar by swiping.
 */
package com.tt.reciproci.core.util.others;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.Snackbar;

public class DisableSwipeBehavior extends SwipeDismissBehavior<Snackbar.SnackbarLayout> {
    @Override
    public boolean canSwipeDismissView(@NonNull View child) {
        return false;
    }
}
