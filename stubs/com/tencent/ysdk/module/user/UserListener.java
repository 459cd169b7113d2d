// Stand-in for the channel SDK's (YSDK) user listener.
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet userLoginRet);
    void OnWakeupNotify(WakeupRet wakeupRet);
    void OnRelationNotify(UserRelationRet userRelationRet);
}
