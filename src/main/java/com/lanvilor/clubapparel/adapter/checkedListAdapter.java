/*
 * Lists plain strings in the platform's single-choice row layout and swaps each row's font for the
 * regular one. Which row appears checked comes from the hosting ListView's choice state, not from
 * this adapter.
 */
package com.lanvilor.clubapparel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvilor.clubapparel.properties.WSConstants;

import java.util.List;

/**
 * Single-choice list of texts; the list view's checked item shows the choice.
 */
public class checkedListAdapter extends ArrayAdapter<String> {

	private Typeface tfRegular;

	public checkedListAdapter(Context context, List<String> items) {
		super(context, android.R.layout.simple_list_item_single_choice, items);
		tfRegular = Typeface.createFromAsset(context.getAssets(), WSConstants.fontRegular);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass inflates or recycles the row and binds the string. The cast holds because
		// this layout's root is a CheckedTextView.
		View row = super.getView(position, convertView, parent);
		((TextView) row).setTypeface(tfRegular);
		return row;
	}
}
