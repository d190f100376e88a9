/*
 * Rebuilds the grade and class label when the class wheel changes, reading the grade from the
 * grade wheel's current position because the callback only carries the class value.
 */
package com.dalnelor.yeeandroid.features.modifyclass

import com.aigestudio.wheelpicker.WheelPicker
import com.dalnelor.yeeandroid.binding.GradeClassPickerBinding

class ClassChangeListener(private val binding: GradeClassPickerBinding) :
    WheelPicker.OnItemSelectedListener {
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        val text =
            """${binding.wheelGrade.data[binding.wheelGrade.currentItemPosition]}年级 ${data as String}班"""
        binding.textGradeAndClass.text = text
    }
}
