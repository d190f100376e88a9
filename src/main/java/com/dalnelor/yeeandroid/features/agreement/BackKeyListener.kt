/*
 * A dialog key listener that swallows the back key's press, and returns false for its release and
 * for every other key, leaving those to the dialog.
 */
package com.dalnelor.yeeandroid.features.agreement

import android.content.DialogInterface
import android.view.KeyEvent

object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                return true
            }
        }
        return false
    }
}
