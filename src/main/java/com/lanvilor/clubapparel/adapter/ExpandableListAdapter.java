/*
 * Shows a two-level list of header texts, each expanding to the text rows stored under that exact
 * header in the map. Group and child positions index straight into the header list and into that
 * header's child list, and both row kinds reuse the platform's simple list layouts with the
 * regular font loaded once in the constructor.
 */
package com.lanvilor.clubapparel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanvilor.clubapparel.properties.WSConstants;

import java.util.HashMap;
import java.util.List;

/**
 * Questions as groups, each with its answers as children (looked up by the question text).
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private final LayoutInflater inflater;
	private final List<String> listDataHeader;
	/**
	 * Keyed by the header text itself, so equal headers share one child list and a header with no
	 * entry shows no children.
	 */
	private final HashMap<String, List<String>> listDataChild;
	private final Typeface tfRegular;

	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<String>> listDataChild) {
		this.inflater = LayoutInflater.from(context);
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
		// The font asset is read once here and shared by every row.
		tfRegular = Typeface.createFromAsset(context.getAssets(), WSConstants.fontRegular);
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A header missing from the map counts as zero children, so the list never asks getChild
		// for that group.
		List<String> children = listDataChild.get(listDataHeader.get(groupPosition));
		return children == null ? 0 : children.size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return listDataHeader.get(groupPosition);
	}

	@Override
	public String getChild(int groupPosition, int childPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group; this is acceptable only because hasStableIds
		// reports false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The font is set only on freshly inflated rows. Recycled rows already carry it, so
			// only their text is replaced.
			convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
			((TextView) convertView).setTypeface(tfRegular, Typeface.BOLD);
		}
		((TextView) convertView).setText(getGroup(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
			((TextView) convertView).setTypeface(tfRegular);
		}
		((TextView) convertView).setText(getChild(groupPosition, childPosition));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Answer rows are display only and ignore taps.
		return false;
	}
}
