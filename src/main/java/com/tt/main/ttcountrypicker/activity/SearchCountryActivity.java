/*
 * Full-screen country search that returns the chosen Country2 to its caller as an activity result.
 * onCreate reads the language and two-way flags, binds the views, creates the adapter over
 * displayedCountries, and then starts loading. The adapter must exist first, because loading
 * passes the popular count to it. loadData runs inside an RxJava Single: it reads the popular and
 * default JSON assets, sorts the combined list and copies it into allCountries. The success
 * callback on the main thread refreshes the list. Typed queries go through handleQuery, which
 * either shows allCountries or a filtered searchResults. Both paths refill displayedCountries in
 * place, since the adapter holds that list.
 */
package com.tt.main.ttcountrypicker.activity;

import com.lanvilor.clubapparel.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.tt.main.ttcountrypicker.callback.OnItemClickListener;
import com.tt.util.others.AppUtils;

import app.resource.ids.AttrIds;

import app.country.adapter.CountryAdapter;
import country.Country2;
import country.CountryList;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCountryActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {
	private CountryAdapter countryAdapter;
	/**
	 * The list the adapter was built with; it is only ever cleared and refilled, never reassigned.
	 */
	private List<Country2> displayedCountries = new ArrayList<>();
	/**
	 * Scratch list for the current query's matches, cleared before each search.
	 */
	private List<Country2> searchResults = new ArrayList<>();
	/**
	 * Master copy of every loaded country, filled once by sortCountries and used to restore the
	 * full list.
	 */
	private List<Country2> allCountries = new ArrayList<>();

	private RecyclerView recyclerView;
	private EditText searchEditText;
	private LinearLayout headerLayout, searchBar, searchContainer, resetLayout;
	private ImageView arrowIcon;
	private TextView noResultsText;
	Gson gson;
	private String countryLang = "EN";
	private boolean isTwoWayList = false;
	private boolean isArabic = false;
	ShimmerFrameLayout loadingShimmer;

	/**
	 * Callers must pass an AppCompatActivity, since the cast throws otherwise. With no focused
	 * view, it tries the token of a fresh unattached View, then the decor view's token if the
	 * input method is active.
	 */
	public static void hideKeyboard(Activity activity) {
		if (activity == null) return;

		View currentFocus = ((AppCompatActivity) activity).getCurrentFocus();

		if (currentFocus != null) {
			InputMethodManager imm = (InputMethodManager)
					activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			InputMethodManager imm = (InputMethodManager)
					activity.getSystemService(Context.INPUT_METHOD_SERVICE);

			imm.hideSoftInputFromWindow(
					(new View(activity)).getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS
			);


			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(
						((AppCompatActivity) activity)
								.getWindow()
								.getDecorView()
								.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS
				);
			}
		}
	}

	/**
	 * Sorts the popular and default entries together in place, then appends them to allCountries.
	 * Because it only appends, each call adds another full copy.
	 */
	private void sortCountries() {
		Collections.sort(displayedCountries, new CountryNameComparator());
		allCountries.addAll(displayedCountries);
	}

	/**
	 * The asset holds a bare JSON array. It is wrapped in an object under the R.string.d key so
	 * Gson can map it onto CountryList. On a JSONException, nothing is appended.
	 */
	private void loadDefaultCountries() {
		// Any JSONException leaves displayedCountries as it was and is only logged.
		try {
			JSONArray countriesArr = new JSONArray(readAssetFile(getString(R.string.c)));

			JSONObject countriesObj = new JSONObject();
			countriesObj.put(getString(R.string.d), countriesArr);

			if (gson == null) {
				gson = new Gson();
			}

			CountryList countryList = gson.fromJson(String.valueOf(countriesObj), CountryList.class);
			displayedCountries.addAll(countryList.getCountryModelList());
		} catch (JSONException e) {
			Log.e("Error", e.getMessage());
		}
	}

	/**
	 * Runs before loadDefaultCountries, so these entries are added first. The same wrapping under
	 * R.string.d is used as for the default list.
	 */
	private void loadPopularCountries() {
		try {
			JSONArray countriesArr = new JSONArray(readAssetFile(getString(R.string.g)));

			JSONObject countriesObj = new JSONObject();
			countriesObj.put(getString(R.string.d), countriesArr);

			if (gson == null) {
				gson = new Gson();
			}

			CountryList countryList = gson.fromJson(String.valueOf(countriesObj), CountryList.class);
			List<Country2> list = countryList.getCountryModelList();
			displayedCountries.addAll(list);
			// Gives the adapter the number of popular entries; countryAdapter must already exist,
			// which onCreate ensures by calling setupRecyclerView first.
			countryAdapter.setSelectedPosition(list.size());
		} catch (JSONException e) {
			Log.e("Error", e.getMessage());
		}
	}

	private void initViews() {

		loadingShimmer = findViewById(R.id.x);

		headerLayout = findViewById(R.id.d);
		searchContainer = findViewById(R.id.e);
		// R.id.e opens the search container, R.id.l resets the search and R.id.g closes search or
		// the screen; onClick tells them apart by view id.
		findViewById(R.id.e).setOnClickListener(this);
		recyclerView = findViewById(R.id.s);
		recyclerView.setNestedScrollingEnabled(true);
		noResultsText = findViewById(R.id.g);

		searchEditText = findViewById(R.id.c);
		searchEditText.setOnClickListener(this);
		resetLayout = findViewById(R.id.l);
		resetLayout.setOnClickListener(this);
		searchBar = findViewById(R.id.g);
		findViewById(R.id.g).setOnClickListener(this);

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Runs after every edit, including the setText("") calls in resetSearch and at the
				// end of the open animation.
				handleQuery(editable.toString());
			}
		});
	}

	/**
	 * Any exception in the delay, the asset loading or the sort goes to onError, so the Single
	 * always ends with exactly one outcome.
	 */
	private void loadData(SingleEmitter<Boolean> emitter) throws Exception {
		try {
			//add some delay
			Thread.sleep(1000);
			loadPopularCountries();
			loadDefaultCountries();
			sortCountries();

			emitter.onSuccess(true);
		} catch (Exception e) {
			emitter.onError(e);
		}
	}

	@SuppressLint("CheckResult")
	private void loadCountries() {
		// The list stays hidden until the success callback makes it visible again.
		recyclerView.setVisibility(View.GONE);

		if (!loadingShimmer.b())
			loadingShimmer.d();

		Single.create(this::loadData)
				.l(od.a_2.c())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.m(new md.d_2<Boolean>() {
					@Override
					public void a(Boolean aBoolean) {

						// displayedCountries was filled in place by loadData, so notifying the
						// adapter is enough to show it.
						countryAdapter.notifyDataSetChanged();
						if (loadingShimmer.getVisibility() == View.VISIBLE) {
							loadingShimmer.e();
							loadingShimmer.setVisibility(View.GONE);
						}

						recyclerView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onError(Throwable e) {
						// On failure the list stays hidden; only the message is logged.
						Log.e("onError", e.getMessage());
					}
				});
	}

	/**
	 * Empty and one-character queries both show the full list, and a search starts at two
	 * characters: "f" shows everything, while "fr" filters on the lowercased text.
	 */
	private void handleQuery(String query) {

		if (query.equalsIgnoreCase("")) {
			resetLayout.setVisibility(View.VISIBLE);
			displayCountries(allCountries);
		} else if (query.length() >= 2) {
			searchCountries(query.toLowerCase());
		} else {
			resetLayout.setVisibility(View.VISIBLE);
			displayCountries(allCountries);
		}
	}

	/**
	 * setText("") also fires the watcher, which calls handleQuery("") and shows the full list once
	 * before the explicit call below.
	 */
	private void resetSearch() {
		searchBar.setVisibility(View.VISIBLE);
		searchContainer.setVisibility(View.GONE);
		headerLayout.setVisibility(View.VISIBLE);
		searchResults.clear();
		searchEditText.setText("");
		hideKeyboard(this);
		displayCountries(allCountries);
	}

	private void setupRecyclerView() {
		countryAdapter = new CountryAdapter(this, displayedCountries, isArabic, isTwoWayList);
		countryAdapter.setOnItemClickListener(this);

		// Set up the RecyclerView LayoutManager
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(countryAdapter);
	}

	private static void showKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * Clears the backing list and then copies from the argument, so the argument must not be
	 * displayedCountries itself, or it would be emptied first.
	 */
	private void displayCountries(List<Country2> countries) {
		noResultsText.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		displayedCountries.clear();
		displayedCountries.addAll(countries);
		countryAdapter.notifyDataSetChanged();
	}

	/**
	 * In English mode, a country matches when its code or its English name contains the query. In
	 * Arabic mode, only the Arabic name is checked. Null fields never match. Matches are appended,
	 * so callers clear searchResults first, and the query is expected in lowercase.
	 */
	public void collectMatches(String query) {
		for (Country2 country : allCountries) {
			if (!isArabic) { // eng
				if ((country.getCountryCode() != null && country.getCountryCode().toLowerCase().contains(query)) ||
						(country.getNameEn() != null) && country.getNameEn().toLowerCase().contains(query)) {
					searchResults.add(country);
				}
			} else { // arabic
				if (country.getNameAr() != null && country.getNameAr().toLowerCase().contains(query)) {
					searchResults.add(country);
				}
			}
		}
	}

	public void searchCountries(String query) {
		searchResults.clear();
		resetLayout.setVisibility(View.VISIBLE);
		collectMatches(query);

		if (!searchResults.isEmpty()) {
			displayCountries(searchResults);
		} else {
			// On no match, displayedCountries keeps its previous rows but the list is hidden
			// behind the no-results text.
			noResultsText.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. On an
	 * IOException it logs and returns null.
	 */
	public String readAssetFile(String fileName) {
		try {
			InputStream inputStream = getAssets().open(fileName);
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			//noinspection ResultOfMethodCallIgnored
			inputStream.read(buffer);
			inputStream.close();

			return new String(buffer, StandardCharsets.UTF_8);
		} catch (IOException e) {
			Log.e("IO exception", e.getMessage());
		}

		return null;
	}

	@Override
	public void onItemClick(Country2 country) {
		// Returns the chosen country in the launching intent under "RESULT_MODEL", with result
		// code 200.
		Intent intent = getIntent();
		intent.putExtra("RESULT_MODEL", country);
		setResult(200, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.l) {
			resetSearch();
		} else if (id == R.id.e) {

			// Opening search hides the header and slides the container in, from a direction that
			// depends on isArabic. When the slide ends, the field takes focus, is cleared and gets
			// the keyboard.
			headerLayout.setVisibility(View.GONE);
			searchContainer.setVisibility(View.VISIBLE);

			Animation slideAnimation;
			if (isArabic) {
				slideAnimation = AnimationUtils.loadAnimation(this, AttrIds.a);
			} else {
				slideAnimation = AnimationUtils.loadAnimation(this, AttrIds.b);
			}

			slideAnimation.setDuration(300);
			searchContainer.startAnimation(slideAnimation);
			slideAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					searchEditText.requestFocus();
					searchEditText.setText("");
					showKeyboard(SearchCountryActivity.this);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
		} else if (id == R.id.g) {
			// A focused field means search is open, so this closes it: header slides back, then
			// resetSearch restores the search bar. Otherwise the screen finishes.
			if (searchEditText.isFocused()) {
				hideKeyboard(this);
				searchBar.setVisibility(View.GONE);
				searchContainer.setVisibility(View.GONE);
				headerLayout.setVisibility(View.VISIBLE);
				Animation slideAnimation;
				if (isArabic) {
					slideAnimation = AnimationUtils.loadAnimation(this, AttrIds.b);
				} else {
					slideAnimation = AnimationUtils.loadAnimation(this, AttrIds.c);
				}

				slideAnimation.setDuration(300);
				headerLayout.startAnimation(slideAnimation);
				slideAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						resetSearch();
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
			} else {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.f);
		// Defaults to "EN" when no language extra is given. It is Arabic only when the value
		// matches R.string.b, ignoring case.
		if (getIntent().getStringExtra("COUNTRY_LANG") != null) {
			countryLang = getIntent().getStringExtra("COUNTRY_LANG");
		}

		// Passed to the adapter together with isArabic when setupRecyclerView runs below.
		isTwoWayList = getIntent().getBooleanExtra("IS_TWO_WAY_LIST", false);
		if (countryLang != null && countryLang.equalsIgnoreCase(getString(R.string.b))) {
			isArabic = true;
		}

		initViews();
		setupRecyclerView();
		loadCountries();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Uses the app-wide language rather than isArabic from the intent, so the mirroring can
		// differ from the list's language.
		if (AppUtils.getLanguage().equalsIgnoreCase("ar")) {
			searchBar.setRotation(180);
			arrowIcon = findViewById(R.id.h);
			arrowIcon.setRotation(180);
		}
	}

	@Override
	protected void onStart() {
		// Hides any keyboard left over from the previous screen before the activity becomes
		// visible.
		hideKeyboard(this);
		super.onStart();
	}

	/**
	 * Orders by English name, ignoring case. When rhs has the code from R.string.a, the pair
	 * compares as equal.
	 */
	public class CountryNameComparator implements Comparator<Country2> {
		@Override
		public int compare(Country2 lhs, Country2 rhs) {
			if (rhs.getCountryCode().equalsIgnoreCase(getString(R.string.a)))
				return 0;

			return lhs.getNameEn().compareToIgnoreCase(rhs.getNameEn());
		}
	}
}
