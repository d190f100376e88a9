/*
 * Keeps whether the user accepted the service agreement in the default MMKV store, reading false
 * until it is set.
 */
package com.dalnelor.yeeandroid.utils.prefs

import com.tencent.mmkv.MMKV

object ServiceAgreementStore {

    private val kv = MMKV.defaultMMKV()

    fun isServiceAgreed(): Boolean {
        return kv.decodeBool("ServiceAgreement", false)
    }

    fun setServiceAgreed(isAgree: Boolean): Boolean {
        return kv.encode("ServiceAgreement", isAgree)
    }

}
