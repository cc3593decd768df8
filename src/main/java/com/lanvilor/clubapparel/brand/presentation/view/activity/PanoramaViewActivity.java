/*
 * Shows a 360-degree image, taken from the IMG_360 intent URL, in a VrPanoramaView. onCreate
 * builds a non-cancellable spinner, warns when the device lacks a gyroscope or accelerometer, and
 * starts PanoramaImageLoader. That inner AsyncTask shows the spinner, downloads and decodes the
 * bitmap on a worker thread, then hands it to the view and hides the spinner. isVisibleToUser is
 * cleared in onDestroy, and after that the loader leaves the spinner alone.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilor.clubapparel.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.util2.AppHelper;

import logging.Logger2;

import java.net.URL;
import java.net.URLConnection;

import analytics.AnalyticsTracker;

public class PanoramaViewActivity extends AppCompatActivity {

    private KProgressHUD progressHud;
    private boolean isVisibleToUser;

    /**
     * Stays empty when the extra is absent. new URL then throws in the loader, which yields a null
     * bitmap.
     */
    private String imageUrl = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paranorma_view);
        AppHelper.applyAppLocale(this);
        AnalyticsTracker.INSTANCE.logScreenByCode(this,"Viewed_360_Degree_Image", (byte) 28);
        this.isVisibleToUser = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        if (getIntent().getStringExtra("IMG_360") != null)
            imageUrl = getIntent().getStringExtra("IMG_360");
        PackageManager manager = getPackageManager();
        boolean hasGyro = manager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        boolean hasAccelerometer = manager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
        // A missing sensor only triggers the warning, and loading still goes ahead.
        if (!hasGyro || !hasAccelerometer) {

            Toast.makeText(PanoramaViewActivity.this, "\nThis feature is not supported in your device, some of the features may not work properly!", Toast
                .LENGTH_LONG)
                .show();
        }
        VrPanoramaView panoramaView = findViewById(R.id.panorama_view_id);
        // execute passes no parameters because the loader reads imageUrl from the outer activity.
        PanoramaViewActivity.PanoramaImageLoader imageLoader = new PanoramaViewActivity.PanoramaImageLoader(panoramaView);
        imageLoader.execute();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.isVisibleToUser = false;
    }

    public class PanoramaImageLoader extends AsyncTask<String, String, Bitmap> {

        private VrPanoramaView panoramaView;
        private VrPanoramaView.Options options;

        /**
         * Turns off the fullscreen, info, stereo and transition controls and enables touch panning
         * before any image arrives.
         */
        public PanoramaImageLoader(VrPanoramaView panoramaView) {
            this.panoramaView = panoramaView;
            options = new VrPanoramaView.Options();
            panoramaView.setFullscreenButtonEnabled(false);
            panoramaView.setInfoButtonEnabled(false);
            panoramaView.setStereoModeButtonEnabled(false);
            panoramaView.setVerticalScrollBarEnabled(true);
            panoramaView.setHorizontalScrollBarEnabled(true);
            panoramaView.setTouchTrackingEnabled(true);
            panoramaView.setTransitionViewEnabled(false);

        }

        /**
         * Both spinner helpers check isVisibleToUser, so show and dismiss are skipped once
         * onDestroy has run.
         */
        private void hideProgress() {
            if (progressHud.isShowing() && isVisibleToUser)
                progressHud.dismiss();
        }

        private void showProgress() {
            if (!progressHud.isShowing() && isVisibleToUser) {
                progressHud.show();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;

            // Relaxes the StrictMode thread policy on the worker thread before the network call.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // download the resource
            try {
                URL url = new URL(imageUrl);
                // The connection is wrapped for Firebase Performance monitoring. Any failure is
                // logged under the BrandDetails name and to Crashlytics, and the bitmap stays
                // null.
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.log(BrandDetails.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread and receives null when the download or decode failed. The
            // view is made visible either way.
            this.panoramaView.loadImageFromBitmap(bitmap, options);
            this.panoramaView.setVisibility(View.VISIBLE);
            hideProgress();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // make visible progress dialog
            showProgress();
        }
    }

}
