/*
 * Full-screen activity that lists the suggestion strings from a resource array in single-choice
 * mode and pre-checks the position passed in the POSITION extra. Choosing an item writes its text
 * and index into ContactFragment's static fields and label, then finishes; the close button
 * finishes without changing them.
 */
package com.lanvilor.clubapparel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanvilor.clubapparel.adapter.checkedListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Suggesstion extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * -1 means nothing is preselected; any other value read from the extra is checked in the list.
	 */
	private int selectedOne = -1;
	private ListView lvSuggestion;
	List<String> listSelection;
	private checkedListAdapter adapter;
	private ImageView ivClose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.suggestion);

		try {
			listSelection = new ArrayList<String>();
			String stas[] = getResources().getStringArray(
					R.array.suggestionlist);
			// Arrays.asList gives a fixed-size list backed by the array, replacing the empty
			// ArrayList created above.
			listSelection = Arrays.asList(stas);

			// Must run before the extra is read, because setItemChecked needs lvSuggestion to be
			// set.
			init();

			Intent intent = getIntent();
			// If the intent has no extras, getExtras returns null and the catch below skips
			// preselection.
			selectedOne = intent.getExtras().getInt("POSITION");

			if (selectedOne != -1) {
				lvSuggestion.setItemChecked(selectedOne, true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		try {
			lvSuggestion = findViewById(R.id.lvSuggestion);
			lvSuggestion.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			lvSuggestion.setOnItemClickListener(this);
			
			ivClose = findViewById(R.id.btnClose);
			ivClose.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});

			adapter = new checkedListAdapter(this, listSelection);

			lvSuggestion.setAdapter(adapter);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// position indexes listSelection directly, since the adapter is built over that same
			// list.
			ContactFragment.selection = listSelection.get(position);
			ContactFragment.selected = position;
			ContactFragment.tvSuggestion.setText(listSelection.get(position));
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
