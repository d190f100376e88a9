/*
 * Coupon usage states whose integer values equal their ordinals: UnUsed is 0 and Used is 1.
 */
package com.dalnelor.data.network.models.enum_;

public enum CouponStatus {
    UnUsed(0),
    Used(1);

    private final int value;

    CouponStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
