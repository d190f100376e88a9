/*
 * Point trade kinds with integer values starting at one: Charge is 1, Consume 2 and Return 3.
 */
package com.dalnelor.data.network.models.enum_;

public enum PointTradeType {
    Charge(1),
    Consume(2),
    Return(3);

    private final int value;

    PointTradeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
