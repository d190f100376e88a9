package com.dalnelor.yeeandroid.features.agreement

import com.dalnelor.yeeandroid.binding.CheckboxDialogBinding
import io.reactivex.z.f_2

class CheckboxConsumer(
    private val binding: CheckboxDialogBinding
) : f_2<Boolean> {

    /**
     * Enter button is enabled exactly while the checkbox is checked.
     */
    override fun accept(checked: Boolean) {
        binding.btnEnter.setEnabled(checked)
    }
}
