/*
 * Lists time slot strings in a RecyclerView and, when a row is tapped, writes that slot into the
 * shopping cart item store before telling the owner. A tap goes from the row listener through
 * onItemClick and onSlotClicked to loadSlot. loadSlot runs the database update on an io scheduler
 * and switches to the main thread to call the TimeSlotSelectedCallBack. setTimeSlots replaces the
 * whole list and redraws every row.
 */
package com.tt.reciproci.order.cart.presentation.view.adapter;

import com.tt.reciproci.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.cart2.TextViewModel;

import app.util.AppUtils;
import app.util.AppUtils2;

import app.databinding2.ConstraintTextBinding;

import app.database2.DatabaseHolder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import observers.ObserverCallback;
import schedulers.SchedulerProvider;
import rx.android.MainThreadSchedulers;
import disposables.DisposableBag;

public class ScheduleTimeAdapter extends RecyclerView.Adapter<ScheduleTimeAdapter.TimeSlotViewHolder> {

    public interface TimeSlotSelectedCallBack {
        void onTimeSlotSelected(String showStartTime);
    }

    ConstraintTextBinding binding;
    TimeSlotSelectedCallBack callBack;
    /**
     * Empty until setTimeSlots is called, so the list shows no rows before then.
     */
    List<String> timeSlots = Collections.emptyList();


    public ScheduleTimeAdapter(TimeSlotSelectedCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final TimeSlotViewHolder holder, final int position) {
        holder.bind(timeSlots.get(position));
        // The click handler captures the position at bind time and reads the slot from the current
        // list when tapped.
        holder.itemView.setOnClickListener((View v) -> onItemClick(holder, position, v));
    }

    private void onItemClick(TimeSlotViewHolder holder, int position, View v) {
        onSlotClicked(holder, v, position, timeSlots.get(position));
    }

    @NonNull
    @Override
    public TimeSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.schedule_time_item__layout, parent, false);
        return new TimeSlotViewHolder(binding);
    }

    void onSlotClicked(TimeSlotViewHolder holder, View itemView, int position, String slot) {
        loadSlot(slot);
    }

    public void setTimeSlots(List<String> timeSlots) {
        // The given list reference is kept, not copied, so later changes to it appear on the next
        // bind.
        this.timeSlots = timeSlots;
        notifyDataSetChanged();
    }

    public void loadSlot(final String slot) {
        Single slotSingle = Single.create(emitter ->
        {
            emitSlot(slot, emitter);
        });

        DisposableBag disposable = new DisposableBag();
        // The update runs off the main thread; the callback is delivered on the main thread so the
        // owner can touch views.
        disposable.add((Disposable) slotSingle.subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Integer>() {
                    @Override
                    public void onNext(Integer slotId) {
                        // The owner hears about a slot only after the update emitted a result; a
                        // failed update reaches onError and produces no callback.
                        notifySlotSelected(slot);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    private void notifySlotSelected(final String slot) {
        if (callBack != null) {
            callBack.onTimeSlotSelected(slot);
        }
    }

    /**
     * Emits whatever updateScheduleTime returns for the slot, language code and mobile number
     * code; any exception becomes an error on the Single.
     */
    private static void emitSlot(final String slot, SingleEmitter emitter) throws Exception {
        try {
            emitter.onSuccess(DatabaseHolder.getDatabase().getShoppingCartItemDao().updateScheduleTime(slot, AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        ConstraintTextBinding binding;

        public TimeSlotViewHolder(@NonNull ConstraintTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(String time) {
            // A recycled holder keeps its TextViewModel and only has its text changed; a new one
            // is made on first bind.
            if (binding.getToolbarState() == null) {
                binding.setToolbarState(new TextViewModel(time));
            } else {
                binding.getToolbarState().updateText(time);
            }
        }
    }
}
