/*
 * Builds the HTTP stack behind the Api. A logging interceptor feeds into an OkHttpClient, the
 * client and a Gson feed into a Retrofit bound to the base URL given at construction, and Retrofit
 * yields the Api proxy. Every request the client sends first passes through authInterceptor, which
 * sets headers taken from AppUtils. Each binding is marked @Singleton, so a component with that
 * scope builds it once.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.Api;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import app.util.AppUtils;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class NetworkModule {

    /**
     * Read only when provideRetrofit runs; Retrofit rejects a null URL and one whose path does not
     * end in a slash.
     */
    String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Cache provideCache(Application application) {
        // 10 * 1024 * 1024 gives 10,485,760 bytes as the size limit, with the files kept under the
        // app cache directory.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024); // 10mb
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideLoggingInterceptor() {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor loggingInterceptor) {
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request after the headers are attached; the read, write and connect timeouts are each
        // two minutes.
        return new OkHttpClient.Builder().
                addInterceptor(NetworkModule::authInterceptor)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS).addInterceptor(loggingInterceptor).build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    // Adds the JSON, device, auth, location and app version headers to every request.
    private static Response authInterceptor(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("DEVICE_ID", AppUtils.getPushToken(ReciprociApp.getAppContext()))
                .header("ANDROID_DEVICE_ID", AppUtils.getAndroidId(ReciprociApp.getAppContext()))
                .header("accept", "application/json")
                .header("Authorization", AppUtils.getAuthToken())
                .header("CITY", AppUtils.getCity())
                .header("COUNTRY", AppUtils.getCountry())
                .header("APP_VERSION", AppUtils.getAppVersionName(ReciprociApp.getAppContext()))
                .build());
    }
}
