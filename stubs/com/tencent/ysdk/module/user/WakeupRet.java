// Stand-in for the channel SDK's (YSDK) wakeup notice.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
    public String msg;
    public int platform;
}
