/*
 * Gson target for the dashboard banner response: a list of BannerDetail entries behind a getter,
 * plus a public homePageBannerUrl field with no accessor. The list is null when bannerDetails is
 * absent.
 */
package com.lanvilor.clubapparel.home.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Details: DashBoardBannerResponseModel modal classes
 */
public class DashBoardBannerResponseModel implements Serializable {
    @SerializedName("bannerDetails")
    @Expose
    private  List<BannerDetail> bannerDetails = null;

    @SerializedName("homePageBannerUrl")
    @Expose
    public  String homePageBannerUrl;

    public List<BannerDetail> getBannerDetails() {
        return bannerDetails;
    }

}
