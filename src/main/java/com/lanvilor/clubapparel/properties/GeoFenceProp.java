package com.lanvilor.clubapparel.properties;

import com.google.android.gms.maps.model.LatLng;

/**
 * A mall to watch with a geofence: name and position.
 */
public class GeoFenceProp {

	private String name;
	private LatLng location;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public LatLng getLocation() {
		return location;
	}

	public void setLocation(LatLng location) {
		this.location = location;
	}
}
