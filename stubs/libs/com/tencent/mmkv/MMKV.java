// Stand-in for MMKV (com.tencent.mmkv): the served artifact is a native library that can't run
// here. A key-value store per id, kept in memory and written through to a file in the root folder
// on every change (header line "MMKV <crc32> <length>", then the values as properties), written
// from this project's calls.
package com.tencent.mmkv;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.CRC32;

public class MMKV {
    /** Loads MMKV's native library; there is none to load in this stand-in, so it is not called. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static MMKVHandler handler;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;
    private final File file;
    private final Properties values = new Properties();

    public static synchronized String initialize(String rootDir, LibLoader loader) {
        new File(rootDir).mkdirs();
        MMKV.rootDir = rootDir;
        log(MMKVLogLevel.LevelInfo, "initialize", "root dir: " + rootDir);
        return rootDir;
    }

    public static synchronized void registerHandler(MMKVHandler handler) {
        MMKV.handler = handler;
    }

    public static synchronized void unregisterHandler() {
        handler = null;
    }

    /** Drops the open stores; their files already hold every value. */
    public static synchronized void onExit() {
        instances.clear();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID, new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    private MMKV(String mmapID, File file) {
        this.mmapID = mmapID;
        this.file = file;
        if (file.exists()) load();
    }

    private void load() {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            int newline = 0;
            while (newline < bytes.length && bytes[newline] != '\n') newline++;
            String[] header = new String(bytes, 0, newline, StandardCharsets.UTF_8).split(" ");
            int start = Math.min(newline + 1, bytes.length);
            String body = new String(bytes, start, bytes.length - start, StandardCharsets.UTF_8);
            boolean keep = true;
            if (header.length != 3 || !header[0].equals("MMKV")
                    || Integer.parseInt(header[2]) != bytes.length - start) {
                keep = recover(false);
            } else if (!Long.toHexString(crc(body)).equals(header[1])) {
                keep = recover(true);
            }
            if (keep) values.load(new StringReader(body));
            log(MMKVLogLevel.LevelInfo, "load", "loaded [" + mmapID + "] with " + values.size() + " values");
        } catch (IOException | IllegalArgumentException e) {
            log(MMKVLogLevel.LevelError, "load", "can't read [" + mmapID + "]: " + e);
            values.clear();
        }
    }

    private boolean recover(boolean crc) {
        log(MMKVLogLevel.LevelWarning, "load", (crc ? "checksum" : "length") + " mismatch in [" + mmapID + "]");
        MMKVHandler h = handler;
        if (h == null) return false;
        MMKVRecoverStrategic strategic = crc ? h.onMMKVCRCCheckFail(mmapID) : h.onMMKVFileLengthError(mmapID);
        return strategic == MMKVRecoverStrategic.OnErrorRecover;
    }

    private static long crc(String body) {
        CRC32 crc = new CRC32();
        crc.update(body.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }

    /**
     * Every change rewrites the whole store here: all values are serialized, a header with their
     * CRC32 and byte length goes in front, and the result replaces the file through a .tmp file
     * and a move. MMKV itself appends each change to its memory-mapped file instead.
     */
    private synchronized boolean put(String key, String value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            values.store(out, null);
            String body = out.toString("ISO-8859-1");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), ("MMKV " + Long.toHexString(crc(body)) + " " + bytes.length + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            Files.write(tmp.toPath(), bytes, java.nio.file.StandardOpenOption.APPEND);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            log(MMKVLogLevel.LevelError, "write", "can't write [" + mmapID + "]: " + e);
            return false;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String value = values.getProperty(key);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.getProperty(key) != null;
    }

    public void remove(String key) {
        put(key, null);
    }

    private static void log(MMKVLogLevel level, String function, String message) {
        MMKVHandler h = handler;
        // wantLogRedirecting is asked again for every message here, while MMKV asks it once, when
        // the handler is registered. The file and line handed to mmkvLog are always "MMKV.java"
        // and 0, where MMKV reports the place in its native code that the message came from.
        if (h != null && h.wantLogRedirecting()) {
            h.mmkvLog(level, "MMKV.java", 0, function, message);
        } else if (level != MMKVLogLevel.LevelNone) {
            android.util.Log.println(android.util.Log.DEBUG + level.ordinal(), "MMKV", message);
        }
    }
}
