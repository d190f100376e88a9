/*
 * Returns a value to the previous screen. The setter writes the key into the previous back-stack
 * entry's SavedStateHandle, and the getter observes that key there as LiveData.
 */
package com.dalnelor.yeeandroid.utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun <T> Fragment.getNavigationResult(key: String) =
	findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(
			key
	)

fun <T> Fragment.setNavigationResult(value: T, key: String) {
	findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
