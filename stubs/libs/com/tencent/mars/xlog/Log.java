// Stand-in for mars-xlog (com.tencent.mars.xlog), which no registry serves and whose writer is a
// native library: the logging front, written from this project's calls. Without a writer set it
// logs to android.util.Log.
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.IllegalFormatException;

public class Log {
    /** Where log lines go once set; levels are android.util.Log's. */
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderClose();
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) imp.appenderClose();
    }

    public static void d(String tag, String format, Object... obj) {
        write(android.util.Log.DEBUG, tag, format(format, obj));
    }

    public static void e(String tag, String format, Object... obj) {
        write(android.util.Log.ERROR, tag, format(format, obj));
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        StringWriter trace = new StringWriter();
        tr.printStackTrace(new PrintWriter(trace));
        write(android.util.Log.ERROR, tag, format(format, obj) + "  " + trace);
    }

    /** Formats with the arguments when there are any; text that is no valid format stays as it is. */
    private static String format(String format, Object... obj) {
        if (format == null) return "";
        if (obj == null || obj.length == 0) return format;
        try {
            return String.format(format, obj);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    private static void write(int level, String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) imp.log(level, tag, msg);
        else android.util.Log.println(level, tag, msg);
    }
}
