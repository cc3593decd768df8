/*
 * Data-binding adapter for a peekHeight attribute: it finds the view's BottomSheetBehavior and
 * passes the bound int to its setState.
 */
package app.util3;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetBindings extends androidx.databinding.BaseObservable {
    @BindingAdapter("peekHeight")
    public static void setPeekHeight(View view, int peekValue) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view has a
        // BottomSheetBehavior in CoordinatorLayout params.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        behavior.setState(peekValue);
    }
}
