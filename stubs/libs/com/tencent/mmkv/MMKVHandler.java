// Stand-in for MMKV (com.tencent.mmkv), served only as a native library that can't run here: the
// application's say on damaged files and on MMKV's log messages.
package com.tencent.mmkv;

public interface MMKVHandler {
    /** The file's checksum does not match its content. */
    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    /** The file holds less or more content than its header says. */
    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    /** True sends MMKV's log messages to mmkvLog instead of android.util.Log. */
    boolean wantLogRedirecting();

    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);
}
