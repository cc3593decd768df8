/*
 * Feeds a ViewPager with one page per product image. Each page is inflated from a layout, its
 * image path is loaded with Glide over a default placeholder, and the page is added to the pager's
 * container. Pages are matched to their keys by identity because instantiateItem returns the page
 * view itself.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.ProductImage;

import java.util.List;


public class ProductImagePagerAdapter extends PagerAdapter {
    Context context;
    List<ProductImage> imagePaths;
    LayoutInflater inflater;

    public ProductImagePagerAdapter(Context context, List<ProductImage> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key passed back is the view instantiateItem returned, cast to LinearLayout before it
        // is removed.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.product_image_page, container, false);
        // The placeholder drawable is taken from the application context, not from the adapter's
        // context.
        ImageView imageView = view.findViewById(R.id.productImage);
        // Load image using Glide
        Glide.with(context)
                .load(imagePaths.get(position).getImgPath())
                .centerCrop()
                .fitCenter()
                .placeholder(ReciprociApp.getAppContext().getDrawable(R.drawable.default_product_image))
                .into(imageView);




        // The page has to be added to the container here, as the pager only keeps the returned
        // object as the page key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
