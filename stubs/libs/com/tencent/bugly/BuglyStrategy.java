// Stand-in for Bugly (com.tencent.bugly): the served SDK reports crashes to and checks upgrades
// with Tencent's servers, which can't be reached here. The settings the application passes.
package com.tencent.bugly;

public class BuglyStrategy {
    String appChannel;
    String deviceID;

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public BuglyStrategy setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }
}
