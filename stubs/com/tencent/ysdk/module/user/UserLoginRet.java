// Stand-in for the channel SDK's (YSDK) sign-in result.
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserLoginRet {
    public int flag;
    public String open_id;
    public String token;
    public ePlatform platform;
}
