/*
 * Promotion screen state holding only a loading flag, which defaults to false.
 */
package com.dalnelor.yeeandroid.injection.fragment

data class ViewModel (
    val isLoading: Boolean = false
)
