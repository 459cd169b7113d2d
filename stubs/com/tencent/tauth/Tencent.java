// Stand-in for QQ Connect's entry point: signs in the QQ account a test puts on the device, or the player's cancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static String deviceOpenId, deviceToken;
    private static boolean playerCancels;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** The QQ account signed in on the device; null for none. */
    public static void setDeviceAccount(String openId, String token) {
        deviceOpenId = openId;
        deviceToken = token;
    }

    public static void setPlayerCancels(boolean cancels) {
        playerCancels = cancels;
    }

    /**
     * Unlike the QQ SDK, opens no QQ or web sign-in page: the listener gets cancel, error or the
     * account straight from a main-looper task.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final boolean cancel = playerCancels;
        final String openId = deviceOpenId, token = deviceToken;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancel) {
                    listener.onCancel();
                } else if (openId == null) {
                    listener.onError(new UiError(-1, "no QQ account on the device"));
                } else {
                    try {
                        listener.onComplete(new JSONObject().put("openid", openId)
                                .put("access_token", token).put("expires_in", 7776000));
                    } catch (JSONException e) {
                        listener.onError(new UiError(-4, e.toString()));
                    }
                }
            }
        });
        return 0;
    }
}
