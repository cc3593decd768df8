/*
 * Gson fills these public fields from the JSON keys Points, PointExpiry, Status and
 * StatusDescription; Points is kept as a string, not a number.
 */
package com.lanvilor.clubapparel.ws;

import com.google.gson.annotations.SerializedName;

public class GetUserPoints {

    @SerializedName("Points")
    public String Points;
    @SerializedName("PointExpiry")
    public GetUserExpiry PointExpiry;
    @SerializedName("Status")
    public String Status;
    @SerializedName("StatusDescription")
    public String StatusDescription;

}
