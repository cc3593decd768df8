/*
 * Plain mutable holder pairing an integer brand id with a brand name, with no validation in its
 * setters.
 */
package com.lanvilor.clubapparel.properties;

public class BrandProperties {
	
	private int branchID;
	private String brandName;
	
	public BrandProperties(){
		
	}

	public int getBranchID() {
		return branchID;
	}

	public void setBranchID(int branchID) {
		this.branchID = branchID;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

}
