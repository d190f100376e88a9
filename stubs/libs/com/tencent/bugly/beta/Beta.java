// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta): the served SDK asks Tencent's
// upgrade server, which can't be reached here, so every check finds no newer version.
package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static boolean enableNotification = true;
    public static boolean autoDownloadOnWifi = false;
    public static boolean enableHotfix = false;
    public static String appChannel;
    public static int appVersionCode;
    public static String appVersionName;

    private static Context context;
    private static UpgradeInfo upgradeInfo;

    /** Called by Bugly.init when autoInit is set. */
    public static synchronized void init(Context context) {
        Beta.context = context;
        if (autoCheckUpgrade) checkUpgrade(false, true);
    }

    /** The upgrade the last check found, or null. */
    public static synchronized UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /** Finds no upgrade; a manual check that isn't silent tells the user so. */
    public static synchronized void checkUpgrade(boolean isManual, boolean isSilence) {
        if (context == null) return;
        upgradeInfo = null;
        if (isManual && !isSilence) {
            Toast.makeText(context, "已是最新版本 " + appVersionName, Toast.LENGTH_SHORT).show();
        }
    }
}
