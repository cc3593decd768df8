/*
 * Fills a grid with tiles, each showing the logo and name of one FeatureLogoProp. A height from
 * the caller is forced onto each tile's container, and every bind starts an image load that
 * receives both the image view and the name view. Tiles are recycled through a ViewHolder stored
 * in the view tag, and the regular font is set once per new tile.
 */
package com.lanvilor.clubapparel.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.WSConstants;

import java.util.ArrayList;
import java.util.List;

public class GridviewAdapter extends BaseAdapter {

	private ArrayList<FeatureLogoProp> temp = null;
	private Activity activity;
	private ImageLoader imageLoader;
	private Typeface tfRegular;
	/**
	 * Tile height in pixels as passed by the caller; 0 keeps the height from the layout.
	 */
	private float hi;
	
	public GridviewAdapter(Activity activity, List<FeatureLogoProp> list, float gvheight) {
		this.temp = (ArrayList<FeatureLogoProp>) list;
		this.activity = activity;
		imageLoader = new ImageLoader(activity);
		tfRegular=Typeface.createFromAsset(activity.getAssets(), WSConstants.fontRegular);
		hi=gvheight;
	}

	public int getCount() {
		return temp.size();
	}

	public FeatureLogoProp getItem(int position) {
		return temp.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	static class ViewHolder {
		ImageView ivLock;
		TextView myImageViewText;
		RelativeLayout layt;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder view;
		LayoutInflater inflator = activity.getLayoutInflater();
		if (convertView == null) {
			view = new ViewHolder();
			// Inflating against the parent without attaching gives the root the grid's layout
			// params, so getLayoutParams() below has an object to change.
			vi = inflator.inflate(R.layout.gridviewitem, parent, false);

			view.ivLock = vi.findViewById(R.id.imageView);
			view.myImageViewText = (TextView) vi
					.findViewById(R.id.myImageViewText);
			view.myImageViewText.setTypeface(tfRegular);
			view.layt=vi.findViewById(R.id.head);
			vi.setTag(view);
		} else {
			view = (ViewHolder) vi.getTag();
		}
		Log.d("Height", "adapter"+(int)hi+" "+hi);
		if(hi!=0){
		// The float is truncated, so 240.7 gives a 240-pixel container; the params object is
		// changed in place on every bind.
		view.layt.getLayoutParams().height=(int)hi;
		}
		view.myImageViewText.setText(temp.get(position).getName());

		// Blanking the image first stops a recycled tile from showing the previous item's logo
		// while the new one loads.
		view.ivLock.setImageResource(android.R.color.transparent);

		// There is no try block here, so an exception from the loader or the item getters reaches
		// the caller of getView.
		imageLoader.DisplayImage(WSConstants.imageUrl+temp.get(position).getLogo(),0,view.ivLock,view.myImageViewText,temp.get(position).getLogo(),temp.get(position).getLogoTimeStamp());
		return vi;
	}
}
