/*
 * Backs a list view with rows built from a list of string maps, showing each map's "MALL_NAME"
 * value in a single title view set in the light font. A row is inflated only when no recycled view
 * is offered, and its ViewHolder rides in the view tag, so later binds only reset the text.
 */
package com.lanvilor.clubapparel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.properties.WSConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandListAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private ArrayList<HashMap<String, String>> storeListData = null;
	int layoutResourceId;
	private Typeface tfLight;

	public BrandListAdapter(Context context, int storelistviewlayout,
			ArrayList<HashMap<String, String>> ld) {
		mContext = context;
		storeListData = ld;
		layoutResourceId = storelistviewlayout;
		inflater = LayoutInflater.from(mContext);
		// The typeface is read from assets once per adapter and applied only when a row is first
		// inflated, since recycled rows already carry it.
		tfLight=Typeface.createFromAsset(mContext.getAssets(), WSConstants.fontLight);
	}

	public int getCount() {
		return storeListData.size();
	}

	public HashMap<String, String> getItem(int position) {
		return storeListData.get(position);
	}

	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(layoutResourceId, null);
			holder.tvBrandTitle=convertView.findViewById(R.id.tv_BrandTitle);
			holder.tvBrandTitle.setTypeface(tfLight);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try{
			// A map without "MALL_NAME" gives null, which leaves the title empty; any exception,
			// such as a position past the end of the list, is printed and the row is returned as
			// it was.
			holder.tvBrandTitle.setText(storeListData.get(position).get("MALL_NAME"));
		}catch(Exception e){
			e.printStackTrace();
		}
		return convertView;
	}

	public class ViewHolder {
		
		TextView tvBrandTitle;
	}

}
