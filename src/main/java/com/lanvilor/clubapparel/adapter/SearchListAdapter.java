/*
 * Lists search results from a list of string maps, putting each map's "NAME" value into one text
 * view set in the regular font. The caller picks the row layout, which must contain
 * R.id.tvSearchView. Rows are recycled through a ViewHolder kept in the view tag, so the font is
 * applied only once per new row.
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

public class SearchListAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private ArrayList<HashMap<String, String>> storeListData = null;
	int layoutResourceId;
	private Typeface tfRegular;

	public SearchListAdapter(Context context, int storelistviewlayout,
			ArrayList<HashMap<String, String>> ld) {
		mContext = context;
		storeListData = ld;
		layoutResourceId = storelistviewlayout;
		inflater = LayoutInflater.from(mContext);
		// The typeface is loaded from assets once for the whole adapter, not once per row.
		tfRegular=Typeface.createFromAsset(mContext.getAssets(), WSConstants.fontRegular);
	}

	public int getCount() {
		return storeListData.size();
	}

	public HashMap<String, String> getItem(int position) {
		return storeListData.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so they are not stable when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(layoutResourceId, null);
			holder.tvBrandTitle=convertView.findViewById(R.id.tvSearchView);
			holder.tvBrandTitle.setTypeface(tfRegular);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try{
			// A map lacking "NAME" yields null, which shows empty text; an exception is printed
			// and the row is returned unchanged.
			holder.tvBrandTitle.setText(storeListData.get(position).get("NAME"));
		}catch(Exception e){
			e.printStackTrace();
		}
		return convertView;
	}

	public class ViewHolder {
		TextView tvBrandTitle;
	}

}
