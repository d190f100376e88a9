/*
 * Table that gives a switch on NetworkUtils.NetworkType stable case numbers. The slot at each
 * listed type's ordinal holds that type's number, from 1 to 6, so code that matches on the number
 * does not depend on the enum's declaration order.
 */
package com.dalnelor.yeeandroid.services.uploadsheets;

import com.blankj.utilcode.util.NetworkUtils;

public final class NetworkTypeSwitchMap {
    // Lookup table from network type ordinal to switch case index
    public static final int[] $SwitchMap$com$blankj$utilcode$util$NetworkUtils$NetworkType = new int[NetworkUtils.NetworkType.values().length];

    static {
        // The array is sized from values().length, so every ordinal is a valid index; any type not
        // assigned here keeps the default 0.
        $SwitchMap$com$blankj$utilcode$util$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()] = 1;
        $SwitchMap$com$blankj$utilcode$util$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_2G.ordinal()] = 2;
        $SwitchMap$com$blankj$utilcode$util$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_3G.ordinal()] = 3;
        $SwitchMap$com$blankj$utilcode$util$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_4G.ordinal()] = 4;
        $SwitchMap$com$blankj$utilcode$util$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()] = 5;
        $SwitchMap$com$blankj$utilcode$util$NetworkUtils$NetworkType[NetworkUtils.NetworkType.NETWORK_NO.ordinal()] = 6;
    }
}
