/*
 * At process start, initialises Utils and asks MiitHelper for the device ids, storing the OAID
 * when its callback arrives; the setters record whether OAID is supported and an error code.
 */
package com.zenrotor.gamesdk;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.zenrotor.sdkmaster.utils.MiitHelper;

/**
 * Asks for the device ids on create and keeps the OAID that arrives.
 */
public class HuoApplication extends Application {
    public static boolean isSupportOaid;
    public static int oaidErrorCode;
    public static String oaid;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because Utils.getApp, used by DeviceUtil and InnerSdkManager, depends
        // on it.
        Utils.init(this);
        new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvailable(String ids) {
                oaid = ids;
            }
        }).getDeviceIds(this);
    }

    public static void setOaidSupport(boolean isSupport) {
        isSupportOaid = isSupport;
    }

    public static void setOaidSupport(boolean isSupport, int errorCode) {
        isSupportOaid = isSupport;
        oaidErrorCode = errorCode;
    }
}
