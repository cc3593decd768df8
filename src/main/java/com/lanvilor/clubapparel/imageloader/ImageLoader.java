package com.lanvilor.clubapparel.imageloader;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import android.graphics.drawable.Drawable;

/**
 * Image loader of the older screens: loads a remote image into a view, showing defaultImage
 * (when not 0) until it arrives. The image is cached under its name and time stamp, so a changed
 * time stamp loads it afresh.
 */
public class ImageLoader {

    private final Context activity;

    public ImageLoader(Context activity) {
        this.activity = activity;
    }

    public void DisplayImage(String url, int defaultImage, ImageView imageView, TextView titleView,
                             String imageName, String timeStamp) {
        if (activity == null || imageView == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(activity).load(url)
                .signature(new ObjectKey(imageName + "|" + timeStamp));
        if (defaultImage != 0) {
            request = request.placeholder(defaultImage);
        }
        request.into(imageView);
    }
}
