/*
 * Shows a content page built from three intent extras: the title goes in the header, the image URL
 * is loaded into the main image view, and the HTML content is rendered in a WebView. For Arabic
 * the body tag is given a right-to-left direction and the back arrow is turned around on resume.
 * Both the back arrow and the system back button lead to HomeActivity.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import image.ImageLoader;

import com.lanvilor.clubapparel.R;

import app.util2.AppHelper;

import base.BaseActivity;

public class CovidActivity extends BaseActivity implements View.OnClickListener {
    private String content;
    private String title;
    private String imageUrl;
    TextView headerText;
    RelativeLayout backButton;
    String htmlContent = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then HomeActivity is started and this screen
        // finished, so back leads home rather than to whatever opened this page.
        startActivity(new Intent(CovidActivity.this, HomeActivity.class));
        finish();
    }

    /*** On click listener for back arrow.*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Gets called when activity is created. Initializes all components
     * and views.
     *
     * @param savedInstanceState Instance containing data thats preserved over
     *                           configuration changes.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_covid);

        if (getIntent() != null) {
            content = getIntent().getStringExtra("Content");
            title = getIntent().getStringExtra("Title");
            imageUrl = getIntent().getStringExtra("Image Url");
        }

        backButton = findViewById(R.id.imag_back);
        ImageView imageView = findViewById(R.id.img_vw_main);
        headerText = findViewById(R.id.txt_vw_header);
        WebView webView = findViewById(R.id.covid_webview);

        backButton.setOnClickListener(this::onClick);
        headerText.setText(title);

        ImageLoader.loadImage(
                this,
                imageUrl,
                imageView
        );

        // Right-to-left layout for Arabic content
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            // Only an exact "<body>" tag is rewritten, for example "<html><body>Hi</body>" becomes
            // "<html><body dir="rtl">Hi</body>"; a body tag that already carries attributes is
            // left unchanged.
            htmlContent = content.replace("<body>", "<body dir=\"rtl\">");
        } else {
            htmlContent = content;
        }

        // With a null base URL the page loads as about:blank, so relative links and image paths
        // inside the HTML have no site to resolve against.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            // Rotating the arrow 180 degrees makes it point right for the right-to-left layout.
            // The rotation is only ever set here and never reset.
            backButton.setRotation(180);
        }
    }
}
