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
import com.dalnelor.server.YeeServer
import com.dalnelor.yeeandroid.features.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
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
        return Robolectric.buildActivity(MainActivity::class.java).setup()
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
}

/** Binds services as Android does: the first bind creates the service and asks it for its binder. */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class BindingContextShadow : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        val name = intent.component ?: return false
        val binder = binders.getOrPut(name.className) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name.className) as Class<Service>
            Robolectric.buildService(type, intent).create().get().onBind(intent)
        }
        Handler(Looper.getMainLooper()).post { connection.onServiceConnected(name, binder) }
        return true
    }

    companion object {
        private val binders = mutableMapOf<String, IBinder?>()
    }
}
