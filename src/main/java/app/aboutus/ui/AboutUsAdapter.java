/*
 * Shows a list of AboutUs entries as banner images in a RecyclerView and opens a detail screen
 * when one is tapped. onBindViewHolder loads each item's image URL, sizes the row by a screen
 * ratio and attaches a click listener. onItemClick sends the chosen item to AboutUsDetailActivity,
 * logs an analytics event and sets the transition animation. The context must be an
 * AppCompatActivity, because binding casts it to Activity and clicks cast it to AppCompatActivity.
 */
package app.aboutus.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.model.response.AboutUs;
import com.lanvilor.clubapparel.about_us.presentation.view.activity.AboutUsDetailActivity;

import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;
import app.util2.DensityUtils;
import image.ImageLoader;
import logging.Logger2;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.AboutUsViewHolder> {

    private Context context;
    private List<AboutUs> items;
    private AboutUs selectedItem;

    public AboutUsAdapter(Context context, List<AboutUs> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final AboutUsAdapter.AboutUsViewHolder holder, final int position) {
        if (items != null && !items.isEmpty()) {
            // A NullPointerException while reading the URL or loading the image is only logged,
            // and binding goes on, so the row is still sized and clickable.
            try {
                if (items.get(position).getImageUrl() != null) {
                    String imageURL = items.get(position).getImageUrl();
                    ImageLoader.load((Activity) context, imageURL, holder.bannerImage);
                }
            } catch (NullPointerException e) {
                Logger2.log(AboutUsAdapter.class, e.getMessage());
            }

            setImageRatioHeight(holder.newsLayout);

            // The listener keeps the position from bind time, and onItemClick reads items at that
            // index when the row is tapped.
            holder.newsLayout.setOnClickListener(view -> onItemClick(position, view));
        }
    }

    @Override
    public AboutUsAdapter.AboutUsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.about_us_item, parent, false);
        return new AboutUsViewHolder(layoutView);
    }

    private void onItemClick(final int position, View v) {
        selectedItem = items.get(position);
        // A null entry in the list shows the no-data toast instead of opening the detail screen.
        if (selectedItem != null) {

            // startActivity runs before the overridePendingTransition call below, so the push-up
            // animations apply to the transition just started.
            openAboutUsDetail(context, selectedItem);

            logViewAboutUs();

            ((AppCompatActivity) context).overridePendingTransition(R.anim.push_up_in_fast, R.anim.push_up_out_fast);
        } else {
            Toast.makeText(context, context.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    private void logViewAboutUs() {
        HashMap<String, String> params = new HashMap<>();
        // The event is sent with an empty parameter map.
        AnalyticsTracker.INSTANCE.logEvent(context, "View_About_Us", params);
    }

    private void openAboutUsDetail(Context context, AboutUs data) {
        Intent intent = new Intent(context, AboutUsDetailActivity.class);
        final Bundle extras = new Bundle();
        // The item is stored as a Serializable under FILTER_DATA inside a nested Bundle, and that
        // Bundle is stored under FILTER, so the receiver must unwrap both keys.
        extras.putSerializable("FILTER_DATA", data);
        intent.putExtra("FILTER", extras);
        context.startActivity(intent);
    }

    private void setImageRatioHeight(RelativeLayout itemPlotPanel) {

        try {
            // The height from scaleByRatio(0.41f) is written into the layout params, and
            // requestLayout makes it take effect; any failure, such as null layout params, is only
            // logged.
            int heightMeasureSpec = DensityUtils.scaleByRatio(0.41f);

            itemPlotPanel.getLayoutParams().height = heightMeasureSpec;
            itemPlotPanel.requestLayout();
        } catch (Exception exc) {
            Logger2.log(AboutUsAdapter.class, exc.getMessage());
        }
    }

    public static class AboutUsViewHolder extends RecyclerView.ViewHolder {
        private ImageView bannerImage;
        private RelativeLayout newsLayout;

        private AboutUsViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.imgBanner);
            newsLayout = view.findViewById(R.id.relLayNews);
        }
    }

}
