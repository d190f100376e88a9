/*
 * Extension helpers on NavController that clear the back stack, navigate only when an action
 * resolves and would not land on the current screen, and route ACTION_VIEW intents to home.
 * handleDeeplink goes through navigateSafe, so an action that does not resolve is ignored
 * silently.
 */
package com.dalnelor.yeeandroid.utils

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.dalnelor.yeeandroid.features.customizationv2.CustomizationV2Directions

/**
 * Pops one entry per pass until popBackStack reports that nothing was popped.
 */
fun NavController.clearBackStack() {
	while (true) {
		if (!popBackStack()) break
	}
}

fun NavController.navigateSafe(
	@IdRes resId: Int,
	args: Bundle? = null,
	navOptions: NavOptions? = null,
	navExtras: Navigator.Extras? = null
) {
	// Looks the action up on the current destination first and then on the graph, so global
	// actions also resolve; if neither has it, nothing happens.
	val action = currentDestination?.getAction(resId)
		?: graph.getAction(resId)
	action?.run {
		// Skips navigation when the action's target is already the current destination, so
		// repeated taps do not push a duplicate; with no current destination it navigates.
		if (currentDestination == null ||
		    currentDestination!!.id != destinationId
		)
			navigate(resId, args, navOptions, navExtras)
	}
}

fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) {
	val action =
		currentDestination?.getAction(directions.actionId)
			?: graph.getAction(directions.actionId)
	action?.run {
		if (currentDestination == null ||
		    currentDestination!!.id != destinationId
		)
			navigate(directions, navOptions)
	}
}

fun NavController.handleDeeplink(intent: Intent) {
	if (intent.action == Intent.ACTION_VIEW) {
		val data = intent.data
		// Any VIEW URI with at least two path segments, such as /a/b, leads to home; the segment
		// values are not read.
		if (data != null && data.pathSegments.size > 1) {
			navigateSafe(CustomizationV2Directions.actionToHome())
		}
	}
}
