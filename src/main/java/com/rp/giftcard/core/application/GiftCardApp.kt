/*
 * Sets up the gift card module when a host calls initialize, which stores contexts in companion
 * fields, starts ML Kit and builds the Dagger graph; none of these are set until then.
 */
package com.rp.giftcard.core.application

import android.app.Application
import android.content.Context
import app.di.AppModule
import app.giftcard.di.GiftCardComponent
import app.network.di.NetworkModule
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.rp.giftcard.core.application.di.component.AppComponent
import javax.inject.Inject

class GiftCardApp:Application() {
    @Inject
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    /**
     * [GiftCardApp.initialize]
     * @param appContext - app context
     */
    fun initialize(appContext:Application) {
        GiftCardApp.appContext = this
        // ContextWrapper accepts only one base context, so a second call on this instance throws
        // IllegalStateException.
        attachBaseContext(appContext)
        mainAppContext = appContext.applicationContext
        MlKitContext.initializeIfNeeded(mainAppContext)

        appComponent = GiftCardComponent.builder()
            .appModule(AppModule(this))
            .networkModule(NetworkModule())
            .build()

        // Fills this instance's @Inject members from the component built just above.
        appComponent.injectGiftCardApp(this)
    }

    companion object {
        lateinit var appContext: GiftCardApp
        lateinit var mainAppContext: Context
    }
}
