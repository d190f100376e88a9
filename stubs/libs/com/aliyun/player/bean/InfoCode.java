// Stand-in for the Aliyun video player (com.aliyun.player), which no registry serves and whose
// decoder is native and plays from Aliyun VOD: the kinds of info a player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    /** extraValue is the playback position in ms. */
    CurrentPosition(2);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
