/*
 * Shows stores in a RecyclerView, one row each with brand name, address and brand icon, and opens
 * a details screen when a row is tapped. Binding fills each BrandViewHolder from the store at that
 * position, and the row's click listener calls openStore. openStore first records an analytics
 * event whose name and parameters depend on isBrands. It then starts StoreBrandDetailsActivity
 * with the store's fields as Intent extras. The constructor's context serves inflation, fonts,
 * image loading, analytics and starting the activity.
 */
package app.store.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.store.model.response.MallStoresModel;
import com.lanvilor.clubapparel.store.presentation.view.activity.StoreBrandDetailsActivity;

import fonts.FontUtils;
import analytics.AnalyticsTracker;
import analytics.ProductEventLogger;
import app.util2.AppHelper;
import image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreBrandAdapter extends RecyclerView.Adapter<StoreBrandAdapter.BrandViewHolder> {
	/**
	 * Chooses which analytics event is sent on tap and sets the ISBRANDS extra.
	 */
	private final boolean isBrands;

	private List<MallStoresModel.Store> stores;

	private Context context;

	/**
	 * The list is kept by reference, and getItemCount reads its size, so it must not be null.
	 */
	public StoreBrandAdapter(Context context, List<MallStoresModel.Store> brandList, boolean isBrands) {
		this.stores = brandList;
		this.context = context;
		this.isBrands = isBrands;
	}

	@Override
	public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View view = LayoutInflater.from(context).inflate(R.layout.store_brands_row_item_layout, parent, false);
		return new BrandViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return getStoreCount();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onBindViewHolder(BrandViewHolder brandViewHolder, int position) {
		AppHelper.setImageResourceLocalized(context, brandViewHolder.nextArrow, R.drawable.listarrow_ico);

		brandViewHolder.brandName.setText(stores.get(position).getBrandName());
		brandViewHolder.storeAddress.setText(stores.get(position).getStoreAddress());
		brandViewHolder.brandName.setVisibility(View.VISIBLE);
		brandViewHolder.brandImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// setClipToOutline exists only from API 21, which this check guards.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			brandViewHolder.brandImage.setClipToOutline(true);
		}
		// The context is cast to Activity, so an adapter built with a non-Activity context throws
		// ClassCastException here.
		ImageLoader.load((Activity) context, stores.get(position).getBrandIconUrl(), brandViewHolder.brandImage);
		brandViewHolder.brandImage.setVisibility(View.VISIBLE);

		// The listener keeps the position given to this bind call and passes that index to
		// openStore.
		brandViewHolder.container.setOnClickListener(view -> openStore(position, view));
	}

	private int getStoreCount() {
		return stores.size();
	}

	private void openStore(int position, View view) {
		// In brands mode the ids go as positional arguments, each followed by an empty string;
		// otherwise they go as a named map.
		if (stores != null && stores.get(position) != null) {
			if (isBrands) {
				String value = "";
				ProductEventLogger.logEvent(context, "Brands_Malls_Store_Visited", String.valueOf(stores.get(position).getBrandId()), value, String.valueOf(stores.get(position).getStoreId()), value, String.valueOf(stores.get(position).getMallId()), value, String.valueOf(stores.get(position).getCityId()), value);
			} else {
				Map<String, String> params = new HashMap<>();
				params.put("Brand_Selected_ID", String.valueOf(stores.get(position).getBrandId()));
				params.put("Mall_Selected_ID", String.valueOf(stores.get(position).getMallId()));
				params.put("City_Selected_ID", String.valueOf(stores.get(position).getCityId()));
				params.put("Store_ID", String.valueOf(stores.get(position).getStoreId()));
				AnalyticsTracker.INSTANCE.logEvent(context, "Stores_City_Mall_Brand_Selected", params);
			}
		}
		// When stores is null the analytics step is skipped, and only STOREIMAGES (empty) and
		// ISBRANDS are put.
		Intent intent = new Intent(context, StoreBrandDetailsActivity.class);
		String imageUrl = "";
		// Only the first store image is passed, for example the first of two URLs, and an empty
		// list leaves STOREIMAGES as an empty string.
		if (stores != null && !stores.get(position).getStoreImages().isEmpty()) {
			imageUrl = stores.get(position).getStoreImages().get(0);
		}
		// NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP closes activities
		// above an existing details screen in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (stores != null) {
			intent.putExtra("City_Selected_ID", stores.get(position).getCityId());
			intent.putExtra("Mall_Selected_ID", stores.get(position).getMallId());
			intent.putExtra("Brand_ID", stores.get(position).getBrandId());
			if (!TextUtils.isEmpty(stores.get(position).getBrandCode())) {
				intent.putExtra("BRAND_CODE", stores.get(position).getBrandCode());
			}
			// STORE_IMAGE_URL carries the lifestyle products image path, not the first store image
			// chosen above.
			intent.putExtra("STORE_IMAGE_URL", stores.get(position).getLifeStyleProductsImagePath());
			intent.putExtra("STORE_NAME", stores.get(position).getBrandName());
			intent.putExtra("CITY_NAME", stores.get(position).getCityName());
			intent.putExtra("COUNTRY_NAME", stores.get(position).getCountryName());
			intent.putExtra("MANAGER_NAME", stores.get(position).getMallName());
			intent.putExtra("MANAGER_CONTACT", stores.get(position).getContactNumber());
			intent.putExtra("STORE_IMAGE", stores.get(position).getStoreImageUrl());
			intent.putExtra("STORE_VIDEO", stores.get(position).getVideoUrl());
			intent.putExtra("STORE_LOCATION", stores.get(position).getLocataion());
			intent.putExtra("LOOKS_TRUE", stores.get(position).getLifeStyleProducts());
			intent.putExtra("STOREWALL_TRUE", stores.get(position).getStoreWall());
			intent.putExtra("STORE_ID", stores.get(position).getStoreId());
			intent.putExtra("BRAND_ID", stores.get(position).getMrBrandId());
			intent.putExtra("ADDRESS", stores.get(position).getStoreAddress());
			intent.putExtra("BRAND_CODE", stores.get(position).getBrandCode());
		}
		intent.putExtra("STOREIMAGES", imageUrl);
		intent.putExtra("ISBRANDS", isBrands);
		context.startActivity(intent);

	}

	/**
	 * Declared as an inner class so its constructor can use the adapter's context for the brand
	 * name typeface. Views are looked up once per row and reused when RecyclerView rebinds it.
	 */
	public class BrandViewHolder extends RecyclerView.ViewHolder {
		private TextView brandName;
		private TextView storeAddress;
		private ImageView brandImage;
		private ImageView nextArrow;
		private RelativeLayout container;

		public BrandViewHolder(View view) {
			super(view);
			brandName = view.findViewById(R.id.txt_vw_brand_name);
			brandName.setTypeface(FontUtils.getTypeface(context));
			brandImage = view.findViewById(R.id.img_vw_brand);
			container = view.findViewById(R.id.rel_lay_main);
			nextArrow = view.findViewById(R.id.iv_next);
			storeAddress = view.findViewById(R.id.txt_vw_store_address);
		}
	}
}
