/*
 * Supplies one shared Retrofit instance for the gift card backend, created on the first call to
 * getRetrofit. Its OkHttp client adds JSON and device headers to each request, and the base URL
 * comes from the backend.url system property, with a default.
 */
package app.network2;

import com.rp.giftcard.core.application.GiftCardApp;
import com.tt.util.others.AppUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RetrofitProvider {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);

        // A new client is built on every call, but only the one from the first call is used,
        // because later calls return the cached Retrofit.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> addCommonHeaders(chain))
                .addInterceptor(logger)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        if (retrofit == null) {
            // The scalars converter is added before Gson, and Retrofit tries converters in order,
            // so String bodies are sent and read as plain text.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://api.giftcard.example"))
                    .client(okClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Response addCommonHeaders(Interceptor.Chain chain) throws IOException {
        // The same device id goes out under both DEVICE_ID and ANDROID_DEVICE_ID; header()
        // replaces any value the request already carried.
        return chain.proceed(chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("DEVICE_ID", AppUtils.getDeviceId())
                .header("ANDROID_DEVICE_ID", AppUtils.getDeviceId())
                .header("accept", "application/json")
                .header("AppVersion", AppUtils.getAppVersion(GiftCardApp.mainAppContext))
                .build());
    }

}
