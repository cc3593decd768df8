/*
 * Shows a list of Notification items, one row each, with the notification's date and a nested
 * RecyclerView of its Content entries. Each row bind builds a NotificationAdapter2 over that
 * notification's contents and attaches it with a vertical LinearLayoutManager. Global layout
 * passes of a row's nested list call hideProgress on the ProgressHideCallback given at
 * construction.
 */
package com.lanvilor.clubapparel.home.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.home.model.request.Content;
import com.lanvilor.clubapparel.home.model.response.Notification;

import java.util.ArrayList;
import java.util.List;

import app.banner.NotificationAdapter2;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationRowHolder> {
    private Context context;
    private ArrayList<Notification> notifications;
    private ProgressHideCallback progressCallback;

    public NotificationAdapter(Context context, List<Notification> notificationList, ProgressHideCallback callback) {
        this.context = context;
        // The caller's list is kept by reference, not copied, and the cast only succeeds if the
        // passed List really is an ArrayList.
        this.notifications = (ArrayList<Notification>) notificationList;
        this.progressCallback = callback;
    }

    @Override
    public NotificationRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.notification_row_item, viewGroup, false);
        return new NotificationRowHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationRowHolder holder, int position) {
        // Runs on every bind, so any later layout pass of this row's nested list calls
        // hideProgress through the callback.
        holder.contentList.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);

        // A null or empty list leaves the row as inflated or recycled, with no date or contents
        // set.
        if (notifications != null && !notifications.isEmpty()) {
            holder.dateText.setText(notifications.get(position).getNotificationDate());
            // When a notification has no contents, the nested adapter is removed so a recycled row
            // does not keep showing the previous notification's items.
            if (!notifications.get(position).getContents().isEmpty()) {
                ArrayList<Content> contentList = (ArrayList<Content>) notifications.get(position).getContents();
                if (contentList != null && !contentList.isEmpty()) {
                    // A fresh nested adapter and layout manager are made on every bind rather than
                    // reused from the holder.
                    RecyclerView.Adapter adapter = new NotificationAdapter2(context, contentList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holder.contentList.setLayoutManager(linearLayoutManager);
                    holder.contentList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

            } else {
                holder.contentList.setAdapter(null);
            }

        }
    }

    private void onGlobalLayout() {
        progressCallback.hideProgress();
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this has no null check, so the list must be non-null when
        // RecyclerView asks for the count.
        return notifications.size();
    }


    /**
     * Looks up the date TextView and the nested RecyclerView once per inflated row so binds can
     * reuse them.
     */
    public class NotificationRowHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private RecyclerView contentList;

        public NotificationRowHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_vw_notification_date);
            contentList = (RecyclerView) itemView.findViewById(R.id.recyclerContent);
        }
    }
    /**
     * Supplied by the adapter's owner and called from every global layout pass of any row's nested
     * list.
     */
    public interface ProgressHideCallback {
        void hideProgress();
    }
}
