/*
 * Shows one banner image per NewsPromoProperties item, in a row layout chosen by the caller. Each
 * bind builds the URL from WSConstants.imageUrl plus the item's common image path. It passes that
 * URL to the ImageLoader along with a placeholder banner drawable, the bare path and the item's
 * timestamp. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.lanvilor.clubapparel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.properties.NewsPromoProperties;
import com.lanvilor.clubapparel.properties.WSConstants;

import java.util.ArrayList;

public class NewsPromoAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private ArrayList<NewsPromoProperties> promotionData = null;
	int layoutResourceId;
	private ImageLoader imageLoader;

	public NewsPromoAdapter(Context context, int layout, ArrayList<NewsPromoProperties> pd) {
		mContext = context;
		promotionData = pd;
		layoutResourceId = layout;
		inflater = LayoutInflater.from(mContext);
		imageLoader = new ImageLoader(mContext);
	}

	public int getCount() {
		return promotionData.size();
	}

	public NewsPromoProperties getItem(int position) {
		return promotionData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with no parent, so the layout's root params are not applied; the layout
			// must contain R.id.ivPromoImage, or the holder's image field is null.
			convertView = inflater.inflate(layoutResourceId, null);
			holder.ivImage = convertView.findViewById(R.id.ivPromoImage);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			// If this throws, the exception is printed and swallowed, and a recycled row keeps its
			// previous banner.
			imageLoader.DisplayImage(WSConstants.imageUrl+promotionData.get(position).getCommonImage(),R.drawable.newspromobanner_en,holder.ivImage,null,promotionData.get(position).getCommonImage(),promotionData.get(position).getTimeStamp());
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return convertView;
	}

	public class ViewHolder {
		ImageView ivImage;
	}

}
