/*
 * Process-wide holder for the application instance, its application context, a Dagger ApiComponent
 * and the injected Api. initialize must run first, because until then getInstance, getAppContext,
 * getApiComponent and getApi all return null. It builds the component with the network, menu,
 * store, search and coupon modules, then injects this object. The scheduler is created lazily on
 * first request.
 */
package com.tt.reciproci.core.application;

import android.app.Application;
import android.content.Context;

import com.tt.reciproci.core.application.di.ApiComponent;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.reciproci.core.util.network.Api;

import app.di.ApiComponentImpl;
import app.di.AppModule;
import app.di.NetworkModule;
import app.di2.CouponModule;
import app.di2.MenuModule;
import app.di2.SearchModule;
import app.di2.StoreModule;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import schedulers.SchedulerProvider;

public class ReciprociApp extends Application {
    ApiComponent apiComponent;
    NetworkInfoBroadCast networkInfoReceiver;
    private static ReciprociApp instance;
    private static Context appContext;
    @Inject
    Api api;
    private Scheduler scheduler;


    public static ReciprociApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }


    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    public Api getApi() {
        return api;
    }


    public void initialize(Application application, NetworkInfoBroadCast networkInfoBroadCast) {
        instance = this;
        networkInfoReceiver = networkInfoBroadCast;
        appContext = application.getApplicationContext();
        apiComponent = ApiComponentImpl.builder()
                .appModule(new AppModule(application))
                .networkModule(new NetworkModule(System.getProperty("backend.url", "https://api.example") + "/"))
                .menuModule(new MenuModule())
                .menuModule(new MenuModule())
                .storeModule(new StoreModule())
                .searchModule(new SearchModule())
                .couponModule(new CouponModule())
                .build();
        // Fills the @Inject api field. It must come after build, since the component does not
        // exist before that.
        apiComponent.injectApp(this);
    }

    public Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = SchedulerProvider.provide();
        }
        return scheduler;
    }
}
