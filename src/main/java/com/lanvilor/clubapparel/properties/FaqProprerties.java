/*
 * A mutable holder for one expandable question. children keeps the answer lines in order and is
 * null until setChildren is called.
 */
package com.lanvilor.clubapparel.properties;

import java.util.List;

/**
 * A question (group) and its answers (children).
 */
public class FaqProprerties {

	private String group;
	private List<String> children;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public List<String> getChildren() {
		return children;
	}

	public void setChildren(List<String> children) {
		this.children = children;
	}
}
