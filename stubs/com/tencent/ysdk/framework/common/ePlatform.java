// Stand-in for the channel SDK's (YSDK) sign-in platforms.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ, WX
}
