/*
 * Builds a fresh ImageView for each page and loads its URL with Glide, which shows the placeholder
 * while loading and on failure. Each view serves as both the page and its key object. For that
 * reason isViewFromObject compares identity, and destroyItem removes that same view from the
 * container.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lanvilor.clubapparel.R;

/**
 * Tier-benefit pager: one full-page image per URL, in the silver, gold, black order the cache and
 * the server keep.
 */
public class TierPagerAdapter extends PagerAdapter {
    private final Context context;
    private final String[] imageUrls;

    public TierPagerAdapter(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages rather than an exception.
        return imageUrls == null ? 0 : imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(imageUrls[position])
                .placeholder(R.drawable.error_image_place_holder)
                .error(R.drawable.error_image_place_holder)
                .into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast relies on the object being the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
