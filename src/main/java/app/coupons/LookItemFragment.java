/*
 * Shows one product image inside a card as a single page of the looks pager. newInstance stores
 * the product as a serializable argument. onCreate reads its image URL back, and onCreateView
 * sizes the card and passes that URL to ImageLoader.
 */
package app.coupons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.BrandLooksModel;

import image.ImageLoader;
import logging.Logger2;
import app.util2.AppUtils;
import app.util2.DensityUtils;

public class LookItemFragment extends Fragment {
    private String imageUrl;
    public LookItemFragment() {
    }

    /**
     * Use this factory rather than the constructor. The product travels in the arguments bundle,
     * which the framework keeps when it recreates the fragment, and onCreate reads it back under
     * the same key.
     */
    public static LookItemFragment newInstance(BrandLooksModel.LifestyleProduct page) {
        LookItemFragment looksItem = new LookItemFragment();
        Bundle state = new Bundle();
        state.putSerializable("lifestyle_product_data", page);
        looksItem.setArguments(state);
        return looksItem;
    }

    /**
     * Width is the screen width minus 76 dp converted to pixels. Height comes from
     * DensityUtils.scaleByRatio(1.2f). Any exception is only logged, so the card keeps its
     * inflated size.
     */
    private void setCardSize(View card) {
        try {
            CardView cardView = card.findViewById(R.id.card_view_look);
            cardView.getLayoutParams().height = DensityUtils.scaleByRatio(1.2f);
            cardView.getLayoutParams().width = AppUtils.getScreenWidth() - DensityUtils.dpToPx(76.0f, getContext());
            cardView.requestLayout();
        } catch (Exception e) {
            Logger2.logError(LookItemFragment.class, e.getMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            BrandLooksModel.LifestyleProduct lifestyleProduct = (BrandLooksModel.LifestyleProduct) getArguments().getSerializable("lifestyle_product_data");
            imageUrl = lifestyleProduct.getProductImageUrl();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.looks_fragment, container, false);
        setCardSize(view);
        ImageView img_vw_coupons = view.findViewById(R.id.img_vw_coupons);
        ImageLoader.loadImage(getActivity(), imageUrl, img_vw_coupons);
        return view;
    }
}
