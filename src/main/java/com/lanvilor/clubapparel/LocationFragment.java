/*
 * Shows store locations from the local database as markers on a Google map held in a child map
 * fragment, with a footer that has a back button and a directions link. onCreateView inflates the
 * layout and places a new SupportMapFragment in the map container. onActivityCreated reads the
 * arguments and the device position. onStart loads the locations for all positions, one brand or
 * one branch, then waits for the container's layout to add markers and move the camera. Tapping an
 * info window, wired only on the main location screen, opens the brands screen for that marker's
 * id, and back-stack changes copy the top entry's name into the shared header title.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilor.clubapparel.properties.LocationProperties;
import com.lanvilor.clubapparel.properties.MarkerItemss;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.GPSTracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationFragment extends SupportMapFragment implements
		GoogleMap.OnInfoWindowClickListener, FragmentManager.OnBackStackChangedListener {

	/**
	 * Read from the "HASDIRECTION" argument; when true the directions link in the footer is shown
	 * and enabled.
	 */
	private boolean hasDirection;
	private ImageView btnBack;
	/**
	 * Device position when GPSTracker could get one, otherwise null; getInfoWindow measures
	 * distances from it.
	 */
	private LatLng myLocation;
	/**
	 * Each setupMap pass adds the same markerMap instance once per location.
	 */
	private List<Map<String, MarkerItemss>> markers;
	/**
	 * Zero means not given; onStart checks the brand before the branch.
	 */
	private int branchID, brandID;
	private GPSTracker tracker;
	// Location Table
	private ArrayList<LocationProperties> locationLiatArrayList;
	/**
	 * 0 for English, 1 for any other language, passed to every database query.
	 */
	private int lang = 0;
	private Typeface tfRegular;
	private RelativeLayout laytFooter;
	private boolean isMain;
	private DBFinalAdapter dbfAdapter;
	private GoogleMap map;
	Fragment fg;
	/**
	 * Keyed by marker id, holding the location's database id that onInfoWindowClick passes on as
	 * MALL_ID.
	 */
	Map<String, MarkerItemss> markerMap;
	/**
	 * Start point of the directions link; stays 0 until a location fix is read.
	 */
	private double clatitude, clongitude;
	private LinearLayout laytDirection;
	/**
	 * Set in onActivityCreated and cleared by the first layout callback, so markers are added once
	 * per activity creation.
	 */
	private boolean initial = false;
	private View mMapContainer;
	/**
	 * The child fragment whose map actually receives the markers; setupMap switches the map field
	 * to this fragment's map.
	 */
	SupportMapFragment mapfragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		try {
			// The parent's view is discarded; this fragment shows the inflated layout instead.
			super.onCreateView(inflater, container, savedInstanceState);
			view = inflater
					.inflate(R.layout.location_fragment, null);

			Tracker t = ((MainApp) getActivity().getApplication())
					.getTracker(MainApp.TrackerName.APP_TRACKER);
			t.setScreenName("aLocation");
			t.send(new HitBuilders.AppViewBuilder().build());

			laytFooter = view.findViewById(R.id.laytFooter);
			btnBack = view.findViewById(R.id.btnBack);
			laytDirection = view.findViewById(R.id.btnDirection);

			mMapContainer = view.findViewById(R.id.mapView);

			// The child commit runs later, so map is still null here and is fetched again in
			// setupMap.
			createmap();

			// An empty list keeps the directions click from failing before onStart loads real
			// data.
			if (locationLiatArrayList == null) {
				locationLiatArrayList = new ArrayList<LocationProperties>();
			}

			try {
				btnBack.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						final int action = event.getAction();
						switch (action) {
						// Back acts on touch-down rather than release and consumes the event.
						case MotionEvent.ACTION_DOWN:
							v.performClick();
							getFragmentManager().popBackStack();
							return true;
						}
						return false;
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	private void createmap() {
		try{
			mapfragment = SupportMapFragment.newInstance();
			mapfragment.getMapAsync(m -> map = m);
			FragmentTransaction transaction = getChildFragmentManager()
					.beginTransaction();
			// replace drops any map fragment already in the container, so a recreated view gets a
			// fresh map.
			transaction.replace(R.id.mapView, mapfragment).commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Log.d("Called", "onActivityCreated");
		initial = true;
		tfRegular = Typeface.createFromAsset(getActivity().getAssets(),
				WSConstants.fontRegular);
		if (CAPreferences.checkLang(getActivity()).equals("en")) {
			lang = 0;
		} else {
			lang = 1;
		}
		// Arguments must be present; these two reads are outside any catch.
		isMain = getArguments().getBoolean("ISLOCATIONMAIN");
		hasDirection = getArguments().getBoolean("HASDIRECTION");
		try {
			if (isMain) {
				laytFooter.setVisibility(View.GONE);
			} else {
				laytFooter.setVisibility(View.VISIBLE);

				try {
					if (hasDirection) {
						laytDirection.setVisibility(View.VISIBLE);
						laytDirection.setEnabled(true);
					} else {
						// INVISIBLE keeps the button's space in the footer, unlike GONE.
						laytDirection.setVisibility(View.INVISIBLE);
						laytDirection.setEnabled(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// getInt returns 0 for a missing key, which onStart treats as not given.
			brandID = getArguments().getInt("BRAND_ID");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			branchID = getArguments().getInt("BRANCH_ID");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (map == null) {
			getMapAsync(m -> map = m);
		}
		tracker = new GPSTracker(getActivity());
		// Without a fix, myLocation stays null and clatitude and clongitude keep their earlier
		// values.
		tracker.getLocation();

		if (tracker.canGetLocation()) {
			clatitude = tracker.getLatitude();
			clongitude = tracker.getLongitude();

			myLocation = new LatLng(clatitude, clongitude);
		}
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        
	}
	@Override
	public void onStart() {
		super.onStart();
		Log.d("Called", "onStart");
		try {
			if (dbfAdapter == null) {
				dbfAdapter = new DBFinalAdapter(getActivity());
			}
			// The list is stored before close, so the map setup later uses it without the
			// database.
			dbfAdapter.open();

			// With no brand and no branch on a non-main screen, the earlier list is kept, which is
			// empty on first start.
			if (isMain) {
				locationLiatArrayList = dbfAdapter.getAllLocation(
						WSConstants.positionId, lang);
			} else {
				if (brandID != 0) {
					locationLiatArrayList = dbfAdapter
							.getAllLocationByBrand(brandID, lang);
				} else if (branchID != 0) {

					locationLiatArrayList = dbfAdapter.getLocationByBranch(
							branchID, lang);
				}
			}
			dbfAdapter.close();
			/*
			 * zoom level 10 on the location if there is one entry,
			 * 6 on the current location if there is more than one
			 */
			try {
				// Set up the map once the map container has been laid out
				mMapContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				    new  ViewTreeObserver.OnGlobalLayoutListener(){

				        @Override
				        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				        public void onGlobalLayout() {
				        	if(initial){
				        		// Both branches remove the listener, so later layout passes no
				        		// longer call back.
				        		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				        			mMapContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					            else
					            	mMapContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				        		
				        		// Asking the child again guarantees setupMap runs on a ready map
				        		// even if createmap's callback has not fired yet.
				        		mapfragment.getMapAsync(m -> {
				        			map = m;
				        			setupMap();
				        		});
				        		// Cleared at once, so a second layout pass before the callback
				        		// cannot start a second setup.
				        		initial = false;
				        	}
				        }
				        
				        private void setupMap(){
				        	try {
								int iMarker = locationLiatArrayList.size();
								if (map == null){
									return;
								}
								if (isMain) {
									// Only the main screen links info-window taps to the brands
									// screen.
									map.setOnInfoWindowClickListener(LocationFragment.this);
								}
								// Without location permission this throws SecurityException, which
								// the catch below shows as a toast, leaving no markers.
								map.setMyLocationEnabled(true);
								CustomInfoWindowAdapter adapter = new CustomInfoWindowAdapter();
								map.setInfoWindowAdapter(adapter);
								MarkerItemss mi;
								markers = new ArrayList<Map<String, MarkerItemss>>();
								markerMap = new HashMap<String, MarkerItemss>();
								for (int i = 0; i < iMarker; i++) {
									// One marker per location, using the infoicon drawable, titled
									// with the location name.
									Marker marker = map.addMarker(new MarkerOptions()
											.position(locationLiatArrayList.get(i).getLocation())
											.icon(BitmapDescriptorFactory.fromResource(
													R.drawable.infoicon)));
									marker.setTitle(locationLiatArrayList.get(i).getName());
									mi = new MarkerItemss();
									mi.setLocation(marker);
									mi.setID(locationLiatArrayList.get(i).getId());
			
									markerMap.put(marker.getId().toString(), mi);
			
									// With 3 locations, markers ends up holding 3 references to
									// one map of 3 entries.
									markers.add(markerMap);
								}
								// With no locations the camera is left as it is; the
								// many-locations case reads the tracker again rather than
								// myLocation.
								if (locationLiatArrayList.size() > 1) {
									CameraUpdate center = CameraUpdateFactory.newLatLngZoom(
											new LatLng(tracker.getLatitude(), tracker
													.getLongitude()), 6);
									map.animateCamera(center);
								} else if (locationLiatArrayList.size() == 1) {
									CameraUpdate center = CameraUpdateFactory.newLatLngZoom(
											new LatLng(locationLiatArrayList.get(0).getLocation().latitude,
													locationLiatArrayList.get(0).getLocation().longitude), 10);
									map.animateCamera(center);
								}
							} catch (Exception e) {
								Toast.makeText(getActivity(),
										"onStart " + e.toString(), Toast.LENGTH_LONG)
										.show();
							}
				        }
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (SQLException e) {
			Toast.makeText(getActivity(),
					"onActivityCreated " + e.toString(),
					Toast.LENGTH_LONG).show();
		}
		try {
			laytDirection.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						// Only a single location gets directions; with any other count the click
						// does nothing.
						if (locationLiatArrayList.size() == 1) {
							Intent intent = new Intent(
									android.content.Intent.ACTION_VIEW, Uri
											.parse("http://maps.google.com/maps?saddr="
													+ clatitude
													+ ","
													+ clongitude
													+ "&daddr="
													+ locationLiatArrayList
															.get(0)
															.getLocation().latitude
													+ ","
													+ locationLiatArrayList
															.get(0)
															.getLocation().longitude));
							// Targets the Maps app's activity directly; if it is not installed,
							// startActivity throws and the catch only logs it.
							intent.setClassName("com.google.android.apps.maps",
									"com.google.android.maps.MapsActivity");
							startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		try {
			Fragment newContent = new Brands();
			FragmentManager fm = getFragmentManager();
			fm.addOnBackStackChangedListener(this);
			FragmentTransaction ft = fm.beginTransaction();
			Bundle arg = new Bundle();
			arg.putBoolean("ISBRANDSMAIN", false);
			arg.putBoolean("ISFROMLOCATION", true);
			// An id missing from markerMap yields null, the catch swallows the exception and no
			// navigation happens.
			arg.putInt("MALL_ID", markerMap.get(marker.getId()).getID());
			Log.d("tagss", " " + markerMap.get(marker.getId()));
			newContent.setArguments(arg);
			// add keeps this fragment under Brands; the back-stack name is the text
			// onBackStackChanged shows as the header.
			ft.add(R.id.content_frame, newContent, getResources().getString(
					R.string.ALL_Brands));
			ft.addToBackStack(getResources().getString(R.string.ALL_Brands));
			ft.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@SuppressLint("DefaultLocale")
	private class CustomInfoWindowAdapter implements
			 GoogleMap.InfoWindowAdapter {
		/**
		 * Inflated once and reused for every marker's window, so each call overwrites the previous
		 * text.
		 */
		private View view;


        @SuppressLint("InflateParams")
        public CustomInfoWindowAdapter() {
            view = getActivity().getLayoutInflater().inflate(R.layout.custom_info_window, null);
            
        }

		@Override
		public View getInfoContents(Marker marker) {
	            // The map calls this only when getInfoWindow returns null, which never happens
	            // here since view is set in the constructor.
	            return view;
		}

		@Override
		public View getInfoWindow(Marker marker) {
			try {
				String title = marker.getTitle();
				TextView titleUi = ((TextView) view
						.findViewById(R.id.marker_label));
				
				ImageView iv = ((ImageView) view.findViewById(R.id.marker_icon));

				titleUi.setTypeface(tfRegular);
				// The plain title is set first so it still shows if the distance step below fails.
				titleUi.setText(title);
				
				if(!isMain) {
					// Hidden for good on the shared view; isMain does not change while the adapter
					// lives.
					iv.setVisibility(View.GONE);
				}
				Location l1 = new Location("");
				l1.setLatitude(marker.getPosition().latitude);
				l1.setLongitude(marker.getPosition().
						longitude);

				Location l2 = new Location("");
				// With no fix myLocation is null, the outer catch takes over and the window shows
				// the title alone.
				l2.setLatitude(myLocation.latitude);
				l2.setLongitude(myLocation.longitude);

				float distanceInMeters = l1.distanceTo(l2);

				// For 2345.6 m this gives 2.3456, formatted as "2.35" in the default locale, then
				// the km string is appended.
				distanceInMeters = distanceInMeters / 1000;
				String text = String.format("%.2f", distanceInMeters);

				try {
					titleUi.setTextColor(Color.BLACK);

						if (title != null) {
							titleUi.setText(title + "\n" + text
									+ getResources().getString(R.string.km));
						} else {
							// A marker with no title shows an empty label.
							titleUi.setText("");
						}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}
	}

	@Override
	public void onBackStackChanged() {
		FragmentManager fm = getFragmentManager();
		String top = null;
		Log.i("Home", "onBackStackChanged called");

		if (fm != null) {
			try {
				Log.d("Home Count", fm.getBackStackEntryCount() + " ");
				// With 2 entries the name at index 1 becomes the header; with none the header is
				// left unchanged.
				if (fm.getBackStackEntryCount() >= 1) {
					try {
						top = fm.getBackStackEntryAt(
								fm.getBackStackEntryCount() - 1).getName();
						// The header is a static TextView shared through BaseActivity.
						BaseActivity.tvHeaderTitle.setText(top);
						Log.i("TOP ON BACK STACK", top);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
