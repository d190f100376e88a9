// Stand-in for mars-xlog (com.tencent.mars.xlog), whose appender is a native library that can't
// run here: writes plain-text log files in the given folder instead of its encrypted, compressed
// ones (the public key is therefore unused), written from this project's calls.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    private static final String LEVELS = "??VDIWEA";
    private static int minLevel;
    private static boolean console = true;
    private static File logDir;
    private static String prefix;
    private static Writer writer;
    private static String writerDay;

    /**
     * Lines below level (android.util.Log's numbering) are dropped. One file a day,
     * logDir/prefix_yyyyMMdd.xlog; mode, cacheDir and cacheDays have no use with direct writes.
     */
    public static synchronized void appenderOpen(int level, int mode, String logDir, String cacheDir,
                                                 String namePrefix, int cacheDays, String pubKey) {
        minLevel = level;
        Xlog.logDir = new File(logDir);
        Xlog.logDir.mkdirs();
        prefix = namePrefix;
    }

    /** Whether lines also go to android.util.Log. */
    public static void setConsoleLogOpen(boolean isOpen) {
        console = isOpen;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (level < minLevel) return;
        if (console) android.util.Log.println(level, tag, msg);
        synchronized (Xlog.class) {
            if (logDir == null) return;
            Date now = new Date();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            try {
                if (writer == null || !day.equals(writerDay)) {
                    closeWriter();
                    writer = new FileWriter(new File(logDir, prefix + "_" + day + ".xlog"), true);
                    writerDay = day;
                }
                writer.write("[" + LEVELS.charAt(Math.min(level, 7)) + "]["
                        + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                        + tag + "] " + msg + "\n");
                writer.flush();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "write failed", e);
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            closeWriter();
            logDir = null;
        }
    }

    private static void closeWriter() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
