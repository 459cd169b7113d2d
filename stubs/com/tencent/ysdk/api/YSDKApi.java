// Stand-in for the channel SDK (YSDK): signs in the account a test puts on the device, and hands on its notices.
package com.tencent.ysdk.api;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;
    private static String deviceOpenId, deviceToken;
    private static UserLoginRet loginRecord = new UserLoginRet();
    public static AntiAddictRet reportedRet;
    public static long reportedTime;

    /**
     * Does nothing here, whereas YSDK sets up its SDK.
     */
    public static void init(boolean standalone) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    /** The account signed in on the device; null for none. */
    public static void setDeviceAccount(String openId, String token) {
        deviceOpenId = openId;
        deviceToken = token;
    }

    /**
     * Unlike YSDK, opens no QQ or WeChat sign-in; the result is built at once from what
     * setDeviceAccount left.
     */
    public static void login(final ePlatform platform) {
        final UserLoginRet ret = new UserLoginRet();
        ret.platform = platform;
        if (deviceOpenId == null) {
            ret.flag = platform == ePlatform.WX ? 2000 : 1004;
        } else {
            ret.open_id = deviceOpenId;
            ret.token = deviceToken;
            loginRecord = ret;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                userListener.OnLoginNotify(ret);
            }
        });
    }

    public static UserLoginRet getLoginRecord() {
        return loginRecord;
    }

    /** Hands in a notice: a login limit before any sign-in, a time limit after. */
    public static void notifyAntiAddict(final AntiAddictRet ret) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loginRecord.open_id == null) {
                    antiAddictListener.onLoginLimitNotify(ret);
                } else {
                    antiAddictListener.onTimeLimitNotify(ret);
                }
            }
        });
    }

    /**
     * Only records its arguments for tests to read, whereas YSDK passes this report on to its
     * backend.
     */
    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        reportedRet = ret;
        reportedTime = time;
    }
}
