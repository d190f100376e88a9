package com.dalnelor.yeeandroid.start

import android.widget.TextView
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.toJWTToken
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.di.AppModule
import com.dalnelor.yeeandroid.di.DataModule
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.utils.prefs.ServiceAgreementStore
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Tests of one app start each (the activities a test started end with it: AppHost.end). */
abstract class AppTest {
    /** The destinations the last [startApp] went through. */
    protected val seen = mutableListOf<Int>()

    /** MainActivity started as Android starts it, the service agreement accepted (or not) on an earlier start. */
    protected fun startApp(agreed: Boolean = true): MainActivity {
        AppHost.server
        val start = Robolectric.buildActivity(MainActivity::class.java).create()
        // set here, not before: the store opens with the activity (and outlives one test in this JVM)
        ServiceAgreementStore.setServiceAgreed(agreed)
        seen.clear()
        AppHost.nav(start.get()).addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        return start.start().postCreate(null).resume().visible().also { AppHost.launched += it }.get()
    }

    /** One of the app's Retrofit APIs, on the app's own Retrofit set-up, to do at the server what another device would. */
    protected fun <T> api(type: Class<T>): T = AppHost.server.let { AppModule().run { provideRetrofit(provideGson(), OkHttpClient()) }.create(type) }

    /** The session token the app keeps in its Room database. */
    protected fun storedToken(): JWTToken = DataModule().provideAppDatabase(RuntimeEnvironment.getApplication()).run {
        jwtTokenDAO().queryLastCreatedToken().subscribeOn(Schedulers.io()).blockingGet().toJWTToken().also { close() }
    }

    /** The text of the latest toast (the app's toasts have their own view). */
    protected fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
