package com.dalnelor.yeeandroid

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.EncryptUtils
import com.dalnelor.data.network.AuthorizationsAPI
import com.dalnelor.data.network.CaptchasAPI
import com.dalnelor.data.network.UsersAPI
import com.dalnelor.data.network.bodies.CreateAuthorizationBody
import com.dalnelor.data.network.bodies.CreateCaptchaBody
import com.dalnelor.data.network.bodies.PatchUserBCSubjectBody
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.data.network.bodies.VerifyCaptchaBody
import com.dalnelor.data.toJWTTokenPO
import com.dalnelor.server.YeeServer
import com.dalnelor.yeeandroid.di.AppModule
import com.dalnelor.yeeandroid.di.DataModule
import com.dalnelor.yeeandroid.features.main.MainActivity
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContextImpl
import java.time.Duration

/**
 * The host's part, as Android plays it: the backend stand-in on this machine (the app pointed at it by
 * the system property yee.server), the app started from its launcher activity, the main looper run
 * while the app's network threads work.
 */
object AppHost {
    val server: YeeServer by lazy {
        YeeServer.start(0).also { System.setProperty("yee.server", it.baseUrl()) }
    }

    fun launch(): ActivityController<MainActivity> {
        server
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }
    }

    /** This test's MainActivity instances, destroyed at its end. */
    val launched = mutableListOf<ActivityController<MainActivity>>()

    /** The app's end with its test, as with its process: the activities launched are destroyed (timers, listeners, services stop). */
    fun end() {
        for (c in launched) runCatching {
            if (c.get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) c.pause()
            if (c.get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) c.stop()
            if (!c.get().isDestroyed) c.destroy()
        }
        launched.clear()
    }

    /** Runs the main looper until the condition holds (or the time is up); returns the condition. */
    fun waitFor(millis: Long = 8000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    fun nav(activity: MainActivity): NavController =
        Navigation.findNavController(activity, R.id.nav_host_fragment_container)

    /** Phone and username of the student that the last launchSignedIn() signed in. */
    lateinit var phone: String
    lateinit var username: String

    /**
     * A stored session, as the app's sign-in leaves it: a new phone's student registered and its JWT
     * obtained over HTTP through the app's own Retrofit and APIs (code, verification, v2/users,
     * v2/authorizations), the token kept in the app's Room database; then MainActivity is started and
     * runs until the home destination shows. With completeProfile the student's school, grade, class
     * and scores are set first (else home sends the new student on to the profile editor).
     */
    fun launchSignedIn(completeProfile: Boolean = true): ActivityController<MainActivity> {
        server
        phone = "139%08d".format(System.nanoTime() / 1000 % 100_000_000)
        val retrofit = AppModule().run { provideRetrofit(provideGson(), OkHttpClient()) }
        val captchas = retrofit.create(CaptchasAPI::class.java)
        captchas.createCaptcha(CreateCaptchaBody(phone)).blockingAwait()
        val code = EncryptUtils.encryptSHA256ToString(server.lastCode(phone)).lowercase()
        val phoneToken = captchas.verifyCaptcha(VerifyCaptchaBody(phone, code)).blockingFirst().data
        val users = retrofit.create(UsersAPI::class.java)
        users.createUserV2(phoneToken.authHeader).blockingAwait()
        username = users.getUsers(null, phone).blockingGet().data.single().username
        val token = retrofit.create(AuthorizationsAPI::class.java)
            .createAuthorizationV2(phoneToken.authHeader, CreateAuthorizationBody(username, null, null, null)).blockingGet().data
        if (completeProfile) {
            val school = UpdateUserBody.SchoolInfo("第一中学", "上海市", "上海市")
            users.updateUser(token.authHeader, username, UpdateUserBody(token.userId, school = school, grade = 8, clazz = "3")).blockingAwait()
            users.patchUserSubject(token.authHeader, username, body = PatchUserBCSubjectBody(90f, 120f)).blockingAwait()
        }
        val db = DataModule().provideAppDatabase(RuntimeEnvironment.getApplication())
        db.jwtTokenDAO().insertJWTTokens(token.toJWTTokenPO()).subscribeOn(Schedulers.io()).blockingAwait()
        db.close()
        val controller = launch()
        waitFor { nav(controller.get()).currentDestination?.id == R.id.customizationV2Fragment }
        return controller
    }
}

/**
 * Binds services as Android does: the first bind creates the service and asks it for its binder, later binds
 * get the same binder; when the last connection unbinds, the service is destroyed. A bound service is
 * reported as running (ActivityManager.getRunningServices). Services live with their Application (one test).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class BindingContextShadow : ShadowContextImpl() {
    @RealObject
    private lateinit var context: android.content.Context

    private class Bound(val controller: org.robolectric.android.controller.ServiceController<Service>, val binder: IBinder?) {
        val connections = mutableSetOf<ServiceConnection>()
    }

    @Implementation
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        val name = intent.component ?: return false
        if (context.applicationContext !== RuntimeEnvironment.getApplication()) return false // an earlier test's
        val bound = services().getOrPut(name.className) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name.className) as Class<Service>
            val controller = Robolectric.buildService(type, intent).create()
            Bound(controller, controller.get().onBind(intent))
        }
        bound.connections += connection
        running()
        Handler(Looper.getMainLooper()).post { connection.onServiceConnected(name, bound.binder) }
        return true
    }

    @Implementation
    override fun unbindService(connection: ServiceConnection) {
        val services = services()
        val entry = services.entries.firstOrNull { connection in it.value.connections } ?: return
        entry.value.connections -= connection
        if (entry.value.connections.isEmpty()) {
            services.remove(entry.key)
            entry.value.controller.destroy()
            running()
        }
    }

    private fun running() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setServices(services().keys.map {
            android.app.ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) }
        })
    }

    companion object {
        private var app: android.app.Application? = null
        private val bound = mutableMapOf<String, Bound>()

        /** The services of this test's app; an earlier test's (its process gone) are destroyed first. */
        private fun services(): MutableMap<String, Bound> {
            if (app !== RuntimeEnvironment.getApplication()) {
                bound.values.forEach { runCatching { it.controller.destroy() } }
                bound.clear()
                app = RuntimeEnvironment.getApplication()
            }
            return bound
        }
    }
}

/** Robolectric ends each test's Application with onTerminate: the app ends there (AppHost.end). */
@Implements(android.app.Application::class)
class EndingApplicationShadow : org.robolectric.shadows.ShadowApplication() {
    @Implementation
    fun onTerminate() = AppHost.end()
}
