/*
 * Binds a list of NewsUpdate items to RecyclerView rows, filling each row's title, banner and
 * brand icon and sliding the row in with an animation. Tapping a row opens NewsDetailsActivity
 * with that item and then logs an analytics event. All rows share lastAnimatedPosition, which
 * decides whether a row slides up or down. The context is cast to Activity when binding and to
 * AppCompatActivity on click, so it must be an AppCompatActivity.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.news.model.NewsUpdate;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsTracker;
import image.ImageLoader;
import app.util.AppUtils2;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {
    /**
     * Item from the latest tap, kept so the analytics step can read it after navigation starts.
     */
    private NewsUpdate selectedNews;
    private Context context;

    /**
     * Adapter position of the most recently bound row; starting at -1 makes row 0 count as moving
     * forward.
     */
    private int lastAnimatedPosition = -1;
    private List<NewsUpdate> newsList;

    public NewsListAdapter(Context context, List<NewsUpdate> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_item_row, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull NewsViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running slide animation when the row leaves the screen, so a recycled view does
        // not carry it into its next bind.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        if (null != newsList && !newsList.isEmpty()) {
            String imgUrl = newsList.get(position).getImageUrl();
            // The cast fails unless the adapter was built with an Activity context.
            ImageLoader.loadImage((Activity) context, imgUrl, holder.bannerView);
            holder.titleView.setText(newsList.get(position).getNewsTitle());
            String iconUrl = newsList.get(position).getBrandIconUrl();
            ImageLoader.loadImage((Activity) context, iconUrl, holder.brandIconView);
            // The lambda captures the position given at bind time, so a tap opens the item that
            // sat there when the row was bound.
            holder.container.setOnClickListener(v -> onNewsClicked(position, v));
            int aniRes;
            // Example: after row 4 was bound, binding row 5 picks up_from_bottom; scrolling back
            // so that row 3 binds after row 9 picks down_from_top.
            if (holder.getAdapterPosition() > lastAnimatedPosition) aniRes = R.anim.up_from_bottom;
            else aniRes = R.anim.down_from_top;
            Animation animation = AnimationUtils.loadAnimation(context, aniRes);
            holder.itemView.startAnimation(animation);
            lastAnimatedPosition = holder.getAdapterPosition();
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView bannerView, brandIconView;
        private RelativeLayout container;

        private NewsViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txtVwNewsTitle);
            bannerView = view.findViewById(R.id.imgVwNewsBanner);
            brandIconView = view.findViewById(R.id.imgVwBrandIcon);
            container = view.findViewById(R.id.relLayNews);
        }
    }

    /**
     * Wraps the item in a Bundle under FILTER_DATA and puts that Bundle under the FILTER extra, so
     * the details screen must read both keys in that order.
     */
    private void openNewsDetails(Context context, NewsUpdate NewsUpdate) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER_DATA", NewsUpdate);
        intent.putExtra("FILTER", bundle);
        context.startActivity(intent);
    }

    //This Method is called on news item Click
    private void onNewsClicked(int position, View view) {
        // Stores the tapped item first, since the analytics lines below read it.
        selectedNews = newsList.get(position);
        if (null != selectedNews) {
            // The transition override comes after startActivity so that it applies to this
            // navigation.
            openNewsDetails(context, selectedNews);
            ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
        } else
            Toast.makeText(context, context.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        Map<String, String> contentMap = new HashMap<String, String>();
        // Null analytics values become empty strings. The keys pass through
        // AppUtils2.toTitleCase.
        contentMap.put(AppUtils2.toTitleCase("brand_name"), selectedNews.getBrandName() != null ? selectedNews.getBrandName() : "");
        // The id goes through String.valueOf, so a non-null id is logged in its string form.
        contentMap.put(AppUtils2.toTitleCase("Press_Release_ID"), String.valueOf(selectedNews.getNewsUpdateId() != null ? selectedNews.getNewsUpdateId() : ""));
        // The event is logged on every tap, whichever branch above ran.
        AnalyticsTracker.INSTANCE.logEvent(context, "View_Press_Releases", contentMap);
    }
}
