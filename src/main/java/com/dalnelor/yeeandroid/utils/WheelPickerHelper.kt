/*
 * Loads items into a WheelPicker and selects currentIndex without animation; a negative index
 * leaves the selection unchanged.
 */
package com.dalnelor.yeeandroid.utils

import com.aigestudio.wheelpicker.WheelPicker

object WheelPickerHelper {
	fun setWheelData(
		wheel: WheelPicker,
		data: List<String>,
		currentIndex: Int
	) {
		with(wheel) {
			setData(data)
			if (currentIndex >= 0) setSelectedItemPosition(
				currentIndex,
				false
			)
		}
	}
}
