package app.coupon2;

import com.lanvilor.clubapparel.R;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.databinding.f_2;

import com.tt.reciproci.loyalty.data.datamodel.PastReward;

import app.res2.BindingIds;
import app.util.DateUtils;

/**
 * Presents one PastReward as bindable strings. Every field is filled by bind, both on construction
 * and on refresh.
 */
public class PastRewardViewModel extends androidx.databinding.a_2 {
    Context context;
    private f_2<String> ruleName = new f_2<>();
    private f_2<String> burnedOrUsed = new f_2<>();
    private f_2<String> txnId = new f_2<>();
    private f_2<String> address = new f_2<>();
    private f_2<String> month = new f_2<>();
    private f_2<String> day = new f_2<>();

    public PastRewardViewModel(Context context, PastReward model) {
        // This must be assigned before bind runs, because setTxnId reads its label from the
        // context resources.
        this.context = context;
        bind(model);
    }

    private void bind(PastReward reward) {
        setRuleName(reward.getRewardRuleName());
        setBurnedOrUsed(reward.getBurnedOrUsed());
        setTxnId(reward.getTxnId());
        setAddress(reward.getAddress());
        // The split expects a "dd-MMM" shaped result: "05-Mar" gives month "Mar" here and day "05"
        // below. A result without "-" makes index 1 throw ArrayIndexOutOfBoundsException.
        setMonth(DateUtils.formatDate("dd-MMM", "yyyy-MM-dd", reward.getCreatedTime()).trim().split("-")[1]);
        setDay(DateUtils.formatDate("dd-MMM", "yyyy-MM-dd", reward.getCreatedTime()).trim().split("-")[0]);
    }

    @Bindable
    public f_2<String> getAddress() {
        return address;
    }

    @Bindable
    public f_2<String> getDay() {
        return day;
    }


    @Bindable
    public f_2<String> getMonth() {
        return month;
    }

    @Bindable
    public f_2<String> getRuleName() {
        return ruleName;
    }

    @Bindable
    public f_2<String> getTxnId() {
        return txnId;
    }

    public void setAddress(String address) {
        this.address.m(address);
        k(BindingIds.address);
    }


    public void setBurnedOrUsed(String burnedOrUsed) {
        this.burnedOrUsed.m(burnedOrUsed);
        k(BindingIds.burnedOrUsed);
    }

    public void setDay(String day) {
        this.day.m(day);
        k(BindingIds.day);
    }

    /**
     * Re-runs bind, so every field, including burnedOrUsed, is overwritten from the new model.
     */
    public void refresh(PastReward progressModel){
        bind(progressModel);
    }

    public void setMonth(String month) {
        this.month.m(month);
        k(BindingIds.month);
    }

    public void setRuleName(String ruleName) {
        this.ruleName.m(ruleName);
        k(BindingIds.ruleName);
    }


    public void setTxnId(String txnId) {
        // The label and id are joined with one space. A null txnId yields the label followed by
        // "null".
        this.txnId.m(context.getResources().getString(R.string.transactionIdLabel) + " " + txnId);
        k(BindingIds.txnId);
    }


}
