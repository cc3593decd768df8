/*
 * Shows a message in a snackbar whose content is a custom row_snackbar view over a transparent
 * default background. Both methods build it the same way. The no_internet text stays until
 * dismissed, any other message stays five seconds, and an empty message dismisses instead of
 * showing. Swipe-to-dismiss is turned off after the first layout pass. The latest snackbar is kept
 * in a public static field, and showSnackbar also records its anchor there; showSnackbar also
 * rejects an anchor with no parent, while showSnackbarAt checks only for null.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.tt.reciproci.R;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.others.DisableSwipeBehavior;

public class SnackbarUtils {

    /**
     * Each call replaces these with the newest snackbar and anchor, so they always refer to the
     * last one created.
     */
    public static Snackbar snackbar;
    public static View anchorView;
    public static void showSnackbar(View anchorView, String msg) {


        if(anchorView==null)
            return;
        if(anchorView.getParent()==null)
            return;
        SnackbarUtils.anchorView = anchorView;

        // Compares with the no_internet resource string, ignoring case; msg must be non-null.
        if(msg.equalsIgnoreCase(ReciprociApp.getAppContext().getResources().getString(R.string.no_internet))){
            snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_INDEFINITE);

        }else{
            snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_SHORT);
            // Replaces the LENGTH_SHORT duration with 5000 ms.
            snackbar.setDuration(5000);

        }

        LayoutInflater inflater = (LayoutInflater) anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customSnackView = inflater.inflate(R.layout.row_snackbar, null);
        // Makes the default background transparent so only the custom view's styling shows.
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        TextView tv = customSnackView.findViewById(R.id.snackbar_text);
        tv.setText(msg);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout)snackbar.getView();
        // Index 0 places the custom view before the snackbar's own text and action views.
        snackbarLayout.addView(customSnackView, 0);

        if (!TextUtils.isEmpty(msg)) {
            snackbar.show();
        } else {
            snackbar.dismiss();
        }
        // Runs once after layout and then removes itself; the behavior can be replaced only when
        // the snackbar sits in a CoordinatorLayout.
        snackbarLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // disable swipe-to-dismiss once the snackbar is laid out

                        ViewGroup.LayoutParams layoutParams = snackbarLayout.getLayoutParams();
                        if(layoutParams instanceof CoordinatorLayout.LayoutParams)
                        {
                            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)layoutParams;
                            params.setBehavior(new DisableSwipeBehavior());
                            snackbarLayout.setLayoutParams(params);
                        }
                        snackbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });



    }
    /**
     * Same build as showSnackbar, but it skips the parent check and leaves the static anchorView
     * field unchanged.
     */
    public static void showSnackbarAt(String msg, View anchorView) {

        if(anchorView==null)
            return;

        if(msg.equalsIgnoreCase(ReciprociApp.getAppContext().getResources().getString(R.string.no_internet))){
            snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_INDEFINITE);
        }else{
            snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_SHORT);
            snackbar.setDuration(5000);
        }

        LayoutInflater inflater = (LayoutInflater) anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customSnackView = inflater.inflate(R.layout.row_snackbar, null);
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        TextView tv = customSnackView.findViewById(R.id.snackbar_text);
        tv.setText(msg);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout)snackbar.getView();
        snackbarLayout.addView(customSnackView, 0);

        if (!TextUtils.isEmpty(msg)) {
            snackbar.show();
        } else {
            snackbar.dismiss();
        }
        snackbarLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // disable swipe-to-dismiss once the snackbar is laid out

                        ViewGroup.LayoutParams layoutParams = snackbarLayout.getLayoutParams();
                        if(layoutParams instanceof CoordinatorLayout.LayoutParams)
                        {
                            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)layoutParams;
                            params.setBehavior(new DisableSwipeBehavior());
                            snackbarLayout.setLayoutParams(params);
                        }
                        snackbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }
}
