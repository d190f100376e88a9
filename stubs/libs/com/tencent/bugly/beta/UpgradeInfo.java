// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta): an upgrade on offer. The upgrade
// server can't be reached here, so none is ever found.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String versionName;
}
