// Stand-in for the Aliyun video player (com.aliyun.player), which no registry serves and whose
// decoder is native and plays from Aliyun VOD: the local-cache settings a player is given.
package com.aliyun.player.nativeclass;

public class CacheConfig {
}
