/*
 * Declares the Retrofit service contract the app uses to reach its points-and-rewards backend: OTP
 * and PIN sign-up and login, profile and settings updates, brands, malls and stores, coupons,
 * rewards and points, transactions, referrals, notifications and feedback. Retrofit turns each
 * method into an HTTP request from its annotations and returns a Call, which sends nothing until
 * the caller runs execute or enqueue. Almost every method takes the request context (country,
 * city, language, device id, app version) as separate header arguments on each call, so the
 * interface holds no shared state of its own. Most paths sit under /cans/tt/rest/api/ with sec or
 * unsec segments, a few sit under /api/ns/, and five methods take a full URL at call time.
 */
package com.lanvilor.clubapparel.core.remote_access;

import com.lanvilor.clubapparel.brand.model.request.ClaimCodeRequestModel;
import com.lanvilor.clubapparel.brand.model.request.InputAllBrand;
import com.lanvilor.clubapparel.brand.model.request.InputBrandMall;
import com.lanvilor.clubapparel.brand.model.request.InputBrandRefer;
import com.lanvilor.clubapparel.brand.model.request.InputParamUserAction;
import com.lanvilor.clubapparel.brand.model.response.AllBrandModelBean;
import com.lanvilor.clubapparel.brand.model.response.Brand;
import com.lanvilor.clubapparel.brand.model.response.BrandCategories;
import com.lanvilor.clubapparel.brand.model.response.BrandLooksModel;
import com.lanvilor.clubapparel.brand.model.response.BrandProductModel;
import com.lanvilor.clubapparel.brand.model.response.CallToReserve;
import com.lanvilor.clubapparel.brand.model.response.ClaimCodeResponseModel;
import com.lanvilor.clubapparel.brand.model.response.CouponsResponseModel;
import com.lanvilor.clubapparel.brand.model.response.ReferBrandModel;
import com.lanvilor.clubapparel.brand.model.response.StoreBrandModel;
import com.lanvilor.clubapparel.brand.model.response.StoreWallModel;
import com.lanvilor.clubapparel.faq.model.FAQModel;
import com.lanvilor.clubapparel.home.model.request.CaptureRequestModel;
import com.lanvilor.clubapparel.home.model.request.InputLogoutRequestModel;
import com.lanvilor.clubapparel.home.model.response.BarcodeResponseList;
import com.lanvilor.clubapparel.home.model.response.CampaignResponseModel;
import com.lanvilor.clubapparel.home.model.response.CaptureResponse;
import com.lanvilor.clubapparel.home.model.response.DashBoardBannerResponseModel;
import com.lanvilor.clubapparel.home.model.response.RemoveNotification;
import com.lanvilor.clubapparel.home.model.response.SingleBarCodeResponse;
import com.lanvilor.clubapparel.loginregistration.model.request.InputForceUpdateRequestModel;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamSendOtp;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamSetPassword;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyCustomer;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyLogin;
import com.lanvilor.clubapparel.loginregistration.model.request.InputParamVerifyOtp;
import com.lanvilor.clubapparel.loginregistration.model.request.InputResetPassword;
import com.lanvilor.clubapparel.loginregistration.model.response.CustomerVerificationModel;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.loginregistration.model.response.SetPasswordModel;
import com.lanvilor.clubapparel.loginregistration.model.response.VerifyLoginModel;
import com.lanvilor.clubapparel.profile.model.request.InputPinVerify;
import com.lanvilor.clubapparel.profile.model.response.BodyMeasureMentModel;
import com.lanvilor.clubapparel.profile.model.response.CitiesResponseModel;
import com.lanvilor.clubapparel.profile.model.response.CountryModel;
import com.lanvilor.clubapparel.profile.model.response.InputProfileData;
import com.lanvilor.clubapparel.profile.model.response.InputSentOTP;
import com.lanvilor.clubapparel.profile.model.response.InputVarifyOTP;
import com.lanvilor.clubapparel.profile.model.response.OTPResponseModel;
import com.lanvilor.clubapparel.profile.model.response.ProfileResponse;
import com.lanvilor.clubapparel.profile.model.response.UpdateMobileResponseModel;
import com.lanvilor.clubapparel.profile.model.response.VerifyEmailModel;
import com.lanvilor.clubapparel.profile.model.response.VerifyEmailResponse;
import com.lanvilor.clubapparel.rewards.model.response.PointBalanceResponseModel;
import com.lanvilor.clubapparel.rewards.model.response.PointSummaryResponsModel;
import com.lanvilor.clubapparel.rewards.model.response.RewardsResponseModel;
import com.lanvilor.clubapparel.setting.model.request.AccountDeleteOtpVerifyReqModel;
import com.lanvilor.clubapparel.setting.model.request.SmsPromotionReqModel;
import com.lanvilor.clubapparel.setting.model.response.AccountDeleteResModel;
import com.lanvilor.clubapparel.setting.model.response.AccountDeleteVerifyResModel;
import com.lanvilor.clubapparel.setting.model.response.SmsPromotionResModel;
import com.lanvilor.clubapparel.store.model.request.CouponsMallRequestModel;
import com.lanvilor.clubapparel.store.model.request.CouponsStoresRequestModel;
import com.lanvilor.clubapparel.store.model.request.EnquiryRequest;
import com.lanvilor.clubapparel.store.model.request.FnbRewardRequest;
import com.lanvilor.clubapparel.store.model.request.InputParamMallStore;
import com.lanvilor.clubapparel.store.model.request.InputParamStoreMall;
import com.lanvilor.clubapparel.store.model.request.InputParamWriteToUs;
import com.lanvilor.clubapparel.store.model.request.NearByStores;
import com.lanvilor.clubapparel.store.model.request.RewardsStoresRequestModel;
import com.lanvilor.clubapparel.store.model.response.CityMallsModel;
import com.lanvilor.clubapparel.store.model.response.EnquiryResponse;
import com.lanvilor.clubapparel.store.model.response.MallStoresModel;
import com.lanvilor.clubapparel.store.model.response.NearestMall;
import com.lanvilor.clubapparel.store.model.response.NearestMallRequestParam;
import com.lanvilor.clubapparel.store.model.response.WritetoUSEquiryModel;
import com.lanvilor.clubapparel.termsandcondotion.model.response.TermsAndConditionModel;
import com.lanvilor.clubapparel.tierbenifitsupdate.model.response.TierBenefitsModel;
import com.lanvilor.clubapparel.transaction.model.request.InputDashBoardRefer;
import com.lanvilor.clubapparel.transaction.model.request.InputParamTransactionEnquiry;
import com.lanvilor.clubapparel.transaction.model.request.InputSearchKeyword;
import com.lanvilor.clubapparel.transaction.model.request.NPSModel;
import com.lanvilor.clubapparel.transaction.model.response.BarCodeDetailModel;
import com.lanvilor.clubapparel.transaction.model.response.ExperienceRatingModel;
import com.lanvilor.clubapparel.transaction.model.response.NpsResponseModel;
import com.lanvilor.clubapparel.transaction.model.response.ReferEarnResponseModel;
import com.lanvilor.clubapparel.transaction.model.response.SendBarCodeModel;
import com.lanvilor.clubapparel.transaction.model.response.TransactionsListModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponResponseModel;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModel;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {
    /**
     * GET of the v1 Profile resource with the token and context headers. The response is typed
     * String, so the body reaches the caller as text rather than as a mapped model, and any fields
     * have to be read out there. Compare getTierPoints, which reads the v6 CustomerProfile
     * resource into ProfileResponse.
     */
    @GET("/cans/tt/rest/api/sec/v1/Profile.json")
    Call<String> getCustomerProfile(@Header("COUNTRY") String temp_country,
                                    @Header("CITY") String temp_city,
                                    @Header("LANGUAGE") String language,
                                    @Header("DEVICE_ID") String device_ID,
                                    @Header("AUTH_TOKEN") String auth_token,
                                    @Header("APP_VERSION") String app_version
    );

    // Signup Related Apis
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/unsec/v4/SendOTP.json")
    Call<SendOtpModel> getOTPNew(@Header("COUNTRY") String temp_country,
                                 @Header("CITY") String temp_city,
                                 @Header("LANGUAGE") String language,
                                 @Header("DEVICE_TYPE") String device_Type,
                                 @Header("DEVICE_ID") String device_ID,
                                 @Header("APP_VERSION") String app_version,
                                 @Header("DEVICE_NAME") String device_Name,
                                 @Header("APP_SIGNATURE") String app_Signature,
                                 @Header("APP_DETAILS") String app_Details,
                                 @Body InputParamSendOtp inputParams
    );

    /**
     * Posts the same InputParamSendOtp body as the v4 SendOTP call just above, but to v3 and
     * without the DEVICE_NAME, APP_SIGNATURE and APP_DETAILS headers; both map the reply to
     * SendOtpModel. No AUTH_TOKEN is sent, which matches the unsec path segment. The static
     * Content-Type annotation sets the media type Retrofit declares for the converted body.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/unsec/v3/SendOTP.json")
    Call<SendOtpModel> getOTP(@Header("COUNTRY") String temp_country,
                              @Header("CITY") String temp_city,
                              @Header("LANGUAGE") String language,
                              @Header("DEVICE_TYPE") String device_Type,
                              @Header("DEVICE_ID") String device_ID,
                              @Header("APP_VERSION") String app_version,
                              @Body InputParamSendOtp inputParams
    );

    /**
     * Sends an InputParamVerifyOtp body to the unsecured v2 VerifyOTP endpoint. The result reuses
     * SendOtpModel rather than a type of its own, so the outcome has to be read from that model's
     * fields. Unlike the SendOTP calls, no DEVICE_TYPE header is passed here.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/unsec/v2/VerifyOTP.json")
    Call<SendOtpModel> verifyOtp(@Header("COUNTRY") String temp_country,
                                 @Header("CITY") String temp_city,
                                 @Header("LANGUAGE") String language,
                                 @Header("DEVICE_ID") String device_ID,
                                 @Header("APP_VERSION") String app_version,
                                 @Body InputParamVerifyOtp inputParams
    );

    /**
     * Posts InputParamSetPassword to the unsecured v5 SetPIN endpoint. Besides the usual context
     * it carries DEVICE_TYPE, OS_VERSION and MODEL_NAME. These three sit between LANGUAGE and
     * DEVICE_ID in the argument list, so a caller copying arguments from a shorter method must
     * insert them at that point.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/unsec/v5/SetPIN.json")
    Call<SetPasswordModel> setPassword(@Header("COUNTRY") String temp_country,
                                       @Header("CITY") String temp_city,
                                       @Header("LANGUAGE") String language,
                                       @Header("DEVICE_TYPE") String device_Type,
                                       @Header("OS_VERSION") String os_Version,
                                       @Header("MODEL_NAME") String model_Name,
                                       @Header("DEVICE_ID") String device_ID,
                                       @Header("APP_VERSION") String app_version,
                                       @Body InputParamSetPassword inputParams
    );

    /**
     * Same signature and body type as setPassword; only the target differs, the unsecured v3
     * ResetPIN path, and both return SetPasswordModel. getResetPin further down goes to the
     * secured v2 ResetPIN path with a token and an InputResetPassword body instead, so the two
     * reset calls are not interchangeable.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/unsec/v3/ResetPIN.json")
    Call<SetPasswordModel> setForgotPin(@Header("COUNTRY") String temp_country,
                                        @Header("CITY") String temp_city,
                                        @Header("LANGUAGE") String language,
                                        @Header("DEVICE_TYPE") String device_Type,
                                        @Header("OS_VERSION") String os_Version,
                                        @Header("MODEL_NAME") String model_Name,
                                        @Header("DEVICE_ID") String device_ID,
                                        @Header("APP_VERSION") String app_version,
                                        @Body InputParamSetPassword inputParams
    );

    /**
     * Posts InputParamVerifyCustomer to the unsecured v1 CustomerVerification endpoint and maps
     * the reply to CustomerVerificationModel. Only the five context headers are sent, with no
     * token, in keeping with the unsec path.
     */
    @POST("/cans/tt/rest/api/unsec/v1/CustomerVerification.json")
    @Headers("Content-Type:application/json")
    Call<CustomerVerificationModel> getCustomerVerification(@Header("COUNTRY") String temp_country,
                                                            @Header("CITY") String temp_city,
                                                            @Header("LANGUAGE") String language,
                                                            @Header("DEVICE_ID") String device_ID,
                                                            @Header("APP_VERSION") String app_version,
                                                            @Body InputParamVerifyCustomer inputParams
    );

    /**
     * Posts InputParamVerifyLogin to the unsecured v4 VerifyLogin endpoint, with the same
     * device-description headers as setPassword in the same argument order. Its VerifyLoginModel
     * result type is shared with getVerifyPin, which posts to the secured v2 VerifyPIN path.
     */
    @POST("/cans/tt/rest/api/unsec/v4/VerifyLogin.json")
    @Headers("Content-Type:application/json")
    Call<VerifyLoginModel> getLoginVerification(@Header("COUNTRY") String temp_country,
                                                @Header("CITY") String temp_city,
                                                @Header("LANGUAGE") String language,
                                                @Header("DEVICE_TYPE") String device_Type,
                                                @Header("OS_VERSION") String os_Version,
                                                @Header("MODEL_NAME") String model_Name,
                                                @Header("DEVICE_ID") String device_ID,
                                                @Header("APP_VERSION") String app_version,
                                                @Body InputParamVerifyLogin inputParams
    );

    /**
     * Reads the v4 PressRelease resource as a raw String with the standard secured header set. The
     * request has no path values, query or body, so these headers are its only inputs.
     */
    @GET("/cans/tt/rest/api/sec/v4/PressRelease.json")
    Call<String> getNewsUpdates(@Header("COUNTRY") String temp_country,
                                @Header("CITY") String temp_city,
                                @Header("LANGUAGE") String language,
                                @Header("DEVICE_ID") String device_ID,
                                @Header("AUTH_TOKEN") String auth_token,
                                @Header("APP_VERSION") String app_version
    );

    /**
     * Four campaign GETs follow this shape and differ only in the last path segment:
     * Refer_a_Member, Refer_a_Brand, Refer_brand_without_bonus and Refer_member_without_bonus.
     * Each takes Content-Type as an argument rather than as a fixed annotation. On a GET with no
     * body Retrofit sends it as an ordinary request header, and a malformed media-type string
     * makes request building throw IllegalArgumentException.
     */
    @GET("/cans/tt/rest/api/sec/v2/Campaign.json/Refer_a_Member")
    Call<CampaignResponseModel> customerCampaign(@Header("COUNTRY") String temp_country,
                                                 @Header("CITY") String temp_city,
                                                 @Header("LANGUAGE") String language,
                                                 @Header("DEVICE_ID") String device_ID,
                                                 @Header("AUTH_TOKEN") String auth_token,
                                                 @Header("Content-Type") String contentType,
                                                 @Header("APP_VERSION") String app_version
    );

    /**
     * Same as customerCampaign but fixed to the Refer_a_Brand segment. The result is still
     * CampaignResponseModel, so one model type covers all four campaign variants.
     */
    @GET("/cans/tt/rest/api/sec/v2/Campaign.json/Refer_a_Brand")
    Call<CampaignResponseModel> customerCampaignBrand(@Header("COUNTRY") String temp_country,
                                                      @Header("CITY") String temp_city,
                                                      @Header("LANGUAGE") String language,
                                                      @Header("DEVICE_ID") String device_ID,
                                                      @Header("AUTH_TOKEN") String auth_token,
                                                      @Header("Content-Type") String contentType,
                                                      @Header("APP_VERSION") String app_version
    );

    /**
     * Refer_brand_without_bonus variant of the campaign GET. The segment is a literal part of the
     * path, so choosing a campaign means choosing the method, not passing a value.
     */
    @GET("/cans/tt/rest/api/sec/v2/Campaign.json/Refer_brand_without_bonus")
    Call<CampaignResponseModel> customerCampaignBrandNewBanner(@Header("COUNTRY") String temp_country,
                                                               @Header("CITY") String temp_city,
                                                               @Header("LANGUAGE") String language,
                                                               @Header("DEVICE_ID") String device_ID,
                                                               @Header("AUTH_TOKEN") String auth_token,
                                                               @Header("Content-Type") String contentType,
                                                               @Header("APP_VERSION") String app_version
    );

    /**
     * Refer_member_without_bonus variant of the campaign GET. The same segment name ends one of
     * the CustomerReferral post paths further down, and Refer_a_Member ends the other one.
     */
    @GET("/cans/tt/rest/api/sec/v2/Campaign.json/Refer_member_without_bonus")
    Call<CampaignResponseModel> customerCampaignNewBanner(@Header("COUNTRY") String temp_country,
                                                          @Header("CITY") String temp_city,
                                                          @Header("LANGUAGE") String language,
                                                          @Header("DEVICE_ID") String device_ID,
                                                          @Header("AUTH_TOKEN") String auth_token,
                                                          @Header("Content-Type") String contentType,
                                                          @Header("APP_VERSION") String app_version
    );

    /**
     * Fetches cities for one country. countryId is an int path value, so Retrofit writes its
     * decimal form into the URL; for example, 12 gives /v2/Cities.json/12. The COUNTRY header is
     * sent alongside, and nothing here checks the two against each other.
     */
    @GET("/cans/tt/rest/api/sec/v2/Cities.json/{countryId}")
    @Headers("Content-Type:application/json")
    Call<CitiesResponseModel> getCities(@Header("COUNTRY") String temp_country,
                                        @Header("CITY") String temp_city,
                                        @Header("LANGUAGE") String language,
                                        @Path("countryId") int countryId,
                                        @Header("DEVICE_ID") String device_ID,
                                        @Header("AUTH_TOKEN") String auth_token,
                                        @Header("APP_VERSION") String app_version
    );

    /**
     * GET on the v3 ClaimPoints resource for one slip. SLIP_NO goes into the path percent-encoded,
     * so a value containing a slash stays within one segment, and a null slip number fails when
     * the request is built. sendBarCode at the end posts receipt images to the v4 ClaimPoints path
     * under the same SLIP_NO variable.
     */
    @GET("/cans/tt/rest/api/sec/v3/ClaimPoints.json/{SLIP_NO}")
    @Headers("Content-Type:application/json")
    Call<BarCodeDetailModel> getBarCodes(@Header("COUNTRY") String temp_country,
                                         @Header("CITY") String temp_city,
                                         @Header("LANGUAGE") String language,
                                         @Header("DEVICE_ID") String device_ID,
                                         @Header("AUTH_TOKEN") String auth_token,
                                         @Header("APP_VERSION") String app_version,
                                         @Path("SLIP_NO") String slipNo
    );

    /**
     * Lists malls as CityMallsModel. The request has no path value, query or body, so the city
     * reaches the server only through the CITY header.
     */
    @GET("/cans/tt/rest/api/sec/v4/CityMalls.json")
    @Headers("Content-Type:application/json")
    Call<CityMallsModel> getCityMalls(@Header("COUNTRY") String temp_country,
                                      @Header("CITY") String temp_city,
                                      @Header("LANGUAGE") String language,
                                      @Header("DEVICE_ID") String device_ID,
                                      @Header("AUTH_TOKEN") String auth_token,
                                      @Header("APP_VERSION") String app_version
    );


    /**
     * Posts InputAllBrand to the v5 Brands endpoint, with IS_FILTERED travelling as a header
     * string next to the body rather than inside it. Content-Type is passed by the caller and
     * replaces the media type the converter would give the body.
     */
    @POST("/cans/tt/rest/api/sec/v5/Brands.json")
    Call<AllBrandModelBean> getAllBrandModels(@Header("COUNTRY") String temp_country,
                                              @Header("CITY") String temp_city,
                                              @Header("LANGUAGE") String language,
                                              @Header("IS_FILTERED") String is_filtered,
                                              @Header("DEVICE_ID") String device_ID,
                                              @Header("AUTH_TOKEN") String auth_token,
                                              @Header("Content-Type") String contentType,
                                              @Header("APP_VERSION") String app_version,
                                              @Body InputAllBrand inputAllBrand
    );

    /**
     * Reads BrandCategories with no per-call input beyond headers. Unlike several sibling listing
     * calls that return String, the result here is mapped to a model.
     */
    @GET("/cans/tt/rest/api/sec/v4/BrandCategories.json")
    Call<BrandCategories> getBrandCategories(@Header("COUNTRY") String temp_country,
                                             @Header("CITY") String temp_city,
                                             @Header("LANGUAGE") String language,
                                             @Header("DEVICE_ID") String device_ID,
                                             @Header("AUTH_TOKEN") String auth_token,
                                             @Header("Content-Type") String contentType,
                                             @Header("APP_VERSION") String app_version
    );

    /**
     * Fetches lifestyle products for one brand from the v5 resource. mrBrandId is a String path
     * value, so any text the caller passes is encoded into the final segment with no numeric
     * check. getStoreLatColLooks returns the same BrandLooksModel keyed by a store instead of a
     * brand.
     */
    @GET("/cans/tt/rest/api/sec/v5/LifestyleProducts.json/{mrBrandId}")
    Call<BrandLooksModel> getBrandLooks(@Header("COUNTRY") String temp_country,
                                        @Header("CITY") String temp_city,
                                        @Header("LANGUAGE") String language,
                                        @Header("IS_FILTERED") String is_filtered,
                                        @Path("mrBrandId") String mrBrandId,
                                        @Header("DEVICE_ID") String device_ID,
                                        @Header("AUTH_TOKEN") String auth_token,
                                        @Header("APP_VERSION") String app_version
    );

    /**
     * Posts a NearByStores body to the v4 BrandMalls resource for one brand id and returns the
     * reply as a String. IS_FILTERED comes before the path argument, so this method and
     * getBrandLooks share the same argument order up to DEVICE_ID.
     */
    @POST("/cans/tt/rest/api/sec/v4/BrandMalls.json/{mrBrandId}")
    Call<String> getBrandMallData(@Header("COUNTRY") String temp_country,
                                  @Header("CITY") String temp_city,
                                  @Header("LANGUAGE") String language,
                                  @Header("IS_FILTERED") String is_filtered,
                                  @Path("mrBrandId") String mrBrandId,
                                  @Header("DEVICE_ID") String device_ID,
                                  @Header("AUTH_TOKEN") String auth_token,
                                  @Header("Content-Type") String contentType,
                                  @Header("APP_VERSION") String app_version,
                                  @Body NearByStores inputAllBrand
    );

    /**
     * Latest products for one brand from the v6 resource, mapped to BrandProductModel. It has the
     * same arguments in the same order as getBrandLooks, so the two can be swapped at a call site
     * without a compile error; they differ only in path and result type.
     */
    @GET("/cans/tt/rest/api/sec/v6/LatestProducts.json/{mrBrandId}")
    Call<BrandProductModel> getBrandProducts(@Header("COUNTRY") String temp_country,
                                             @Header("CITY") String temp_city,
                                             @Header("LANGUAGE") String language,
                                             @Header("IS_FILTERED") String is_filtered,
                                             @Path("mrBrandId") String mrBrandId,
                                             @Header("DEVICE_ID") String device_ID,
                                             @Header("AUTH_TOKEN") String auth_token,
                                             @Header("APP_VERSION") String app_version
    );

    @POST
    Call<String> getCallToReserve(@Header("COUNTRY") String temp_country,
                                  @Header("CITY") String temp_city,
                                  @Header("LANGUAGE") String language,
                                  @Url() String brandUrl,
                                  @Header("DEVICE_ID") String device_ID,
                                  @Header("AUTH_TOKEN") String auth_token,
                                  @Header("Content-Type") String contentType,
                                  @Header("APP_VERSION") String app_version,
                                  @Body CallToReserve callToReserve
    );

    /**
     * Posts CouponsMallRequestModel to the v4 MallStores resource for one int mall id. Three more
     * methods hit this same path (getMalls, getRewardsMalls and getMallStores), each with a
     * different body class, and getMallStores maps the reply to MallStoresModel instead of
     * StoreBrandModel. The method chosen therefore decides both what the request carries and how
     * the reply is read.
     */
    @POST("/cans/tt/rest/api/sec/v4/MallStores.json/{mall_id}")
    Call<StoreBrandModel> getCouponsMalls(@Header("COUNTRY") String temp_country,
                                          @Header("CITY") String temp_city,
                                          @Header("LANGUAGE") String language,
                                          @Header("IS_FILTERED") String is_filtered,
                                          @Path("mall_id") int mallId,
                                          @Header("DEVICE_ID") String device_ID,
                                          @Header("AUTH_TOKEN") String auth_token,
                                          @Header("Content-Type") String contentType,
                                          @Header("APP_VERSION") String app_version,
                                          @Body CouponsMallRequestModel couponsMallRequestModel
    );

    /**
     * Lists countries as CountryModel. This path has no leading slash, so Retrofit resolves it
     * relative to the base URL's own path rather than from the host root. With a base URL that has
     * no path of its own, both forms reach the same address.
     */
    @GET("cans/tt/rest/api/sec/v4/Countries.json")
    Call<CountryModel> getCountries(@Header("COUNTRY") String temp_country,
                                    @Header("CITY") String temp_city,
                                    @Header("LANGUAGE") String language,
                                    @Header("DEVICE_ID") String device_ID,
                                    @Header("AUTH_TOKEN") String auth_token,
                                    @Header("APP_VERSION") String app_version
    );

    @GET
    Call<CouponsResponseModel> getCoupons(@Header("COUNTRY") String temp_country,
                                          @Header("CITY") String temp_city,
                                          @Header("LANGUAGE") String language,
                                          @Header("IS_FILTERED") String is_filtered,
                                          @Url() String url,
                                          @Header("DEVICE_ID") String device_ID,
                                          @Header("AUTH_TOKEN") String auth_token,
                                          @Header("Content-Type") String contentType,
                                          @Header("APP_VERSION") String app_version
    );

    // CLAIM PAGE APIS

    @POST("/cans/tt/rest/api/sec/v1/ClaimCode.json")
    Call<ClaimCodeResponseModel> getClaimCode(@Header("COUNTRY") String temp_country,
                                              @Header("CITY") String temp_city,
                                              @Header("LANGUAGE") String language,
                                              @Header("DEVICE_ID") String device_ID,
                                              @Header("AUTH_TOKEN") String auth_token,
                                              @Header("Content-Type") String contentType,
                                              @Header("APP_VERSION") String app_version,
                                              @Body ClaimCodeRequestModel claimCodeRequestModel
    );

    // Delete account
    @POST("/cans/tt/rest/api/sec/disableCaAccount/VerifyOTP.json")
    Call<AccountDeleteVerifyResModel> verifyDeleteOtp(@Header("DEVICE_TYPE") String deviceType,
                                                      @Header("AUTH_TOKEN") String authToken,
                                                      @Header("APP_VERSION") String appVersion,
                                                      @Header("LANGUAGE") String language,
                                                      @Header("COUNTRY") String country,
                                                      @Header("DEVICE_ID") String deviceId,
                                                      @Header("CITY") String city,
                                                      @Body AccountDeleteOtpVerifyReqModel accountDeleteOtpVerifyReqModel
    );

    /**
     * Plain GET to the secured SendOTP path for account deletion, with no version segment and no
     * body. Its arguments run DEVICE_ID, COUNTRY, DEVICE_TYPE, AUTH_TOKEN, APP_VERSION, LANGUAGE,
     * CITY. verifyDeleteOtp above uses yet another order, starting with DEVICE_TYPE and
     * AUTH_TOKEN, so each call site has to match its own method's order exactly.
     */
    @GET("/cans/tt/rest/api/sec/SendOTP.json")
    Call<AccountDeleteResModel> getDeleteOtp(
            @Header("DEVICE_ID") String device_Id,
            @Header("COUNTRY") String country,
            @Header("DEVICE_TYPE") String device_type,
            @Header("AUTH_TOKEN") String authToken,
            @Header("APP_VERSION") String appversion,
            @Header("LANGUAGE") String language,
            @Header("CITY") String city
    );

    /**
     * Secured tier benefits: a token is required, and no CITY header is sent at all.
     * getUnSecTierBenefits below returns the same TierBenefitsModel from the unsec path without a
     * token, so the pair serves one model both with and without a session.
     */
    @GET("/cans/tt/rest/api/sec/v1/ViewBenefits.json")
    @Headers("Content-Type:application/json")
    Call<TierBenefitsModel> getSecTierBenefits(@Header("COUNTRY") String temp_country,
                                               @Header("LANGUAGE") String language,
                                               @Header("DEVICE_ID") String device_ID,
                                               @Header("AUTH_TOKEN") String auth_token,
                                               @Header("APP_VERSION") String app_version
    );

    /**
     * Unsecured counterpart of getSecTierBenefits. It takes just four arguments, COUNTRY,
     * LANGUAGE, DEVICE_ID and APP_VERSION, with neither CITY nor AUTH_TOKEN.
     */
    @GET("/cans/tt/rest/api/unsec/v1/ViewBenefits.json")
    @Headers("Content-Type:application/json")
    Call<TierBenefitsModel> getUnSecTierBenefits(@Header("COUNTRY") String temp_country,
                                                 @Header("LANGUAGE") String language,
                                                 @Header("DEVICE_ID") String device_ID,
                                                 @Header("APP_VERSION") String app_version
    );

    /**
     * Reads TermsAndConditionModel from the secured v1 endpoint; only the standard headers are
     * sent.
     */
    @GET("/cans/tt/rest/api/sec/v1/TermsAndConditions.json")
    Call<TermsAndConditionModel> getTAndC(@Header("COUNTRY") String temp_country,
                                          @Header("CITY") String temp_city,
                                          @Header("LANGUAGE") String language,
                                          @Header("DEVICE_ID") String device_ID,
                                          @Header("AUTH_TOKEN") String auth_token,
                                          @Header("APP_VERSION") String app_version
    );

    @GET
    Call<PointBalanceResponseModel> getPointsBalance(@Header("COUNTRY") String temp_country,
                                                     @Header("CITY") String temp_city,
                                                     @Url() String url,
                                                     @Header("LANGUAGE") String language,
                                                     @Header("DEVICE_ID") String device_ID,
                                                     @Header("AUTH_TOKEN") String auth_token,
                                                     @Header("Content-Type") String contentType,
                                                     @Header("APP_VERSION") String app_version
    );

    /**
     * Uses the other backend family: an /api/ns/ path, with the language in Accept-Language and
     * the credential in Authorization instead of the LANGUAGE and AUTH_TOKEN headers, while
     * COUNTRY and CITY are still sent. region goes out as a query parameter, which Retrofit leaves
     * out entirely when it is null. The RewardsModel result comes from a data-model package
     * outside this app's own model packages.
     */
    @GET("/api/ns/burn/rule/tim/v1/list")
    Call<RewardsModel> getRewards(@Header("Accept-Language") String language,
                                  @Header("Authorization") String authorization,
                                  @Query("region") String region, @Header("COUNTRY") String temp_country,
                                  @Header("CITY") String temp_city
    );

    /**
     * Uses the same header scheme as getRewards (Accept-Language, Authorization, COUNTRY, CITY)
     * but takes no query parameter. It returns CouponResponseModel from the same outside model
     * package, and its v2 fnbCoupons path is fixed.
     */
    @GET("/api/ns/coupon/tim/v2/fnbCoupons")
    Call<CouponResponseModel> getThCoupon(@Header("Accept-Language") String language,
                                          @Header("Authorization") String authorization,
                                          @Header("COUNTRY") String temp_country,
                                          @Header("CITY") String temp_city
    );

    /**
     * Posts EnquiryRequest to the /api/ns/ feedback path with only Accept-Language and
     * Authorization headers. It is the one method here that sends neither a device header nor a
     * country header.
     */
    @POST("/api/ns/feedback/tim/v1/getEnquiry")
    Call<EnquiryResponse> getEnquiryUrl(@Header("Accept-Language") String language,
                                        @Header("Authorization") String authorization,
                                        @Body EnquiryRequest enquiryRequest
    );

    /**
     * GET of the v9 RewardSummary with two path segments filled in order. myPoints and region are
     * both Strings: for instance, "100" and "R" give /RewardSummary.json/100/R. Swapping the two
     * arguments compiles and silently reverses the segments. getPointsSummary below has identical
     * arguments.
     */
    @GET("/cans/tt/rest/api/sec/v9/RewardSummary.json/{MyPoints}/{Region}")
    Call<RewardsResponseModel> getRewardsSummary(@Header("COUNTRY") String temp_country,
                                                 @Header("CITY") String temp_city,
                                                 @Header("LANGUAGE") String language,
                                                 @Path("MyPoints") String myPoints,
                                                 @Path("Region") String region,
                                                 @Header("DEVICE_ID") String device_ID,
                                                 @Header("AUTH_TOKEN") String auth_token,
                                                 @Header("Content-Type") String contentType,
                                                 @Header("APP_VERSION") String app_version
    );

    /**
     * Same argument list and path shape as getRewardsSummary, but it reads the v6 PointSummary
     * resource into a PointSummaryResponsModel.
     */
    @GET("/cans/tt/rest/api/sec/v6/PointSummary.json/{MyPoints}/{Region}")
    Call<PointSummaryResponsModel> getPointsSummary(@Header("COUNTRY") String temp_country,
                                                    @Header("CITY") String temp_city,
                                                    @Header("LANGUAGE") String language,
                                                    @Path("MyPoints") String myPoints,
                                                    @Path("Region") String region,
                                                    @Header("DEVICE_ID") String device_ID,
                                                    @Header("AUTH_TOKEN") String auth_token,
                                                    @Header("Content-Type") String contentType,
                                                    @Header("APP_VERSION") String app_version
    );

    /**
     * Loads one page of transactions by GET. pageToBeLoaded is an int written in decimal, so page
     * 2 with region R becomes /v9/Transactions.json/2/R. getTransactionsSearch below takes the
     * same page and region but POSTs a keyword body to the v4 resource.
     */
    @GET("/cans/tt/rest/api/sec/v9/Transactions.json/{PAGE_TO_BE_LOADED}/{Region}")
    @Headers("Content-Type:application/json")
    Call<TransactionsListModel> getTransactions(@Header("COUNTRY") String temp_country,
                                                @Header("CITY") String temp_city,
                                                @Header("LANGUAGE") String language,
                                                @Path("PAGE_TO_BE_LOADED") int pageToBeLoaded,
                                                @Path("Region") String region,
                                                @Header("DEVICE_ID") String device_ID,
                                                @Header("AUTH_TOKEN") String auth_token,
                                                @Header("APP_VERSION") String app_version
    );


    /**
     * Search variant: it uses the same page and region path values plus an InputSearchKeyword
     * body, posted to v4 Transactions. The result type matches getTransactions, so both feed the
     * same TransactionsListModel.
     */
    @POST("/cans/tt/rest/api/sec/v4/Transactions.json/{PAGE_TO_BE_LOADED}/{Region}")
    @Headers("Content-Type:application/json")
    Call<TransactionsListModel> getTransactionsSearch(@Header("COUNTRY") String temp_country,
                                                      @Header("CITY") String temp_city,
                                                      @Header("LANGUAGE") String language,
                                                      @Path("PAGE_TO_BE_LOADED") int pageToBeLoaded,
                                                      @Path("Region") String region,
                                                      @Header("DEVICE_ID") String device_ID,
                                                      @Header("AUTH_TOKEN") String auth_token,
                                                      @Header("APP_VERSION") String app_version,
                                                      @Body InputSearchKeyword inputSearchKeyword
    );

    /**
     * Posts RewardsStoresRequestModel to v6 RedeemableStores and returns the reply as a String.
     * getRedeemableStoresCoupons targets the same URL with a CouponsStoresRequestModel body, so
     * only the body content tells the two requests apart.
     */
    @POST("/cans/tt/rest/api/sec/v6/RedeemableStores.json")
    Call<String> getRedeemableStoresRewards(@Header("COUNTRY") String temp_country,
                                                     @Header("CITY") String temp_city,
                                                     @Header("LANGUAGE") String language,
                                                     @Header("DEVICE_ID") String device_ID,
                                                     @Header("AUTH_TOKEN") String auth_token,
                                                     @Header("Content-Type") String contentType,
                                                     @Header("APP_VERSION") String app_version,
                                                     @Body RewardsStoresRequestModel inputStoreRewards
    );

    /**
     * Coupon counterpart of getRedeemableStoresRewards on the same v6 RedeemableStores path. The
     * headers and their order are identical; only the body class differs.
     */
    @POST("/cans/tt/rest/api/sec/v6/RedeemableStores.json")
    Call<String> getRedeemableStoresCoupons(@Header("COUNTRY") String temp_country,
                                                @Header("CITY") String temp_city,
                                                @Header("LANGUAGE") String language,
                                                @Header("DEVICE_ID") String device_ID,
                                                @Header("AUTH_TOKEN") String auth_token,
                                                @Header("Content-Type") String contentType,
                                                @Header("APP_VERSION") String app_version,
                                                @Body CouponsStoresRequestModel couponsStoresRequestModel
    );

    /**
     * Same header list again, but it posts a FnbRewardRequest body to the v2 FandBRedeemableStores
     * path; this reply is also a raw String.
     */
    @POST("/cans/tt/rest/api/sec/v2/FandBRedeemableStores.json")
    Call<String> getRedeemableStoresFnbRewards(@Header("COUNTRY") String temp_country,
                                                @Header("CITY") String temp_city,
                                                @Header("LANGUAGE") String language,
                                                @Header("DEVICE_ID") String device_ID,
                                                @Header("AUTH_TOKEN") String auth_token,
                                                @Header("Content-Type") String contentType,
                                                @Header("APP_VERSION") String app_version,
                                                @Body FnbRewardRequest couponsStoresRequestModel
    );

    /**
     * GET of the v6 CustomerProfile resource mapped to ProfileResponse. The v3 CustomerProfile
     * path further down is a POST that sends a list of InputProfileData, so reading and writing
     * the profile go to different versions of the resource.
     */
    @GET("/cans/tt/rest/api/sec/v6/CustomerProfile.json")
    Call<ProfileResponse> getTierPoints(@Header("COUNTRY") String temp_country,
                                        @Header("CITY") String temp_city,
                                        @Header("LANGUAGE") String language,
                                        @Header("DEVICE_ID") String device_ID,
                                        @Header("AUTH_TOKEN") String auth_token,
                                        @Header("Content-Type") String contentType,
                                        @Header("APP_VERSION") String app_version
    );

    /**
     * Store details for a String store id, mapped to StoreBrandModel, the same type the MallStores
     * posts return.
     */
    @GET("/cans/tt/rest/api/sec/v1/StoreDetail.json/{storeId}")
    Call<StoreBrandModel> getStoreDetails(@Header("COUNTRY") String temp_country,
                                          @Header("CITY") String temp_city,
                                          @Header("LANGUAGE") String language,
                                          @Path("storeId") String storeId,
                                          @Header("DEVICE_ID") String device_ID,
                                          @Header("AUTH_TOKEN") String auth_token,
                                          @Header("Content-Type") String contentType,
                                          @Header("APP_VERSION") String app_version
    );

    /**
     * Lifestyle products looked up by store id rather than brand id, reusing BrandLooksModel.
     * IS_FILTERED comes before storeId, matching the order in getBrandLooks.
     */
    @GET("/cans/tt/rest/api/sec/v1/LifestyleProductsByStoreId.json/{storeId}")
    Call<BrandLooksModel> getStoreLatColLooks(@Header("COUNTRY") String temp_country,
                                              @Header("CITY") String temp_city,
                                              @Header("LANGUAGE") String language,
                                              @Header("IS_FILTERED") String isFiltered,
                                              @Path("storeId") String storeId,
                                              @Header("DEVICE_ID") String device_ID,
                                              @Header("AUTH_TOKEN") String auth_token,
                                              @Header("APP_VERSION") String app_version
    );

    /**
     * Store wall products for one store from the v5 StoreWall resource, mapped to StoreWallModel.
     * sendStoreWallUserAction below posts to the v1 StoreAction path.
     */
    @GET("/cans/tt/rest/api/sec/v5/StoreWall.json/{storeId}")
    Call<StoreWallModel> getStoreWallProducts(@Header("COUNTRY") String temp_country,
                                              @Header("CITY") String city,
                                              @Header("LANGUAGE") String language,
                                              @Path("storeId") String storeId,
                                              @Header("DEVICE_ID") String deviceId,
                                              @Header("AUTH_TOKEN") String authToken,
                                              @Header("APP_VERSION") String appVersion
    );

    /**
     * Posts InputParamUserAction to the v1 StoreAction path and returns the reply as a String. The
     * URL holds no store id, so any store reference has to travel in the body or the headers.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/sec/v1/StoreAction.json")
    Call<String> sendStoreWallUserAction(@Header("COUNTRY") String temp_country,
                                         @Header("CITY") String city,
                                         @Header("LANGUAGE") String language,
                                         @Header("DEVICE_ID") String deviceId,
                                         @Header("AUTH_TOKEN") String authToken,
                                         @Header("APP_VERSION") String appVersion,
                                         @Body InputParamUserAction userAction
    );

    /**
     * New-store updates as a raw String. Filtering is signalled only by the IS_FILTERED header
     * string; there is no body or query.
     */
    @GET("/cans/tt/rest/api/sec/v4/NewStores.json")
    Call<String> getStoreUpdates(@Header("COUNTRY") String temp_country,
                                                                @Header("CITY") String city,
                                                                @Header("LANGUAGE") String language,
                                                                @Header("IS_FILTERED") String filtered,
                                                                @Header("DEVICE_ID") String deviceId,
                                                                @Header("AUTH_TOKEN") String authToken,
                                                                @Header("APP_VERSION") String appVersion
    );

    /**
     * Notifications as a raw String from v5 Notifications. removeNotification below names a single
     * notification by its int id in a POST path.
     */
    @GET("/cans/tt/rest/api/sec/v5/Notifications.json")
    Call<String> getNotificationUpdates(@Header("COUNTRY") String temp_country,
                                      @Header("CITY") String city,
                                      @Header("LANGUAGE") String language,
                                      @Header("DEVICE_ID") String deviceId,
                                      @Header("AUTH_TOKEN") String authToken,
                                      @Header("APP_VERSION") String appVersion
    );

    /**
     * Posts InputParamStoreMall to v5 StoreMalls. The static Content-Type annotation fixes the
     * body media type, so unlike getBrandMallData this method takes no contentType argument.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/sec/v5/StoreMalls.json")
    Call<String> getStoreMalls(@Header("COUNTRY") String temp_country,
                                 @Header("CITY") String city,
                                 @Header("LANGUAGE") String language,
                                 @Header("IS_FILTERED") String isFiltered,
                                 @Header("DEVICE_ID") String deviceId,
                                 @Header("AUTH_TOKEN") String authToken,
                                 @Header("APP_VERSION") String appVersion,
                                 @Body InputParamStoreMall inputParamStoreMall
    );

    /**
     * Refer-and-earn details as ReferEarnResponseModel. The Content-Type passed per call goes out
     * as a plain header, because this GET has no body.
     */
    @GET("/cans/tt/rest/api/sec/v2/ReferAndEarn.json")
    Call<ReferEarnResponseModel> getReferEarn(@Header("COUNTRY") String temp_country,
                                              @Header("CITY") String temp_city,
                                              @Header("LANGUAGE") String language,
                                              @Header("DEVICE_ID") String device_ID,
                                              @Header("AUTH_TOKEN") String auth_token,
                                              @Header("Content-Type") String contentType,
                                              @Header("APP_VERSION") String app_version
    );

    /**
     * GET from a caller-built URL, returning BarcodeResponseList. getSingleBarcode below has
     * exactly the same arguments and differs only in mapping the reply to SingleBarCodeResponse,
     * so the two can be swapped without a compile error.
     */
    @GET()
    Call<BarcodeResponseList> getBarcode(@Header("COUNTRY") String temp_country,
                                         @Header("CITY") String temp_city,
                                         @Header("LANGUAGE") String language,
                                         @Url() String url,
                                         @Header("DEVICE_ID") String deviceId,
                                         @Header("AUTH_TOKEN") String authToken,
                                         @Header("Content-Type") String contentType,
                                         @Header("APP_VERSION") String appVersion
    );

    /**
     * Single-item counterpart of getBarcode. Nothing but the caller's url identifies which record
     * is fetched.
     */
    @GET()
    Call<SingleBarCodeResponse> getSingleBarcode(@Header("COUNTRY") String temp_country,
                                         @Header("CITY") String temp_city,
                                         @Header("LANGUAGE") String language,
                                         @Url() String url,
                                         @Header("DEVICE_ID") String deviceId,
                                         @Header("AUTH_TOKEN") String authToken,
                                         @Header("Content-Type") String contentType,
                                         @Header("APP_VERSION") String appVersion
    );


    /**
     * POST with no body that names one notification by int id in the path; for example, 42 gives
     * /v2/RemoveNotification.json/42. With no body, the Content-Type argument is sent as a plain
     * header.
     */
    @POST("/cans/tt/rest/api/sec/v2/RemoveNotification.json/{notificationId}")
    Call<RemoveNotification> removeNotification(@Header("COUNTRY") String temp_country,
                                                @Header("CITY") String temp_city,
                                                @Header("LANGUAGE") String language,
                                                @Path("notificationId") int notificationId,
                                                @Header("DEVICE_ID") String deviceId,
                                                @Header("AUTH_TOKEN") String authToken,
                                                @Header("Content-Type") String contentType,
                                                @Header("APP_VERSION") String appVersion
    );

    /**
     * Posts CaptureRequestModel to the v1 capture/customer path with a reduced header set: token,
     * LANGUAGE, DEVICE_ID, Content-Type and DEVICE_TYPE. It sends no COUNTRY, CITY or APP_VERSION,
     * and the token comes first among the arguments.
     */
    @POST("/cans/tt/rest/api/sec/v1/capture/customer")
    Call<CaptureResponse> getQrData(@Header("AUTH_TOKEN") String authToken,
                                    @Header("LANGUAGE") String language,
                                    @Header("DEVICE_ID") String deviceId,
                                    @Header("Content-Type") String contentType,
                                    @Header("DEVICE_TYPE") String deviceType,
                                    @Body CaptureRequestModel captureRequestModel
    );

    /**
     * Another POST to the v4 MallStores path, this time with an InputBrandMall body. Its argument
     * list matches getCouponsMalls except for the body class.
     */
    @POST("/cans/tt/rest/api/sec/v4/MallStores.json/{mall_id}")
    Call<StoreBrandModel> getMalls(@Header("COUNTRY") String temp_country,
                                          @Header("CITY") String temp_city,
                                          @Header("LANGUAGE") String language,
                                          @Header("IS_FILTERED") String is_filtered,
                                          @Path("mall_id") int mallId,
                                          @Header("DEVICE_ID") String device_ID,
                                          @Header("AUTH_TOKEN") String auth_token,
                                          @Header("Content-Type") String contentType,
                                          @Header("APP_VERSION") String app_version,
                                          @Body InputBrandMall inputAllBrand
    );

    /**
     * Third MallStores variant. It carries RewardsStoresRequestModel, the same body class that
     * getRedeemableStoresRewards posts elsewhere, and the reply is still StoreBrandModel.
     */
    @POST("/cans/tt/rest/api/sec/v4/MallStores.json/{mall_id}")
    Call<StoreBrandModel> getRewardsMalls(@Header("COUNTRY") String temp_country,
                                   @Header("CITY") String temp_city,
                                   @Header("LANGUAGE") String language,
                                   @Header("IS_FILTERED") String is_filtered,
                                   @Path("mall_id") int mallId,
                                   @Header("DEVICE_ID") String device_ID,
                                   @Header("AUTH_TOKEN") String auth_token,
                                   @Header("Content-Type") String contentType,
                                   @Header("APP_VERSION") String app_version,
                                   @Body RewardsStoresRequestModel rewardsStoresRequestModel
    );

    /**
     * Posts NearestMallRequestParam to v2 NearByMall with the IS_FILTERED header alongside, and
     * maps the reply to NearestMall.
     */
    @POST("/cans/tt/rest/api/sec/v2/NearByMall.json")
    Call<NearestMall> getNearestStore(@Header("COUNTRY") String temp_country,
                                      @Header("CITY") String temp_city,
                                      @Header("LANGUAGE") String language,
                                      @Header("IS_FILTERED") String is_filtered,
                                      @Header("DEVICE_ID") String device_ID,
                                      @Header("AUTH_TOKEN") String auth_token,
                                      @Header("Content-Type") String contentType,
                                      @Header("APP_VERSION") String app_version,
                                      @Body NearestMallRequestParam nearestMallRequestParam
    );

    /**
     * Sends InputParamWriteToUs to v3 WriteToUs. The reply is read as SendOtpModel, the same model
     * used by the OTP, last-active, logout, profile-image, rating and transaction-enquiry posts.
     * getEnquiryWriteUs below reads the enquiry types.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/sec/v3/WriteToUs.json")
    Call<SendOtpModel> sendEnquiryWriteUs(@Header("COUNTRY") String country,
                                   @Header("CITY") String city,
                                   @Header("LANGUAGE") String language,
                                   @Header("DEVICE_ID") String deviceId,
                                   @Header("AUTH_TOKEN") String authToken,
                                   @Header("APP_VERSION") String appVersion,
                                   @Body InputParamWriteToUs inputParamWriteToUs
    );

    /**
     * GET of enquiry types as WritetoUSEquiryModel; only headers are sent.
     */
    @GET("/cans/tt/rest/api/sec/v2/EnquiryType.json")
    @Headers("Content-Type:application/json")
    Call<WritetoUSEquiryModel> getEnquiryWriteUs(@Header("COUNTRY") String country,
                                              @Header("CITY") String city,
                                              @Header("LANGUAGE") String language,
                                              @Header("DEVICE_ID") String deviceId,
                                              @Header("AUTH_TOKEN") String authToken,
                                              @Header("APP_VERSION") String appVersion
    );

    /**
     * Refer-and-earn banner as DashBoardBannerResponseModel. Unlike getReferEarn, it takes no
     * Content-Type argument.
     */
    @GET("/cans/tt/rest/api/sec/v1/getReferAndEarnBanner.json")
    Call<DashBoardBannerResponseModel> getReferAndEarnBanner(@Header("COUNTRY") String country,
                                                         @Header("CITY") String city,
                                                         @Header("LANGUAGE") String language,
                                                         @Header("DEVICE_ID") String deviceId,
                                                         @Header("AUTH_TOKEN") String authToken,
                                                         @Header("APP_VERSION") String appVersion
    );

    // Get Last Active Session

    @POST("cans/tt/rest/api/sec/v1/LastActive.json")
    @Headers("Content-Type:application/json")
    Call<SendOtpModel> getLastActiveSession(@Header("COUNTRY") String temp_country,
                                            @Header("CITY") String temp_city,
                                            @Header("LANGUAGE") String language,
                                            @Header("DEVICE_ID") String device_ID,
                                            @Header("AUTH_TOKEN") String auth_token,
                                            @Header("APP_VERSION") String app_version
    );

    /**
     * Posts InputForceUpdateRequestModel to the unsecured v2 AppVersion path and returns the reply
     * as a String. Although the path lies under unsec, the method still has an AUTH_TOKEN header,
     * and Retrofit omits that header when the argument is null.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/unsec/v2/AppVersion.json")
    Call<String> checkForceUpdate( @Header("COUNTRY") String country,
                                          @Header("CITY") String city,
                                          @Header("LANGUAGE") String language,
                                          @Header("DEVICE_ID") String deviceId,
                                          @Header("AUTH_TOKEN") String authToken,
                                          @Header("APP_VERSION") String appVersion,
                                          @Body InputForceUpdateRequestModel data
    );

    // Logout request API

    @POST("/cans/tt/rest/api/sec/v1/Logout.json")
    @Headers("Content-Type:application/json")
    Call<SendOtpModel> getLogoutservice(@Header("COUNTRY") String temp_country,
                                        @Header("CITY") String temp_city,
                                        @Header("LANGUAGE") String language,
                                        @Header("DEVICE_ID") String device_ID,
                                        @Header("AUTH_TOKEN") String auth_token,
                                        @Header("APP_VERSION") String app_version,
                                        @Body InputLogoutRequestModel body
    );

    /**
     * Like getLastActiveSession above, this path has no leading slash, so it resolves relative to
     * the base URL's path. It is a POST with no body, a SOURCE header sits between LANGUAGE and
     * DEVICE_ID, and the reply is SendOtpModel. The logout post just above it sends an
     * InputLogoutRequestModel body to the root-relative v1 Logout path.
     */
    @POST("cans/tt/rest/api/sec/v2/RemoveProfileImage.json")
    @Headers("Content-Type:application/json")
    Call<SendOtpModel> removeProfileImage(@Header("COUNTRY") String temp_country,
                                        @Header("CITY") String temp_city,
                                        @Header("LANGUAGE") String language,
                                        @Header("SOURCE") String source,
                                        @Header("DEVICE_ID") String device_ID,
                                        @Header("AUTH_TOKEN") String auth_token,
                                        @Header("APP_VERSION") String app_version
    );


    // Referrals API Updates
    @POST("/cans/tt/rest/api/sec/v1/ReferBrand.json")
    Call<ReferBrandModel> referBrandsToContacts(@Header("COUNTRY") String temp_country,
                                                @Header("CITY") String temp_city,
                                                @Header("LANGUAGE") String language,
                                                @Header("DEVICE_ID") String device_ID,
                                                @Header("AUTH_TOKEN") String auth_token,
                                                @Header("Content-Type") String contentType,
                                                @Header("APP_VERSION") String app_version,
                                                @Body InputBrandRefer model
    );

    /**
     * Posts the same InputBrandRefer body as referBrandsToContacts above, with identical
     * arguments, but to v2 ReferBrand. Both map the reply to ReferBrandModel, so the method name
     * is the only thing that picks the version.
     */
    @POST("/cans/tt/rest/api/sec/v2/ReferBrand.json")
    Call<ReferBrandModel> referBrandsToContactsNewBannerV2(@Header("COUNTRY") String temp_country,
                                                @Header("CITY") String temp_city,
                                                @Header("LANGUAGE") String language,
                                                @Header("DEVICE_ID") String device_ID,
                                                @Header("AUTH_TOKEN") String auth_token,
                                                @Header("Content-Type") String contentType,
                                                @Header("APP_VERSION") String app_version,
                                                @Body InputBrandRefer model
    );

    /**
     * Posts InputDashBoardRefer to v5 CustomerReferral with the Refer_a_Member segment; the
     * companion below uses Refer_member_without_bonus, the same labels the campaign GETs use. Both
     * return ReferBrandModel.
     */
    @POST("/cans/tt/rest/api/sec/v5/CustomerReferral.json/Refer_a_Member")
    Call<ReferBrandModel> referDashBoardToContactsNewBannerReferMem(@Header("COUNTRY") String temp_country,
                                                         @Header("CITY") String temp_city,
                                                         @Header("LANGUAGE") String language,
                                                         @Header("DEVICE_ID") String device_ID,
                                                         @Header("AUTH_TOKEN") String auth_token,
                                                         @Header("Content-Type") String contentType,
                                                         @Header("APP_VERSION") String app_version,
                                                         @Body InputDashBoardRefer model
    );

    /**
     * Identical to the Refer_a_Member post except for the final path segment.
     */
    @POST("/cans/tt/rest/api/sec/v5/CustomerReferral.json/Refer_member_without_bonus")
    Call<ReferBrandModel> referDashBoardToContactsNewBannerWithoutBonus(@Header("COUNTRY") String temp_country,
                                                         @Header("CITY") String temp_city,
                                                         @Header("LANGUAGE") String language,
                                                         @Header("DEVICE_ID") String device_ID,
                                                         @Header("AUTH_TOKEN") String auth_token,
                                                         @Header("Content-Type") String contentType,
                                                         @Header("APP_VERSION") String app_version,
                                                         @Body InputDashBoardRefer model
    );

    /**
     * Fourth MallStores post, and its argument order differs from the other three: IS_FILTERED,
     * then DEVICE_ID, then the int mall id, then AUTH_TOKEN. It takes no contentType argument
     * because the static annotation sets the type, and the reply is MallStoresModel.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/sec/v4/MallStores.json/{MALL_ID}")
    Call<MallStoresModel> getMallStores(@Header("COUNTRY") String country,
                                     @Header("CITY") String city,
                                        @Header("LANGUAGE") String language,
                                        @Header("IS_FILTERED") String isFiltered,
                                        @Header("DEVICE_ID") String deviceId,
                                        @Path("MALL_ID") int mallId,
                                        @Header("AUTH_TOKEN") String authToken,
                                        @Header("APP_VERSION") String appVersion,
                                        @Body InputParamMallStore requestBody);

    /**
     * Body measurements as BodyMeasureMentModel from v2. updateBodyProfile further down posts to
     * the v3 BodyType path.
     */
    @GET("/cans/tt/rest/api/sec/v2/BodyMeasurements.json")
    Call<BodyMeasureMentModel> getBodyMeasureMent(@Header("COUNTRY") String temp_country,
                                                  @Header("CITY") String temp_city,
                                                  @Header("LANGUAGE") String language,
                                                  @Header("DEVICE_ID") String device_ID,
                                                  @Header("AUTH_TOKEN") String auth_token,
                                                  @Header("APP_VERSION") String app_version
    );

    /**
     * Secured PIN reset: posts InputResetPassword to v2 ResetPIN with a token and returns a
     * String. It is separate from setForgotPin, which hits the unsecured v3 ResetPIN path without
     * a token.
     */
    @POST("/cans/tt/rest/api/sec/v2/ResetPIN.json")
    Call<String> getResetPin(@Header("COUNTRY") String temp_country,
                             @Header("CITY") String temp_city,
                             @Header("LANGUAGE") String language,
                             @Header("DEVICE_ID") String device_ID,
                             @Header("AUTH_TOKEN") String auth_token,
                             @Header("Content-Type") String contentType,
                             @Header("APP_VERSION") String app_version,
                             @Body InputResetPassword inputFormats);

    /**
     * Brand details for an int brand id, mapped directly to Brand; for example, 7 gives
     * /v3/BrandDetails.json/7.
     */
    @GET("/cans/tt/rest/api/sec/v3/BrandDetails.json/{brandId}")
    @Headers("Content-Type:application/json")
    Call<Brand> brandDetails(
            @Header("COUNTRY") String temp_country,
            @Header("CITY") String temp_city,
            @Header("LANGUAGE") String language,
            @Path("brandId") int brand_id,
            @Header("DEVICE_ID") String deviceId,
            @Header("AUTH_TOKEN") String authToken,
            @Header("APP_VERSION") String appVersion
    );

    /**
     * FAQ categories as FAQModel. getFaqDetailCategory below returns the same model type for one
     * entry chosen by int id.
     */
    @GET("/cans/tt/rest/api/sec/v5/FAQ.json")
    Call<FAQModel> getFaqCategory(@Header("COUNTRY") String country,
                                  @Header("CITY") String city,
                                  @Header("LANGUAGE") String language,
                                  @Header("DEVICE_ID") String deviceId,
                                  @Header("AUTH_TOKEN") String authToken,
                                  @Header("APP_VERSION") String appVersion
    );

    /**
     * FAQ detail for one int faqId placed in the path, reusing FAQModel. The id argument comes
     * right after LANGUAGE.
     */
    @GET("/cans/tt/rest/api/sec/v1/FAQDetail.json/{faqId}")
    Call<FAQModel> getFaqDetailCategory(@Header("COUNTRY") String country,
                                        @Header("CITY") String city,
                                        @Header("LANGUAGE") String language,
                                        @Path("faqId") int faqId,
                                        @Header("DEVICE_ID") String deviceId,
                                        @Header("AUTH_TOKEN") String authToken,
                                        @Header("APP_VERSION") String appVersion);

    /**
     * About-us content from v4 as a raw String, with only the standard headers.
     */
    @GET("/cans/tt/rest/api/sec/v4/AboutUs.json")
    Call<String> getAboutUsDetailV3(
        @Header("COUNTRY") String temp_country,
        @Header("CITY") String temp_city,
        @Header("LANGUAGE") String language,
        @Header("DEVICE_ID") String deviceId,
        @Header("AUTH_TOKEN") String authToken,
        @Header("APP_VERSION") String appVersion
    );

    /**
     * Posts a whole List<InputProfileData> to v3 CustomerProfile, converted as a single body, with
     * the SOURCE header after LANGUAGE, and reads the reply as OTPResponseModel.
     * updateMobileNumber, updateBodyProfile and updateSettingNotification send the same list type
     * to other paths.
     */
    @POST("/cans/tt/rest/api/sec/v3/CustomerProfile.json")
    Call<OTPResponseModel> updateCustomerProfile(@Header("COUNTRY") String country,
                                                 @Header("CITY") String city,
                                                 @Header("LANGUAGE") String language,
                                                 @Header("SOURCE") String source,
                                                 @Header("DEVICE_ID") String deviceId,
                                                 @Header("AUTH_TOKEN") String authToken,
                                                 @Header("Content-Type") String contentType,
                                                 @Header("APP_VERSION") String appVersion,
                                                 @Body List<InputProfileData> inputData

    );

    /**
     * Sends the same list type, with the same arguments, as updateCustomerProfile, but to v1
     * UpdateMobileNumber, and maps the reply to UpdateMobileResponseModel.
     */
    @POST("/cans/tt/rest/api/sec/v1/UpdateMobileNumber.json")
    Call<UpdateMobileResponseModel> updateMobileNumber(@Header("COUNTRY") String country,
                                                 @Header("CITY") String city,
                                                 @Header("LANGUAGE") String language,
                                                 @Header("SOURCE") String source,
                                                 @Header("DEVICE_ID") String deviceId,
                                                 @Header("AUTH_TOKEN") String authToken,
                                                 @Header("Content-Type") String contentType,
                                                 @Header("APP_VERSION") String appVersion,
                                                 @Body List<InputProfileData> inputData

    );

    /**
     * Multipart upload of one profile image to v2 UploadImage.json/Profile. The part arrives
     * prebuilt, so its form name, filename and media type come from whoever builds it. Retrofit
     * sets the multipart Content-Type and boundary itself, and the method takes no contentType
     * argument. A null part leaves the body with no parts, which OkHttp refuses to build.
     */
    @Multipart
    @POST("/cans/tt/rest/api/sec/v2/UploadImage.json/Profile")
    Call<OTPResponseModel> uploadImage(@Header("COUNTRY") String country,
                                       @Header("CITY") String city,
                                       @Header("LANGUAGE") String language,
                                       @Header("SOURCE") String source,
                                       @Header("DEVICE_ID") String deviceId,
                                       @Header("AUTH_TOKEN") String authToken,
                                       @Header("APP_VERSION") String appVersion,
                                       @Part MultipartBody.Part image
    );

    /**
     * Posts InputSentOTP to v3 SendOTP. The ContactType string passed becomes the final path
     * segment, percent-encoded, so one method serves every contact kind a caller names.
     * DEVICE_TYPE comes after the contact type. varifyOTP below targets the matching v2 VerifyOTP
     * path.
     */
    @POST("/cans/tt/rest/api/sec/v3/SendOTP.json/{ContactType}")
    Call<OTPResponseModel> sentOTP(@Header("COUNTRY") String country,
                                   @Header("CITY") String city,
                                   @Header("LANGUAGE") String language,
                                   @Path("ContactType") String contactType,
                                   @Header("DEVICE_TYPE") String deviceType,
                                   @Header("DEVICE_ID") String deviceId,
                                   @Header("AUTH_TOKEN") String authToken,
                                   @Header("Content-Type") String contentType,
                                   @Header("APP_VERSION") String appVersion,
                                   @Body InputSentOTP inputData
    );

    /**
     * Counterpart of sentOTP: posts InputVarifyOTP to v2 VerifyOTP under a ContactType segment.
     * Nothing here links the two calls, so the caller has to supply the segment again.
     */
    @POST("/cans/tt/rest/api/sec/v2/VerifyOTP.json/{ContactType}")
    Call<OTPResponseModel> varifyOTP(@Header("COUNTRY") String country,
                                     @Header("CITY") String city,
                                     @Header("LANGUAGE") String language,
                                     @Path("ContactType") String contactType,
                                     @Header("DEVICE_ID") String deviceId,
                                     @Header("AUTH_TOKEN") String authToken,
                                     @Header("Content-Type") String contentType,
                                     @Header("APP_VERSION") String appVersion,
                                     @Body InputVarifyOTP inputData
    );

    /**
     * Posts a VerifyEmailResponse object as the body of v1 VerifyEmail and maps the reply to
     * VerifyEmailModel.
     */
    @POST("/cans/tt/rest/api/sec/v1/VerifyEmail.json")
    Call<VerifyEmailModel> verifyEmail(@Header("COUNTRY") String country,
                                                 @Header("CITY") String city,
                                                 @Header("LANGUAGE") String language,
                                                 @Header("DEVICE_ID") String deviceId,
                                                 @Header("AUTH_TOKEN") String authToken,
                                                 @Header("Content-Type") String contentType,
                                                 @Header("APP_VERSION") String appVersion,
                                                 @Body VerifyEmailResponse inputData

    );

    /**
     * Posts the profile list type to v3 BodyType. The reply is OTPResponseModel, as for the other
     * list-based profile updates.
     */
    @POST("/cans/tt/rest/api/sec/v3/BodyType.json")
    Call<OTPResponseModel> updateBodyProfile(@Header("COUNTRY") String country,
                                                 @Header("CITY") String city,
                                                 @Header("LANGUAGE") String language,
                                                 @Header("DEVICE_ID") String deviceId,
                                                 @Header("AUTH_TOKEN") String authToken,
                                                 @Header("Content-Type") String contentType,
                                                 @Header("APP_VERSION") String appVersion,
                                                 @Body List<InputProfileData> inputData

    );

    /**
     * Posts SmsPromotionReqModel to the v1 SmsNotificationStatusUpdate path. It carries the
     * device-description headers of setPassword, with AUTH_TOKEN last after APP_VERSION, unlike
     * most secured methods, where the token comes before APP_VERSION.
     */
    @POST("/cans/tt/rest/api/sec/v1/SmsNotificationStatusUpdate.json\n")
    Call<SmsPromotionResModel> setSmsPromotion(@Header("COUNTRY") String temp_country,
                                               @Header("CITY") String temp_city,
                                               @Header("LANGUAGE") String language,
                                               @Header("DEVICE_TYPE") String device_Type,
                                               @Header("OS_VERSION") String os_Version,
                                               @Header("MODEL_NAME") String model_Name,
                                               @Header("DEVICE_ID") String device_ID,
                                               @Header("APP_VERSION") String app_version,
                                               @Header("AUTH_TOKEN") String authToken,
                                               @Body SmsPromotionReqModel requestModel
    );

    /**
     * Posts the same List<InputProfileData> type to v1 NotificationPreference, so preference
     * values travel as the same entry objects the profile updates use. The reply is
     * OTPResponseModel.
     */
    @POST("/cans/tt/rest/api/sec/v1/NotificationPreference.json")
    Call<OTPResponseModel> updateSettingNotification(@Header("COUNTRY") String country,
                                                 @Header("CITY") String city,
                                                 @Header("LANGUAGE") String language,
                                                 @Header("DEVICE_ID") String deviceId,
                                                 @Header("AUTH_TOKEN") String authToken,
                                                 @Header("Content-Type") String contentType,
                                                 @Header("APP_VERSION") String appVersion,
                                                 @Body List<InputProfileData> inputData

    );

    /**
     * GET of experience-rating questions from v3 as ExperienceRatingModel. sendExperienceRating
     * below posts to the v6 path of the same resource.
     */
    @GET("/cans/tt/rest/api/sec/v3/ExperienceRating.json")
    @Headers("Content-Type:application/json")
    Call<ExperienceRatingModel> getExperienceRatingQuestions(@Header("COUNTRY") String temp_country,
                                                             @Header("CITY") String temp_city,
                                                             @Header("LANGUAGE") String language,
                                                             @Header("DEVICE_ID") String device_ID,
                                                             @Header("AUTH_TOKEN") String auth_token,
                                                             @Header("APP_VERSION") String app_version
    );

    /**
     * Posts a prebuilt String as the body of v6 ExperienceRating and maps the reply to
     * SendOtpModel. The request converter registered on the Retrofit instance decides how that
     * String is encoded, so whether it goes out verbatim or re-quoted depends on those converters.
     */
    @POST("/cans/tt/rest/api/sec/v6/ExperienceRating.json")
    @Headers("Content-Type:application/json")
    Call<SendOtpModel> sendExperienceRating(@Header("COUNTRY") String temp_country,
                                            @Header("CITY") String temp_city,
                                            @Header("LANGUAGE") String language,
                                            @Header("DEVICE_ID") String device_ID,
                                            @Header("AUTH_TOKEN") String auth_token,
                                            @Header("APP_VERSION") String app_version,
                                            @Body String experienceRatingModel
    );

    /**
     * Posts InputParamTransactionEnquiry to v3 TransactionEnquiry and reads the reply as
     * SendOtpModel.
     */
    @Headers("Content-Type:application/json")
    @POST("/cans/tt/rest/api/sec/v3/TransactionEnquiry.json")
    Call<SendOtpModel> sendTransactionInquiry(@Header("COUNTRY") String temp_country,
                                              @Header("CITY") String temp_city,
                                              @Header("LANGUAGE") String language,
                                              @Header("DEVICE_ID") String device_ID,
                                              @Header("AUTH_TOKEN") String auth_token,
                                              @Header("APP_VERSION") String app_version,
                                              @Body InputParamTransactionEnquiry transactionEnquiry
    );

    /**
     * Posts NPSModel to v1 NPSRating and maps the reply to NpsResponseModel. There is no
     * Content-Type annotation or argument, so the media type comes from the converter.
     */
    @POST("/cans/tt/rest/api/sec/v1/NPSRating.json")
    Call<NpsResponseModel> npsRating(@Header("COUNTRY") String temp_country,
                                     @Header("CITY") String temp_city,
                                     @Header("LANGUAGE") String language,
                                     @Header("DEVICE_ID") String device_ID,
                                     @Header("AUTH_TOKEN") String auth_token,
                                     @Header("APP_VERSION") String app_version,
                                     @Body NPSModel nPSModel
    );

    /**
     * Posts InputPinVerify to v2 VerifyPIN, reusing VerifyLoginModel for the reply. Here
     * AUTH_TOKEN comes before DEVICE_ID in the arguments, the reverse of most secured methods.
     */
    @POST("/cans/tt/rest/api/sec/v2/VerifyPIN.json")
    @Headers("Content-Type:application/json")
    Call<VerifyLoginModel> getVerifyPin(@Header("COUNTRY") String temp_country,
                                        @Header("CITY") String temp_city,
                                        @Header("LANGUAGE") String language,
                                        @Header("AUTH_TOKEN") String auth_token,
                                        @Header("DEVICE_ID") String device_ID,
                                        @Header("APP_VERSION") String app_version,
                                        @Body InputPinVerify nPSModel
    );

    /**
     * Multipart POST to v4 ClaimPoints for one slip; Retrofit adds each list element as its own
     * part. An empty or null list leaves the body with no parts, and OkHttp refuses to build a
     * multipart body without one, so the call fails. The txnStatus header is sent with its name
     * exactly as written, and SLIP_NO is the same path variable that getBarCodes uses.
     */
    @Multipart
    @POST("/cans/tt/rest/api/sec/v4/ClaimPoints.json/{SLIP_NO}")
    Call<SendBarCodeModel> sendBarCode(@Header("COUNTRY") String temp_country,
                                                   @Header("CITY") String temp_city,
                                                   @Header("LANGUAGE") String language,
                                                   @Header("DEVICE_ID") String device_ID,
                                                   @Header("AUTH_TOKEN") String auth_token,
                                                   @Header("APP_VERSION") String app_version,
                                                   @Header("txnStatus") String txn_status,
                                                   @Path("SLIP_NO") String slip_number,
                                          @Part List<MultipartBody.Part> receiptImages
    );

}
