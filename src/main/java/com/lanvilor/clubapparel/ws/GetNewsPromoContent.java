/*
 * Wraps a reply whose content key parses into one GetNewsContentProp object rather than a list.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

public class GetNewsPromoContent
{
	@SerializedName("content")
	public GetNewsContentProp content; //for single News
}
