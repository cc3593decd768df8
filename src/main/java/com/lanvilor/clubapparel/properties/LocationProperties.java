package com.lanvilor.clubapparel.properties;

import com.google.android.gms.maps.model.LatLng;

/**
 * A region shown on the locations map: id, name in the chosen language and position.
 */
public class LocationProperties {

	private int id;
	private String name;
	private LatLng location;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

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
