/*
 * Gson-mapped schedule that puts the arrangement with a lastExit value first. lastExitItem drives
 * both currentLessonList and toList, while isInTweakTime and isScheduleUnpay derive flags from
 * start time, status and remaining coupons.
 */
package com.dalnelor.data.network.models

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import com.dalnelor.data.network.models.enum_.LessonArrangementStatus
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import java.util.Date

data class Schedule(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("start_time") val startTime: Date? = null,
    @SerializedName("remain_coupon_count") val remainCouponCount: Int,
    @SerializedName("repeat") val repeat: Boolean? = null,
    @SerializedName("end_time") val endTime: Date?=null,
    @SerializedName("arrangements") val arrangements: List<LessonlistsItem>? = null,
) {

    val lastExitItem: LessonlistsItem? get() = arrangements?.firstOrNull { it.lastExit != null }

    /**
     * Falls back to the first arrangement when none has lastExit, and is null when arrangements is
     * null or empty.
     */
    val currentLessonList get() = lastExitItem ?: arrangements?.firstOrNull()


    /**
     * 当前时间是否在调时阶段（开始时间后 3 小时内）
     */
    fun isInTweakTime(): Boolean {
        startTime?.let {
            // Adds 3 × 3600000 ms to the start, so a 10:00 start ends the window at 13:00; both
            // bounds are exclusive.
            val endTweakTime=TimeUtils.getDate(it.time,3,3600000)
            val now=TimeUtils.getNowDate()
            return now.after(it) && now.before(endTweakTime)
        }
        return false
    }

    /**
     * True when the status matches completedAndUnpaid or no coupons remain, including negative
     * counts.
     */
    fun isScheduleUnpay() =
        status == LessonArrangementStatus.completedAndUnpaid.value || remainCouponCount <= 0

    fun toList(): List<LessonlistsItem> {
        val lastList = lastExitItem
        val list = ArrayList<LessonlistsItem>()
        if (lastList != null) list.add(lastList)
        arrangements?.apply {
            // Filtering uses equals, so every item equal to lastExitItem is dropped, not just one.
            this@Schedule.arrangements?.filter { it != lastList }?.apply { list.addAll(this) }
        }
        return list
    }
}
