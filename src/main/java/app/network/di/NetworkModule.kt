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
import y2.a_2
import y2.c_2
import y2.d_2
import ze.s_2
import ze.w_2

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun createOkHttpClient(interceptor : HttpLoggingInterceptor?): s_2
    {
        val httpClient = s_2.a_2()
        httpClient.a(interceptor!!)
        val cacheSize:Long = 250 * 1000
        val cache: a_2 = a_2(GiftCardApp.mainAppContext, true, d_2.b_2.ONE_HOUR)
        val cacheInterceptor = c_2.a_2(GiftCardApp.mainAppContext)
            .e(cache)
            .f(cacheSize)
            .g(
                "Auth-Token",
                "Bearer ",
            )
            .b(true)
            .c()

        if ("release" == "DEBUG")
        {
            httpClient.a(cacheInterceptor)
        }
        httpClient.a(RequestPassThroughInterceptor())

        httpClient.d(180L, TimeUnit.SECONDS)
        httpClient.J(180L, TimeUnit.SECONDS)
        httpClient.I(180L, TimeUnit.SECONDS)

        return httpClient.b()
    }

    @Provides
    @Singleton
    fun createGson(): Gson
    {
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
            HttpLoggingInterceptor().d(HttpLoggingInterceptor.Level.BODY)
        }
        else
        {
            HttpLoggingInterceptor().d(HttpLoggingInterceptor.Level.NONE)
        }
    }

    @Provides
    @Singleton
    fun createRetroFit(gson : Gson?, client : s_2?): Retrofit
    {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "https://api.example"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private class RequestPassThroughInterceptor : Interceptor
    {
        override fun intercept(chain: Interceptor.Chain) : w_2
        {
            return chain.a(chain.request().i().a())
        }
    }
}
