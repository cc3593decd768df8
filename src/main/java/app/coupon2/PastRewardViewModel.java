/*
 * Adapts one PastReward into bindable text for a past-reward row: rule name, burned/used state, a
 * labelled transaction id, address, and the created date split into day and month. bind runs at
 * construction and again from refresh. Each setter stores into its ObservableField and then calls
 * notifyPropertyChanged so bound views re-read it.
 */
package app.coupon2;

import com.lanvilor.clubapparel.R;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.tt.reciproci.loyalty.data.datamodel.PastReward;

import com.tt.reciproci.BR;
import app.util.DateUtils;

public class PastRewardViewModel extends androidx.databinding.BaseObservable {
    /**
     * Kept for resource lookup in setTxnId, so it must be non-null whenever bind or refresh runs.
     */
    Context context;
    private ObservableField<String> ruleName = new ObservableField<>();
    private ObservableField<String> burnedOrUsed = new ObservableField<>();
    private ObservableField<String> txnId = new ObservableField<>();
    private ObservableField<String> address = new ObservableField<>();
    private ObservableField<String> month = new ObservableField<>();
    private ObservableField<String> day = new ObservableField<>();

    public PastRewardViewModel(Context context, PastReward model) {
        this.context = context;
        bind(model);
    }

    private void bind(PastReward reward) {
        setRuleName(reward.getRewardRuleName());
        setBurnedOrUsed(reward.getBurnedOrUsed());
        setTxnId(reward.getTxnId());
        setAddress(reward.getAddress());
        // The date is formatted to "dd-MMM" and split on the hyphen. Index 1 is the month and
        // index 0 is the day, so "05-Mar" gives month "Mar" and day "05". If the formatted string
        // has no hyphen, index 1 throws.
        setMonth(DateUtils.formatDate("dd-MMM", "yyyy-MM-dd", reward.getCreatedTime()).trim().split("-")[1]);
        setDay(DateUtils.formatDate("dd-MMM", "yyyy-MM-dd", reward.getCreatedTime()).trim().split("-")[0]);
    }

    @Bindable
    public ObservableField<String> getAddress() {
        return address;
    }

    @Bindable
    public ObservableField<String> getDay() {
        return day;
    }


    @Bindable
    public ObservableField<String> getMonth() {
        return month;
    }

    @Bindable
    public ObservableField<String> getRuleName() {
        return ruleName;
    }

    @Bindable
    public ObservableField<String> getTxnId() {
        return txnId;
    }

    public void setAddress(String address) {
        this.address.set(address);
        notifyPropertyChanged(BR.address);
    }


    public void setBurnedOrUsed(String burnedOrUsed) {
        this.burnedOrUsed.set(burnedOrUsed);
        notifyPropertyChanged(BR.burnedOrUsed);
    }

    public void setDay(String day) {
        this.day.set(day);
        notifyPropertyChanged(BR.day);
    }

    /**
     * Rebinds every field from another PastReward, reusing the same observable fields and the
     * stored context.
     */
    public void refresh(PastReward progressModel){
        bind(progressModel);
    }

    public void setMonth(String month) {
        this.month.set(month);
        notifyPropertyChanged(BR.month);
    }

    public void setRuleName(String ruleName) {
        this.ruleName.set(ruleName);
        notifyPropertyChanged(BR.ruleName);
    }


    public void setTxnId(String txnId) {
        // Prefixes the localized label and a space, giving "<label> 123" for id 123. A null id
        // becomes the text "null" through string concatenation.
        this.txnId.set(context.getResources().getString(R.string.transactionIdLabel) + " " + txnId);
        notifyPropertyChanged(BR.txnId);
    }


}
