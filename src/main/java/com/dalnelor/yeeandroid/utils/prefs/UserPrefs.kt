package com.dalnelor.yeeandroid.utils.prefs

import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV

object UserPrefs {

    /**
     * This is null before switchUser and after closeUser. Reads then return 0 or false, and writes
     * store nothing and return false.
     */
    private var kv: MMKV? = null

    fun switchUser(userId: String) {
        // Each user id gets its own store, so one user's values are not seen by another.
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

    fun isLessonListIntroShown(lessonListId: String): Boolean {
        return kv?.encode("ShowLessonListIntros_${lessonListId}", TimeUtils.getNowMills()) ?: false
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

    fun isInitScoreShown(): Boolean {
        return kv?.encode("InitScore", true) ?: false
    }

    fun isInitTweakTimeShown(): Boolean {
        return kv?.encode("InitTweakTime", true) ?: false
    }
}
