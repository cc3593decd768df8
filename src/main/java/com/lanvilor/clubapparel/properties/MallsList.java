package com.lanvilor.clubapparel.properties;

import com.google.android.gms.maps.model.LatLng;

/**
 * A branch of a brand in a mall: branch id, mall name and position.
 */
public class MallsList {

	private int id;
	private String mallName;
	private LatLng location;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMallName() {
		return mallName;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public LatLng getLocation() {
		return location;
	}

	public void setLocation(LatLng location) {
		this.location = location;
	}
}
