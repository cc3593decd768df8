package com.lanvilor.clubapparel.properties;

import com.google.android.gms.maps.model.Marker;

/**
 * A map marker with the id of the region it stands for.
 */
public class MarkerItemss {

	private int ID;
	private Marker location;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setLocation(Marker location) {
		this.location = location;
	}
}
