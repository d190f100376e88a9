/*
 * The only launch event, Start, asks the login feature to log in automatically.
 */
package com.dalnelor.yeeandroid.features.launch

sealed class LaunchEvent {
    object Start:LaunchEvent()
}
