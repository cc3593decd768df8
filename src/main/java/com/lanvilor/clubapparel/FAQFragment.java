/*
 * FAQ screen that reads question groups and their answers from the local database in the current
 * language. It shows them in an expandable list that keeps only one group open at a time.
 * onCreateView sets up the list and its expand listener. onStart rebuilds the data and the adapter
 * on every start, so a language change shows up the next time the screen starts.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.database.SQLException;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lanvilor.clubapparel.adapter.ExpandableListAdapter;
import com.lanvilor.clubapparel.properties.FaqProprerties;
import com.lanvilor.clubapparel.sqlitehelper.DBSubAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQFragment extends Fragment {
	ExpandableListAdapter listAdapter;
	ExpandableListView expListView;
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;
	private ArrayList<FaqProprerties> faqList;

	private int lastExpandedPosition = -1;
	private int lastchildPosition = -1;

	private DBSubAdapter dbsAdapter;
	private int lang = 0;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.faq, null);
		try {

			expListView = view.findViewById(R.id.elvFAQ);
			expListView
					.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
						@Override
						public void onGroupExpand(int groupPosition) {
							// Expanding group 3 while group 1 is open collapses 1 and records 3;
							// re-expanding the group already recorded collapses nothing.
							if (lastExpandedPosition != -1
									&& groupPosition != lastExpandedPosition) {
								expListView.collapseGroup(lastExpandedPosition);
							}
							lastExpandedPosition = groupPosition;
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	public void onStart() {
		super.onStart();
		prepareListData();
		// On the first start, a null query result leaves both fields null, so no adapter is set.
		// Later starts fall back to whatever the last successful load built.
		if (listDataHeader != null && listDataChild != null) {
			listAdapter = new ExpandableListAdapter(getActivity(),
					listDataHeader, listDataChild);
			expListView.setAdapter(listAdapter);
		}

	}

	/*
	 * Preparing the list data
	 */
	private void prepareListData() {

		try
		{
			// Any language other than "en" selects the second set of entries (lang 1).
			if(CAPreferences.checkLang(getActivity()).equals("en"))
			{
				lang = 0;
			}
			else
			{
				lang = 1;
			}
			if (dbsAdapter == null) {
				dbsAdapter = new DBSubAdapter(getActivity());
			}
			// The database is open only for the single query.
			dbsAdapter.open();
			faqList = dbsAdapter.getAllFAQ(lang);
			dbsAdapter.close();
			if(faqList != null)
			{
				listDataHeader = new ArrayList<String>();
				listDataChild = new HashMap<String, List<String>>();
				// Headers keep database order, but the map is keyed by group text, so two entries
				// with the same text keep only the later one's children.
				for(FaqProprerties fqa : faqList)
				{
					listDataHeader.add(fqa.getGroup().toString());
					listDataChild.put(fqa.getGroup(),fqa.getChildren());
				}
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
	
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

	}

}
