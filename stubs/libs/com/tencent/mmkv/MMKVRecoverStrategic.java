// Stand-in for MMKV (com.tencent.mmkv), served only as a native library that can't run here: what
// to do with a damaged store file.
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    /** Start the store empty. */
    OnErrorDiscard,
    /** Keep whatever can still be read. */
    OnErrorRecover
}
