/*
 * Shows categories as rows holding an image and a name, one row per CategoryProperties in the list
 * given. Each bind builds the image URL as WSConstants.imageUrl followed by the item's image path.
 * It hands that URL to the ImageLoader together with the target view, the bare path and the item's
 * timestamp. Rows are recycled through a ViewHolder kept in the view tag, and the regular font is
 * applied once when a row is created.
 */
package com.lanvilor.clubapparel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.properties.CategoryProperties;
import com.lanvilor.clubapparel.properties.WSConstants;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<CategoryProperties> listCategory;
	private ImageLoader imageLoder;
	private Typeface tfRegular;

	public CategoryAdapter(Activity activity, List<CategoryProperties> list) {
		// The list is cast, so callers must pass an ArrayList or construction throws
		// ClassCastException; the reference is kept, so later changes to that list show up on the
		// next refresh.
		this.listCategory = (ArrayList<CategoryProperties>) list;
		this.activity = activity;
		imageLoder = new ImageLoader(activity);
		tfRegular=Typeface.createFromAsset(activity.getAssets(), WSConstants.fontRegular);
	}

	public int getCount() {
		return listCategory.size();
	}

	public CategoryProperties getItem(int position) {
		return listCategory.get(position);
	}

	public long getItemId(int position) {
		// All items report id 0, so this adapter gives no way to tell rows apart by id.
		return 0;
	}

	public static class ViewHolder {

		public ImageView ivImage;
		public TextView tvCategName;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder view;

		// The inflater is fetched on every call but is used only when a new row has to be built.
		LayoutInflater inflator = activity.getLayoutInflater();
		if (convertView == null) {
			view = new ViewHolder();
			vi = inflator.inflate(R.layout.categoryadapter, null);
			view.ivImage = vi.findViewById(R.id.imageView1);
			view.tvCategName=vi.findViewById(R.id.tvCategName);
			view.tvCategName.setTypeface(tfRegular);
			vi.setTag(view);
		} else {
			view = (ViewHolder) vi.getTag();
		}

		try {

			// Passes 0 as the second argument, where NewsPromoAdapter passes a placeholder
			// drawable, and null for the text view; any failure here or in setting the name is
			// printed, and the row keeps what it last showed.
			imageLoder.DisplayImage(WSConstants.imageUrl+ listCategory.get(position).getImageUrl(),0,
					view.ivImage,null,listCategory.get(position).getImageUrl(),listCategory.get(position).getTimestamp());
			view.tvCategName.setText(listCategory.get(position).getCategoryName());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return vi;
	}
}
