/*
 * Coupon kinds, each with a string value, a numeric code from 1 to 3 and a display name, exposed
 * by getValue, getCode and getCouponName.
 */
package com.dalnelor.data.network.models.enum_;

public enum CouponCode {
    /**
     * Each constant's name equals its string value.
     */
    tfks("tfks", 1, "提分课时券"),
    zyfx("zyfx", 2, "作业分析券"),
    xqbg("xqbg", 3, "学情报告券");

    private final String value;
    private final int code;
    private final String couponName;

    CouponCode(String value, int code, String couponName) {
        this.value = value;
        this.code = code;
        this.couponName = couponName;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getCouponName() {
        return this.couponName;
    }

    public final String getValue() {
        return this.value;
    }
}
