// Stand-in for Bugly (com.tencent.bugly): the served SDK reports crashes to and checks upgrades
// with Tencent's servers, which can't be reached here. Crashes are written to the log instead of
// uploaded; the upgrade module starts as Beta's settings say.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.beta.Beta;

public class Bugly {
    public static synchronized void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Log.i("Bugly", "app " + appId + ", channel " + strategy.appChannel + ", device " + strategy.deviceID);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("Bugly", "crash in " + thread.getName() + " (app " + appId + ")", error);
            if (previous != null) previous.uncaughtException(thread, error);
        });
        if (Beta.autoInit) Beta.init(context.getApplicationContext());
    }
}
