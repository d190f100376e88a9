/*
 * Keeps per-user flags and timestamps in an MMKV store chosen by switchUser. Before switchUser is
 * called, or after closeUser, reads return 0 or false, and writes are dropped and return false.
 * Some check methods also mark their flag, so they report false only on the first call for a user.
 */
package com.dalnelor.yeeandroid.utils.prefs

import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV

object UserPrefs {

    private var kv: MMKV? = null

    fun switchUser(userId: String) {
        // mmkvWithID opens a separate store for each id, so values saved for one user are not seen
        // by another.
        kv = MMKV.mmkvWithID(userId)
    }

    fun closeUser() {
        kv = null
    }

    fun getLastBreaktime(): Long {
        return kv?.decodeLong("LastBreaktime", 0L) ?: 0L
    }

    fun setLastBreaktime(timestamp: Long): Boolean {
        return kv?.encode("LastBreaktime", timestamp) ?: false
    }

    /**
     * The current time is written under the key on every call, so any later call for the same id
     * returns true.
     */
    fun isLessonListIntroShown(lessonListId: String): Boolean {
        val shown = kv?.containsKey("ShowLessonListIntros_${lessonListId}") ?: false
        kv?.encode("ShowLessonListIntros_${lessonListId}", TimeUtils.getNowMills())
        return shown
    }

    fun getShowEnterClassroomTime(): Long {
        return kv?.decodeLong("ShowEnterClassroom", 0L) ?: 0L
    }

    fun setShowEnterClassroom(time: Long): Boolean {
        return kv?.encode("ShowEnterClassroom", time) ?: false
    }

    fun removeShowEnterClassroom() {
        kv?.remove("ShowEnterClassroom")
    }

    fun setLastClearSolutions(time: Long): Boolean {
        return kv?.encode("LastClearSolutions", time) ?: false
    }

    /**
     * Reads the old value before setting true, so the first call for a user gives false and later
     * calls give true.
     */
    fun isInitScoreShown(): Boolean {
        val shown = kv?.decodeBool("InitScore", false) ?: false
        kv?.encode("InitScore", true)
        return shown
    }

    fun isInitTweakTimeShown(): Boolean {
        val shown = kv?.decodeBool("InitTweakTime", false) ?: false
        kv?.encode("InitTweakTime", true)
        return shown
    }
}
