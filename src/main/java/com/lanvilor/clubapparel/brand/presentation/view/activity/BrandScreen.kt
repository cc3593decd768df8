/*
 * Shows the brands returned by the brand-list API in a three-column staggered grid, or an
 * empty-state text when there are none. On creation, init builds a spinner. If the device is
 * online, init sends a Retrofit request built from the stored country, city, device id and token,
 * with the query "All" and empty filters. The response callback flattens the sectioned brands into
 * one list for BrandsAdapter. When offline, refreshConnectivityState shows an offline panel
 * instead, and a network-change listener registered in onStart calls it again 600 ms after each
 * change, which reruns init once the device is back online.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.BrandScreenBinding
import adapter.BrandsAdapter
import app.common.SharedPrefs
import app.util2.AppHelper
import app.util2.AppUtils
import app.util2.SessionErrorHandler
import analytics.ServiceErrorLogger
import com.lanvilor.clubapparel.R
import com.lanvilor.clubapparel.brand.model.request.InputAllBrand
import com.lanvilor.clubapparel.brand.model.response.AllBrandModelBean
import com.lanvilor.clubapparel.core.remote_access.APIInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kaopiz.kprogresshud.KProgressHUD
import com.rp.giftcard.core.common.CommonDataModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.tt.reciproci.core.network.NetworkInfoBroadCast
import logging.Logger2
import network.retrofit.RetrofitProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import base.BaseActivity
import java.io.Serializable
import java.util.Locale

class BrandScreen: BaseActivity(), CommonCallBackListner {

    /**
     * Assigned only in populateBrands when the flattened list is non-empty, so reading it before
     * then throws.
     */
    private lateinit var brandsAdapter: BrandsAdapter

    /**
     * Rebuilt on every init call, so a reconnect replaces the earlier HUD instance.
     */
    private var progressHud: KProgressHUD? = null

    /**
     * Set true in init and false in onDestroy; showProgress and dismissProgress do nothing while
     * it is false, so the HUD is left alone after destruction.
     */
    private var isActive = false

    lateinit var binding: BrandScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrandScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so coming back to the screen registers the network-change listener
        // again.
        registerNetworkCallback()
    }

    private fun registerNetworkCallback(){
        NetworkInfoBroadCast.setOnNetworkChangeListener {
            val handler = Handler()
            // Connectivity is checked 600 ms after a change is reported rather than at once.
            val delay = 600L //milliseconds
            handler.postDelayed(java.lang.Runnable {
                refreshConnectivityState()

            }, delay)
        }
    }

    private fun init() {
        isActive = true

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        progressHud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setWindowColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
            .setAnimationSpeed(2)
            .setCancellable(true)
        // The spinner is shown before the connectivity check, so both branches below dismiss it.
        showProgress()
        if (AppUtils.isNetworkConnected(this)) {
            val deviceId =
                    SharedPrefs.getAuthString(this, "DEVICE_ID")
            val apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface::class.java)
            // Upper-cased with the default locale, e.g. "en" becomes "EN".
            val languageCode = AppHelper.getLanguageCode().uppercase(Locale.getDefault())
            val query = "All"
            // Country and city go through AppUtils.formatLocation first; the body carries the
            // query "All" and two empty filter lists.
            val call: Call<AllBrandModelBean> =
                apiInterface.getAllBrandModels(
                    AppUtils.formatLocation(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.formatLocation(SharedPrefs.getAuthString(this, "CITY")),
                    languageCode,
                    getSource(true),
                    deviceId,
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this), InputAllBrand(query, InputAllBrand.Filters(emptyList(),emptyList()))
                )
            call.enqueue(object : Callback<AllBrandModelBean?> {
                override fun onResponse(call: Call<AllBrandModelBean?>, response: Response<AllBrandModelBean?>) {
                    // Only status 200 fills the grid; 401 just hides the spinner, and every other
                    // code goes to SessionErrorHandler along with the endpoint path.
                    if (response.code() == 200) {
                        dismissProgress()
                        val bean: AllBrandModelBean? = response.body()
                        populateBrands(bean)
                        // Sets the final visibility after populateBrands: a non-null body with
                        // null or empty sortedBrands shows the empty text, while a null body falls
                        // into the else branch and shows the recycler.
                        if (bean != null && (bean.sortedBrands == null || bean.sortedBrands.isEmpty())
                        ) {
                            binding.brandsRecycler.visibility = View.GONE
                            binding.noBrandsText.visibility = View.VISIBLE
                        } else {
                            binding.brandsRecycler.visibility = View.VISIBLE
                            binding.noBrandsText.visibility = View.GONE
                        }
                    } else if (response.code() == 401) {
                        dismissProgress()
                    } else {
                        dismissProgress()
                        SessionErrorHandler.INSTANCE.handleHttpError(
                            this@BrandScreen,
                            response.code(),
                            response,
                            "/cans/tt/rest/api/sec/v5/Brands.json"
                        )
                    }
                }

                // Runs when no HTTP response arrives; the error goes to SessionErrorHandler and is
                // also logged with the endpoint path.
                override fun onFailure(call: Call<AllBrandModelBean?>, t: Throwable) {
                    dismissProgress()
                    SessionErrorHandler.INSTANCE.handleNetworkError(this@BrandScreen, t)
                    ServiceErrorLogger.logServiceFailure(
                        this@BrandScreen,
                        t,
                        "/cans/tt/rest/api/sec/v5/Brands.json"
                    )
                }
            })
        } else {
            // Offline, so no request is sent; refreshConnectivityState shows the offline panel
            // instead.
            dismissProgress()
            refreshConnectivityState()
        }
    }

    override fun onDataLoaded(model: CommonDataModel?) {
        val intent = Intent(this, BrandDetails::class.java)
        // Together with NEW_TASK, CLEAR_TOP means that if BrandDetails is already in the task, the
        // activities above it are closed.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        // A null model or null data stores null under "brand_data"; a non-null value that is not
        // Serializable makes this cast throw ClassCastException.
        bundle.putSerializable("brand_data", model?.data as Serializable?)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun populateBrands(bean: AllBrandModelBean?) {
        // Sections are flattened in order: two sections holding 3 and 2 brands give one list of 5,
        // with the first section's brands first.
        val brandList = ArrayList<Any?>()
        val sectionCount = bean?.sortedBrands?.size ?: 0
        for (i in 0 until sectionCount) {
            // bean!! cannot fail here: sectionCount is 0 whenever bean or sortedBrands is null, so
            // the loop body never runs.
            for (j in bean!!.sortedBrands[i].brands.indices) {
                brandList.add(bean.sortedBrands[i].brands[j])
            }
        }

        if (brandList.isEmpty()) {
            binding.brandsRecycler.visibility = View.GONE
            binding.noBrandsText.visibility = View.VISIBLE
        } else {
            binding.brandsRecycler.visibility = View.VISIBLE
            binding.noBrandsText.visibility = View.GONE
            // Three vertical columns; each call creates a new layout manager and a new adapter.
            val mLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            binding.brandsRecycler.setLayoutManager(mLayoutManager)
            brandsAdapter = BrandsAdapter(this)
            binding.brandsRecycler.adapter = brandsAdapter
            brandsAdapter.setItems(brandList)
        }
    }

    private fun showProgress() {
        try {
            // Skips the call when the HUD is already showing, so repeated init calls don't show it
            // twice.
            if (progressHud != null && !progressHud!!.isShowing && isActive) {
                progressHud?.show()
            }
        } catch (e: Exception) {
            // Errors go to the local log and to Crashlytics and are never rethrown.
            Logger2.logError(BrandScreen::class.java.simpleName, e.message)
            FirebaseCrashlytics.getInstance().log(e.message!!)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun refreshConnectivityState() {
        try {
            // If the view is missing, !! throws an NPE, which the catch below logs instead of
            // letting it crash the screen.
            val rlOfflineData =
                findViewById<RelativeLayout>(R.id.rl_offline_data)!!
            val rlOfflineDataEmpty =
                findViewById<RelativeLayout>(R.id.rl_offline_data_empty)!!

            if (!AppUtils.isNetworkConnected(this)) {
                rlOfflineDataEmpty.visibility = View.GONE
                rlOfflineData.visibility = View.VISIBLE
            } else {
                // Back online: init reruns the whole request, then both offline panels are hidden.
                init()
                rlOfflineData.visibility = View.GONE
                rlOfflineDataEmpty.visibility = View.GONE
            }
        } catch (e: Exception) {
            Logger2.logError(AllBrand::class.java.simpleName, e.message)
            FirebaseCrashlytics.getInstance().log(e.message ?: e.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun dismissProgress() {
        try {
            // Dismisses the HUD only when it is showing and the screen is active; otherwise
            // nothing happens.
            if (progressHud != null && progressHud!!.isShowing && isActive) {
                progressHud?.dismiss()
            }
        } catch (e: Exception) {
            Logger2.logError(BrandScreen::class.java.simpleName, e.message)
            FirebaseCrashlytics.getInstance().log(e.message!!)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
