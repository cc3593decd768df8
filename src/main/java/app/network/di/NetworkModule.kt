/*
 * Supplies Dagger singletons for networking. The logging interceptor feeds the OkHttpClient, and
 * that client together with the Gson instance builds the Retrofit used for API calls. Dagger
 * orders the calls by their parameters, so each provider runs once and its result is reused.
 */
package app.network.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rp.giftcard.core.application.GiftCardApp
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import okhttp3.OkHttpClient
import okhttp3.Response

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun createOkHttpClient(interceptor : HttpLoggingInterceptor?): OkHttpClient
    {
        val httpClient = OkHttpClient.Builder()
        // Throws if Dagger passes null. Application interceptors run in the order they are added,
        // so this one sees each request before the pass-through interceptor does.
        httpClient.addInterceptor(interceptor!!)
        // 250 * 1000 = 250,000 bytes, the largest body Chucker stores for each transaction.
        val cacheSize:Long = 250 * 1000
        // Keeps captured transactions for one hour; the true flag turns on Chucker's notification.
        val cache: ChuckerCollector = ChuckerCollector(GiftCardApp.mainAppContext, true, RetentionManager.Period.ONE_HOUR)
        val cacheInterceptor = ChuckerInterceptor.Builder(GiftCardApp.mainAppContext)
            .collector(cache)
            .maxContentLength(cacheSize)
            .redactHeaders(
                "Auth-Token",
                "Bearer ",
            )
            .alwaysReadResponseBody(true)
            .build()

        if ("release" == "DEBUG")
        {
            httpClient.addInterceptor(cacheInterceptor)
        }
        // Added last, so it is the final application interceptor before the network call.
        httpClient.addInterceptor(RequestPassThroughInterceptor())

        // Connect, write and read may each wait up to 180 seconds before the call fails with a
        // timeout.
        httpClient.connectTimeout(180L, TimeUnit.SECONDS)
        httpClient.writeTimeout(180L, TimeUnit.SECONDS)
        httpClient.readTimeout(180L, TimeUnit.SECONDS)

        return httpClient.build()
    }

    @Provides
    @Singleton
    fun createGson(): Gson
    {
        // IDENTITY maps JSON keys to field names unchanged, and setLenient lets parsing accept
        // malformed JSON such as unquoted names.
        return GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setLenient()
            .create()
    }

    @Provides
    @Singleton
    fun createLoggingInterceptor(): HttpLoggingInterceptor
    {
        return if ("release".equals("DEBUG", ignoreCase = true))
        {
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        }
        else
        {
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        }
    }

    @Provides
    @Singleton
    fun createRetroFit(gson : Gson?, client : OkHttpClient?): Retrofit
    {
        // The base URL is read from the backend.url system property when Retrofit is built.
        // Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "https://api.example"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private class RequestPassThroughInterceptor : Interceptor
    {
        override fun intercept(chain: Interceptor.Chain) : Response
        {
            // Rebuilds the request without changes and passes it down the chain.
            return chain.proceed(chain.request().newBuilder().build())
        }
    }
}
