package com.dalnelor.yeeandroid.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.dalnelor.yeeandroid.AppHost
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.main.MainActivity

/** The ways a user takes to this package's screens. */
internal object Go {
    fun dest(act: MainActivity) = AppHost.nav(act).currentDestination?.id

    /** The shown view whose text is [text]. */
    fun shown(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { shown(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps [text] where a finger would: on the clickable view that holds it. */
    fun tap(act: Activity, text: String) {
        var v = shown(act.window.decorView, text)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /** The toolbar's up arrow. */
    fun up(act: Activity) = act.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()

    /** Signed in, on the home page with the student loaded. */
    fun home(): MainActivity = AppHost.launchSignedIn().get().also { act ->
        AppHost.waitFor { dest(act) == R.id.customizationV2Fragment && act.userFeature.state.student != null }
    }

    /** From home, 上传 to the sheets tab, then the bottom-nav [tab]. */
    fun tab(act: MainActivity, tab: Int) {
        tap(act, "上传")
        AppHost.waitFor { dest(act) == R.id.sheetsFragment }
        act.findViewById<View>(tab).performClick()
        AppHost.waitFor { dest(act) == tab }
    }
}
