// Stand-in for the Aliyun video player (com.aliyun.player), which no registry serves and whose
// decoder is native and plays from Aliyun VOD: what is known about the prepared media.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private final String videoId;
    private final long duration;

    public MediaInfo(String videoId, long duration) {
        this.videoId = videoId;
        this.duration = duration;
    }

    public String getVideoId() {
        return videoId;
    }

    /** In ms. */
    public long getDuration() {
        return duration;
    }
}
