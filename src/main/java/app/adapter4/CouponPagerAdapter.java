/*
 * Supplies a view pager with one CouponDetailFragment per coupon tab. Each fragment is built from
 * that tab and the shared showDetails flag, and the page count comes from the list only when
 * hasCoupons is true.
 */
package app.adapter4;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.coupon.view.CouponDetailFragment;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import java.util.ArrayList;

public class CouponPagerAdapter extends FragmentStatePagerAdapter {

    private boolean hasCoupons = false;
    ArrayList<CouponTab> coupons;
    private boolean showDetails = false;
    public CouponPagerAdapter(FragmentManager fm, Activity activity, ArrayList<CouponTab>coupons, boolean hasCoupons, boolean showDetails) {
        super(fm);
        this.coupons=coupons;
        this.hasCoupons = hasCoupons;
        this.showDetails = showDetails;
    }

    @Override
    public int getCount() {

        // With hasCoupons false the pager has zero pages whatever the list holds, so the list may
        // then be null. When it is true the list must be non-null.
        return hasCoupons ? coupons.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return CouponDetailFragment.newInstance(coupons.get(position),showDetails);
    }
}
