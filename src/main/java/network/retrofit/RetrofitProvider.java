/*
 * Hands out four lazily created Retrofit clients that share the base URL and converters but differ
 * in their OkHttp setup. The JSON client and the header client both add the same five headers. The
 * multipart client adds a shorter header set and uses ten-minute timeouts, and the plain client
 * has no header interceptor and thirty-second timeouts. Each getter builds an OkHttpClient on
 * every call, but only the one from the first call goes into the Retrofit cached in a static
 * field.
 */
package network.retrofit;

import com.tt.reciproci.core.application.ReciprociApp;

import app.util.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitProvider {
    /**
     * Each stays null until its getter first runs and then keeps that instance, since nothing in
     * this class resets it.
     */
    private static Retrofit multipartRetrofit;
    private static Retrofit headerRetrofit;
    private static Retrofit jsonRetrofit;
    private static Retrofit plainRetrofit;



    /**
     * Get Retrofit instance for JSON requests
     */
    public static Retrofit getJsonRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added, so the headers are set before
        // the logging interceptor, which logs nothing at level NONE, sees the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(RetrofitProvider::addJsonHeaders)
                .addInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // The check comes after the client is built, so on later calls that client is dropped and
        // the cached instance keeps the one from the first call.
        if (jsonRetrofit == null) {
            // The base URL comes from the backend.url system property at the first call, with a
            // fixed default. Retrofit tries converter factories in the order added, so String and
            // primitive bodies go through the scalars converter and other types fall to Gson.
            jsonRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://api.example"))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return jsonRetrofit;
    }

    /** Other names the screens use for the JSON client. */
    public static Retrofit getRetrofit() {
        return getJsonRetrofit();
    }

    public static Retrofit getClient() {
        return getJsonRetrofit();
    }

    public static Retrofit getInstance() {
        return getJsonRetrofit();
    }

    public static Retrofit getOtpRetrofit() {
        return getJsonRetrofit();
    }

    public static Retrofit getBarcodeRetrofit() {
        return getJsonRetrofit();
    }

    /**
     * Get Retrofit instance without the header interceptor
     */
    public static Retrofit getPlainRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // With no header interceptor, requests carry only the headers the service interface sets.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        if (plainRetrofit == null) {
            plainRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://api.example"))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return plainRetrofit;
    }

    /**
     * Get Retrofit instance for multipart/form-data requests
     */
    public static Retrofit getMultipartRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Timeouts of 600 seconds allow ten minutes for each of the connect, write and read
        // phases.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(RetrofitProvider::addMultipartHeaders)
                .addInterceptor(logging)
                .connectTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .build();

        if (multipartRetrofit == null) {
            multipartRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://api.example"))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return multipartRetrofit;
    }

    /**
     * Get Retrofit instance for requests with DEVICE_ID header
     */
    public static Retrofit getHeaderRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // addJsonHeadersWithDeviceId sets the same headers as addJsonHeaders, so this client sends
        // what the JSON client sends, but it is cached separately in headerRetrofit.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(RetrofitProvider::addJsonHeadersWithDeviceId)
                .addInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        if (headerRetrofit == null) {
            headerRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://api.example"))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return headerRetrofit;
    }

    private static Response addJsonHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any value the request already has under that name, so these override
        // headers from the service interface. The three id and version values are looked up from
        // the app context on every request.
        Request newRequest = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("DEVICE_ID", AppUtils.getPushToken(ReciprociApp.getAppContext()))
                .header("ANDROID_DEVICE_ID", AppUtils.getAndroidId(ReciprociApp.getAppContext()))
                .header("accept", "application/json")
                .header("APP_VERSION", AppUtils.getAppVersionName(ReciprociApp.getAppContext()))
                .build();
        return chain.proceed(newRequest);
    }

    private static Response addMultipartHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Sets four headers; unlike the JSON variants, it sends no ANDROID_DEVICE_ID.
        Request newRequest = request.newBuilder()
                .header("Content-Type", "multipart/form-data")
                .header("DEVICE_ID", AppUtils.getPushToken(ReciprociApp.getAppContext()))
                .header("accept", "application/json")
                .header("APP_VERSION", AppUtils.getAppVersionName(ReciprociApp.getAppContext()))
                .build();
        return chain.proceed(newRequest);
    }
    private static Response addJsonHeadersWithDeviceId(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Sets the same five headers in the same order as addJsonHeaders.
        Request newRequest = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("DEVICE_ID", AppUtils.getPushToken(ReciprociApp.getAppContext()))
                .header("ANDROID_DEVICE_ID", AppUtils.getAndroidId(ReciprociApp.getAppContext()))
                .header("accept", "application/json")
                .header("APP_VERSION", AppUtils.getAppVersionName(ReciprociApp.getAppContext()))
                .build();
        return chain.proceed(newRequest);
    }
}
