package com.lanvilor.clubapparel.properties;

import java.util.ArrayList;

/**
 * A city with the brand's branches in its malls.
 */
public class MalListProp {

	private String mallName;
	private ArrayList<MallsList> list;

	public String getMallName() {
		return mallName;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public ArrayList<MallsList> getList() {
		return list;
	}

	public void setList(ArrayList<MallsList> list) {
		this.list = list;
	}
}
