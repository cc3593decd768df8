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

import ze.s_2;
import ze.w_2;

public class RetrofitProvider {
    private static Retrofit retrofit;

    /**
     * A new client is built on every call, but only the one from the first call goes into the
     * cached Retrofit. Later clients are discarded.
     */
    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor records nothing.
        logger.d(HttpLoggingInterceptor.Level.NONE);

        s_2 okClient = new s_2.a_2()
                .a(chain -> addCommonHeaders(chain))
                .a(logger)
                .d(60, TimeUnit.SECONDS)
                .J(60, TimeUnit.SECONDS)
                .I(60, TimeUnit.SECONDS)
                .b();

        if (retrofit == null) {
            // Scalars is added before Gson, and Retrofit tries converters in that order, so String
            // and primitive bodies bypass Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://api.giftcard.example"))
                    .client(okClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The same device id is sent under two header names.
     */
    private static w_2 addCommonHeaders(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().i()
                .c("Content-Type", "application/json")
                .c("DEVICE_ID", AppUtils.getDeviceId())
                .c("ANDROID_DEVICE_ID", AppUtils.getDeviceId())
                .c("accept", "application/json")
                .c("AppVersion", AppUtils.getAppVersion(GiftCardApp.mainAppContext))
                .a());
    }

}
