/*
 * Builds a plain-text share intent from the values given to the constructor and hands it to the
 * system chooser when show is called. The constructor only stores values, so nothing is sent until
 * show runs, and each call to show builds a fresh intent.
 */
package com.lanvilor.clubapparel.imageloader;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Share sheet of the older screens: the text (or the tweet text for type 1) and the link go to
 * the system share chooser.
 */
public class SharingView {

    private final Activity activity;
    private final String title;
    private final String description;
    private final String shareUrl;
    private final String tweet;
    private final int type;

    public SharingView(Activity activity, String title, String description, String[] imageUrls,
                       String shareUrl, String tweet, int type) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.shareUrl = shareUrl;
        this.tweet = tweet;
        this.type = type;
    }

    public void show() {
        // Type 1 uses the tweet only when it is non-empty. An empty tweet, or any other type,
        // falls back to the description.
        String text = type == 1 && !TextUtils.isEmpty(tweet) ? tweet : description;
        // A null text starts the body empty, so with a link the shared text is a newline followed
        // by the link.
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(shareUrl)) {
            body.append('\n').append(shareUrl);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        // The title is also the chooser heading. The subject extra is added only when the title is
        // non-empty.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
