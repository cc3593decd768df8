/*
 * Gives a fragment pager either look-item pages, one per lifestyle product, or coupon pages; which
 * list is used is fixed by the constructor.
 */
package app.brand.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.coupons.BrandCouponFragment;
import app.coupons.LookItemFragment;

import com.lanvilor.clubapparel.brand.model.response.BrandLooksModel;
import com.lanvilor.clubapparel.brand.model.response.CouponsResponseModel;

import java.util.ArrayList;
import java.util.List;

public class ProductPagerAdapter extends FragmentStatePagerAdapter {

    private List<BrandLooksModel.LifestyleProduct> products;
    ArrayList<CouponsResponseModel.Coupon> coupons;
    private boolean showCoupons = false;
    private boolean couponsFlag;

    // Constructor
    public ProductPagerAdapter(FragmentManager fm, List<BrandLooksModel.LifestyleProduct> products) {
        super(fm);
        this.products = products;
    }

    @Override
    public int getCount() {
        // Each constructor fills only one of the two lists, so showCoupons must match the list
        // that was set.
        if(showCoupons)
            return coupons.size();
        else
            return products.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Coupon pages receive the whole list along with their position and both flags, while look
        // pages receive a single product.
        if(showCoupons)
            return BrandCouponFragment.newInstance(position,showCoupons,coupons,couponsFlag);
        else
            return LookItemFragment.newInstance(products.get(position));
    }

    public ProductPagerAdapter(FragmentManager fm, List<CouponsResponseModel.Coupon> coupons,boolean showCoupons,boolean couponsFlag) {
        super(fm);
        // The coupon list must really be an ArrayList, or the cast throws ClassCastException.
        this.coupons= (ArrayList<CouponsResponseModel.Coupon>) coupons;
        this.showCoupons= showCoupons;
        this.couponsFlag=couponsFlag;
    }
}
