// Stand-in for the Aliyun video player (com.aliyun.player), which no registry serves and whose
// decoder is native and plays from Aliyun VOD: the player's settings, read and set back as a whole.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /** Most media to buffer ahead, in ms. */
    public int mMaxBufferDuration = 50_000;
}
