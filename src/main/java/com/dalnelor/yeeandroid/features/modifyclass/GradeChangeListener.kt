/*
 * Rebuilds the grade and class label when the grade wheel changes, reading the class from the
 * class wheel's current position because the callback only carries the grade value.
 */
package com.dalnelor.yeeandroid.features.modifyclass

import com.aigestudio.wheelpicker.WheelPicker
import com.dalnelor.yeeandroid.binding.GradeClassPickerBinding

class GradeChangeListener(private val binding: GradeClassPickerBinding) : WheelPicker.OnItemSelectedListener {
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        val text =
            """${data as String}年级 ${binding.wheelClass.data[binding.wheelClass.currentItemPosition]}班"""
        binding.textGradeAndClass.text = text
    }
}
