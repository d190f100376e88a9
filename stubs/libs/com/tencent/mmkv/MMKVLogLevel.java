// Stand-in for MMKV (com.tencent.mmkv), served only as a native library that can't run here: the
// levels of the messages it logs.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
