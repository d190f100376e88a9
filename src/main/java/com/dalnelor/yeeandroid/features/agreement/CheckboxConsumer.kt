/*
 * An Rx consumer that enables the binding's enter button exactly when the received checked value
 * is true.
 */
package com.dalnelor.yeeandroid.features.agreement

import com.dalnelor.yeeandroid.binding.CheckboxDialogBinding
import io.reactivex.functions.Consumer

class CheckboxConsumer(
    private val binding: CheckboxDialogBinding
) : Consumer<Boolean> {

    override fun accept(checked: Boolean) {
        binding.btnEnter.setEnabled(checked)
    }
}
