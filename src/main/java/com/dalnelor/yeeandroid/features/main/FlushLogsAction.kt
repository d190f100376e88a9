/*
 * Rx Action that, when run, removes the stored enter-classroom reminder entry from UserPrefs.
 */
package com.dalnelor.yeeandroid.features.main

import com.dalnelor.yeeandroid.utils.prefs.UserPrefs
import io.reactivex.functions.Action

internal object FlushLogsAction : Action {
    override fun run() {
        UserPrefs.removeShowEnterClassroom()
    }
}
