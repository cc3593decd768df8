/*
 * Backs the country-picker dialog's list. Each search-field edit passes through applyFilter and
 * filterCountries to rebuild visibleCountries and popularCount together, and notifyDataSetChanged
 * then redraws the rows. The list holds the matching popular countries first, then one null entry
 * that is drawn as a divider, then every matching country from the full list. Tapping a row hands
 * that country to the picker, hides the keyboard and dismisses the dialog. getSectionTitle reads
 * popularCount to label the fast-scroll sections, so it must stay in step with visibleCountries.
 */
package com.tt.main.ttcountrypicker.activity;

import com.lanvilor.clubapparel.R;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

class CountryDialogAdapter extends RecyclerView.Adapter<CountryDialogAdapter.CountryViewHolder> implements SectionTitleProvider {
	/**
	 * Backing list for the rows, replaced on each filter; it may hold a single null divider entry.
	 */
	List<Country> visibleCountries = null;
	List<Country> allCountries = null;
	Context context;
	CountryCodePicker picker;
	Dialog dialog;
	LayoutInflater inflater;
	TextView noResultsView;
	EditText searchField;
	RelativeLayout searchLayout;
	ImageView clearButton;

	/**
	 * Count of leading rows in the popular section, divider included. With 3 popular matches it
	 * becomes 4, covering positions 0 to 3.
	 */
	int popularCount = 0;

	CountryDialogAdapter(Context context, List<Country> countryList, CountryCodePicker picker, RelativeLayout relativeLayout, EditText searchEditText, TextView textView, Dialog dialog, ImageView clearButton) {
		this.context = context;
		this.allCountries = countryList;
		this.picker = picker;
		this.dialog = dialog;
		this.noResultsView = textView;
		this.searchField = searchEditText;
		this.searchLayout = relativeLayout;
		this.clearButton = clearButton;
		inflater = LayoutInflater.from(context);
		// An empty filter matches every country, so the list starts out full; setupSearch runs
		// after it because it reads the picker and the views set above.
		visibleCountries = filterCountries("");
		setupSearch();
	}

	/**
	 * Lowercases the query and strips one leading '+', so "+44" searches for "44". The no-results
	 * view is hidden first and shown again only when nothing matches.
	 */
	private void applyFilter(String filter) {
		noResultsView.setVisibility(View.GONE);
		filter = filter.toLowerCase();

		if (filter.length() > 0) {
			if (filter.charAt(0) == '+') {
				filter = filter.substring(1);
			}
		}

		visibleCountries = filterCountries(filter);
		if (visibleCountries.size() == 0) noResultsView.setVisibility(View.VISIBLE);
		// The whole list object was replaced, so a full refresh is needed rather than item-level
		// notifications.
		notifyDataSetChanged();
	}


	private List<Country> filterCountries(String filter) {
		List<Country> filteredList = new ArrayList<>();
		// Reset on every call, because getSectionTitle relies on it matching the list returned
		// here.
		popularCount = 0;
		if (picker.popularCountries != null && picker.popularCountries.size() > 0) {
			for (Country c : picker.popularCountries) {

				if (c.matchesQuery(filter)) {
					filteredList.add(c);
					popularCount++;
				}
			}

			// a null entry is shown as the divider after the popular countries
			if (filteredList.size() > 0) {
				filteredList.add(null);
				popularCount++;
			}
		}

		for (Country c : allCountries) {

			if (c.matchesQuery(filter)) {
				filteredList.add(c);
			}

		}
		return filteredList;
	}

	/**
	 * Consumes only the search action, after closing the keyboard; any other action returns false
	 * and keeps its default handling.
	 */
	private boolean onEditorAction(TextView v, int actionID, KeyEvent e) {
		if (actionID == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
			return true;
		}
		return false;
	}

	private void setupClearButton() {
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchField.setText("");
			}
		});
	}

	private void setupSearch() {
		// When search is not allowed, the search layout is hidden and no watcher is attached, so
		// the list stays unfiltered.
		if (picker.isSearchAllowed()) {
			clearButton.setVisibility(View.GONE);
			addSearchWatcher();
			setupClearButton();
		} else {
			searchLayout.setVisibility(View.GONE);
		}
	}

	private void addSearchWatcher() {
		if (searchField != null) {
			searchField.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
				}

				@Override
				public void onTextChanged(CharSequence s, int i, int i1, int i2) {
					// Filters on every keystroke using the untrimmed text. The clear button
					// appears only when the trimmed text is non-empty.
					applyFilter(s.toString());

					if (s.toString().trim().equals("")) {
						clearButton.setVisibility(View.GONE);
					} else {
						clearButton.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			searchField.setOnEditorActionListener((v, actionID, e) -> onEditorAction(v, actionID, e));
		}
	}

	/*--------------
    SectionTitleProvider implementation
    --------------*/

	@Override
	public String getSectionTitle(int position) {
		// Rows below popularCount, the divider included, get a star. Other rows get the first
		// letter of the country name. With popularCount 4, position 3 (the divider) gets the star
		// and position 4 gets a letter.
		Country country = visibleCountries.get(position);

		if (popularCount > position) {
			return "\u2605";
		}
		if (country != null) {
			return country.getName().substring(0, 1);
		}
		return "\u263A";
	}

	@Override
	public int getItemCount() {
		return visibleCountries.size();
	}

	@Override
	public void onBindViewHolder(CountryViewHolder holder, final int position) {
		// bind also handles the null divider entry, so it runs before the null check below.
		holder.bind(visibleCountries.get(position));

		// Divider rows have their listener removed, because a recycled holder could still carry a
		// country row's listener.
		if (visibleCountries.size() > position && visibleCountries.get(position) != null) {

			holder.getRootLayout().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					// position was captured at bind time, so it is checked against the current
					// list before use.
					if (visibleCountries != null && visibleCountries.size() > position) {
						picker.setSelectedCountry(visibleCountries.get(position));
					}

					if (arg0 != null && visibleCountries.get(position) != null) {
						InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
						dialog.dismiss();
					}
				}
			});
		} else {
			holder.getRootLayout().setOnClickListener(null);
		}
	}

	@Override
	public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.e, parent, false);
		return new CountryViewHolder(view);
	}

	class CountryViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout rootLayout;
		TextView nameText, codeText;
		ImageView flagImage;
		LinearLayout contentLayout;
		View divider;

		public CountryViewHolder(View itemView) {
			super(itemView);
			rootLayout = (RelativeLayout) itemView;
			nameText = rootLayout.findViewById(R.id.z);
			codeText = rootLayout.findViewById(R.id.y);
			flagImage = rootLayout.findViewById(R.id.i);
			contentLayout = rootLayout.findViewById(R.id.p);
			divider = rootLayout.findViewById(R.id.q);
			// A color of 0 means none is set, and the layout's own colors are kept.
			if (picker.getDialogTextColor() != 0) {
				nameText.setTextColor(picker.getDialogTextColor());
				codeText.setTextColor(picker.getDialogTextColor());
				divider.setBackgroundColor(picker.getDialogTextColor());
			}
			try {
				if (picker.getDialogTypeFace() != null) {
					// -99 means no style is set, so the one-argument setTypeface is used.
					if (picker.getDialogTypeFaceStyle() != -99) {
						codeText.setTypeface(picker.getDialogTypeFace(), picker.getDialogTypeFaceStyle());
						nameText.setTypeface(picker.getDialogTypeFace(), picker.getDialogTypeFaceStyle());
					} else {
						codeText.setTypeface(picker.getDialogTypeFace());
						nameText.setTypeface(picker.getDialogTypeFace());
					}
				}
			} catch (Exception e) {
				if (e.getMessage() != null) {
					Logger2.log(CountryDialogAdapter.class.getSimpleName(), e.getMessage());
					FirebaseCrashlytics.getInstance().log(e.getMessage());
				}
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}

		public RelativeLayout getRootLayout() {
			return rootLayout;
		}

		/**
		 * Every visibility is set explicitly in both branches, because holders move between
		 * country rows and divider rows. For name "France", ISO code "fr" and dial code "33", the
		 * row shows "France (FR)" and "+33".
		 */
		public void bind(Country country) {

			if (country != null) {

				divider.setVisibility(View.GONE);
				nameText.setVisibility(View.VISIBLE);
				codeText.setVisibility(View.VISIBLE);
				if (picker.isPhoneCodeShown()) {
					// This overrides the unconditional VISIBLE set two lines earlier.
					codeText.setVisibility(View.VISIBLE);
				} else {
					codeText.setVisibility(View.GONE);
				}

				contentLayout.setVisibility(View.VISIBLE);
				nameText.setText(country.getName() + " (" + country.getIsoCode().toUpperCase() + ")");
				codeText.setText("+" + country.getDialCode());
				flagImage.setImageResource(country.getFlagResId());

			} else {

				divider.setVisibility(View.VISIBLE);
				nameText.setVisibility(View.GONE);
				codeText.setVisibility(View.GONE);
				contentLayout.setVisibility(View.GONE);
			}
		}
	}


}
