package com.dalnelor.yeeandroid.features.main

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

internal class NavItemListener(private val controller: NavController) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * popBackStack with inclusive false keeps an existing tab instance and its state. Returning
     * true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // go back to the tab if it is on the back stack, otherwise open it
        if (!controller.popBackStack(item.itemId, false)) {
            controller.navigate(item.itemId)
        }
        return true
    }
}
