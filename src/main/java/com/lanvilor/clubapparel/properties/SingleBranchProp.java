/*
 * A mutable holder that pairs a branch id with its mall's name and LatLng. location stays null
 * until setLocation is called, and branchId defaults to 0.
 */
package com.lanvilor.clubapparel.properties;

import com.google.android.gms.maps.model.LatLng;

/**
 * A branch with the name and position of its mall.
 */
public class SingleBranchProp {

	private int branchId;
	private String name;
	private LatLng location;

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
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
