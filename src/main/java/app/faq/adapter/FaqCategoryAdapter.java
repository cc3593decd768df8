/*
 * Shows one row per FAQ category, with its icon and name, and opens the question list for a
 * category when its row is tapped. onBindViewHolder fills each row from the faqs list and attaches
 * a click listener. The listener runs onCategoryClick, which reads that category's questions and
 * either shows a short "no data" toast or starts FAQListActivity. After starting it,
 * onCategoryClick logs an analytics event and applies a custom screen transition. The context must
 * be an AppCompatActivity, because both binding and clicking cast it to an activity.
 */
package app.faq.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.faq.model.Faq;
import com.lanvilor.clubapparel.faq.model.Question;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.SharedPrefs;
import image.ImageLoader;
import app.util2.AppHelper;
import analytics.AnalyticsTracker;

public class FaqCategoryAdapter extends RecyclerView.Adapter<FaqCategoryAdapter.CategoryViewHolder> {
    private Context context;
    private List<Faq> faqs;

    /**
     * Holds the questions of the most recently tapped category; it is reassigned on every click
     * and read only within that click.
     */
    private ArrayList<Question> questions;

    public FaqCategoryAdapter(List<Faq> faqs, Context context) {
        this.faqs = faqs;
        this.context = context;
    }

    /**
     * Caches the row's title, icon, arrow and clickable layout so binding does not repeat
     * findViewById for every row.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RelativeLayout rowLayout;
        private ImageView iconView;
        private ImageView arrowView;

        private CategoryViewHolder(View row) {
            super(row);
            titleView = row.findViewById(R.id.txtVwTitle);
            iconView = row.findViewById(R.id.imgVwIcon);
            rowLayout = row.findViewById(R.id.relLayFaq);
            arrowView = row.findViewById(R.id.iv_arrow);
        }
    }

    /**
     * Sends the questions and heading inside a nested Bundle under the "FILTER" extra, with keys
     * "FILTER_DATA" and "HEADING"; passing the list through putSerializable works because it is an
     * ArrayList.
     */
    private void openFaqList(Context context, ArrayList<Question> questions, String heading) {
        Intent intent = new Intent(context, FAQListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER_DATA", questions);
        bundle.putString("HEADING", heading);
        intent.putExtra("FILTER", bundle);
        context.startActivity(intent);
    }

    /**
     * Builds an event map whose keys are string resources, so the analytics key names come from
     * resources rather than code, then logs it under the FAQ category event name.
     */
    private void trackCategoryClick(String UserId, String CategoryId, String TypeId) {
        Map<String, String> analyticsStructure = new HashMap<>();
        analyticsStructure.put(context.getString(R.string.analytics_customer_id), UserId);
        analyticsStructure.put(context.getString(R.string.analytics_faq_category_id), CategoryId);
        analyticsStructure.put(context.getString(R.string.analytics_type_id), TypeId);

        AnalyticsTracker.INSTANCE.logEvent(context, context.getResources().getString(R.string.analytics_faq_category), analyticsStructure);
    }

    /**
     * An empty question list gives a toast and nothing else, so no screen opens and nothing is
     * tracked for that category.
     */
    private void onCategoryClick(int position, CategoryViewHolder holder, View v) {
        // The cast requires getQuestions to return an ArrayList; any other List implementation
        // would throw ClassCastException here.
        questions = (ArrayList<Question>) faqs.get(position).getQuestions();
        if (questions.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        } else {
            openFaqList(context, questions, faqs.get(position).getCategory());
            // Both the category id and type id end up holding the category name, because the title
            // view was set from getCategory during binding. overridePendingTransition is called
            // right after startActivity so that it applies to the screen just started.
            trackCategoryClick(SharedPrefs.getAuthString(context, "customer_id"), faqs.get(position).getCategory(), holder.titleView.getText().toString());
            ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
        }
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // Sets the arrow on every bind, including recycled rows; the helper picks a drawable
        // suited to the current locale.
        AppHelper.setImageResourceLocalized(context,holder.arrowView, R.drawable.list_arrow);

        // The null check comes after getItemCount has already called faqs.size(), so a null list
        // fails earlier than this guard.
        if (faqs != null && !faqs.isEmpty()) {
            final String image = faqs.get(position).getImageUrl();
            holder.titleView.setText(faqs.get(position).getCategory());
            ImageLoader.loadImage(((Activity) context), image, holder.iconView);
            // The lambda captures the position from bind time, which is correct until the list
            // changes without the rows being rebound.
            holder.rowLayout.setOnClickListener(v -> onCategoryClick(position, holder, v));
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View returnView;
        final LayoutInflater inflater = LayoutInflater.from(context);
        returnView = inflater.inflate(R.layout.faq_row_item, parent, false);
        return new CategoryViewHolder(returnView);
    }
}
