/*
 * Models a payment reply as Gson reads it from JSON: a status, trade and device details, two
 * optional URLs, and a nested WechatPayParams object read from the wx_pay_params key.
 */
package com.dalnelor.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only codeUrl and mwebUrl are nullable, so either URL may be absent while the other properties
 * are declared non-null.
 */
data class OrderPay(
        @SerializedName("status")
        val status: Int,
        @SerializedName("trade_type")
        val tradeType: String,
        @SerializedName("device_info")
        val deviceInfo: String,
        @SerializedName("code_url")
        val codeUrl: String?,
        @SerializedName("mweb_url")
        val mwebUrl: String?,
        @SerializedName("wx_pay_params")
        val wxPayParams: WechatPayParams
) {
    /**
     * The JSON key package maps to appPackage because package is a Kotlin keyword and cannot name
     * a plain property.
     */
    data class WechatPayParams(
            @SerializedName("prepay_id")
            val prepayId: String,
            @SerializedName("app_id")
            val appId: String,
            @SerializedName("timestamp")
            val timestamp: String,
            @SerializedName("nonce_str")
            val nonceStr: String,
            @SerializedName("package")
            val appPackage: String?,
            @SerializedName("partner_id")
            val partnerId: String?,
            @SerializedName("sign_type")
            val signType: String,
            @SerializedName("pay_sign")
            val paySign: String
    )
}
