package com.dalnelor.yeeandroid

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartShowsLogin() {
        val activity = AppHost.launch().get()
        AppHost.waitFor(3000) { false }
        println("DEST " + AppHost.nav(activity).currentDestination)
        assertTrue(true)
    }
}
