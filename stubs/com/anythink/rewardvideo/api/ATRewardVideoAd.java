// Stand-in for the TopOn ad SDK's rewarded video: any placement serves a plain ad unless a test sets a no-fill or the player's click.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAd {
    private static boolean noFill, playerClicks;
    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, Object> extra = new HashMap<>();
    private ATRewardVideoExListener listener;
    private ATAppDownloadListener downloadListener;
    private boolean loaded;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static void setPlayerClicks(boolean value) {
        playerClicks = value;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Unlike the TopOn SDK, requests no ad: the fill comes from setNoFill at call time and is
     * reported on the main looper.
     */
    public void load() {
        final boolean fill = !noFill;
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (fill) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailed(new AdError("4001", "no fill for " + placementId));
                }
            }
        });
    }

    /**
     * Unlike the TopOn SDK, plays no video: start, the optional click, reward, end and close all
     * fire together in one main-looper task.
     */
    public void show(final Activity activity) {
        final ATAdInfo info = new ATAdInfo(placementId, extra);
        final boolean clicks = playerClicks;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    listener.onRewardedVideoAdPlayFailed(new AdError("4002", "not ready"), info);
                    return;
                }
                loaded = false;
                listener.onRewardedVideoAdPlayStart(info);
                if (clicks) {
                    listener.onRewardedVideoAdPlayClicked(info);
                    click(activity, info);
                }
                listener.onReward(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }

    private void click(Activity activity, final ATAdInfo info) {
        DownloadConfirmCallBack download = new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                String fileName = placementId + ".apk";
                downloadListener.onDownloadStart(info, 0, 0, fileName, placementId);
                downloadListener.onDownloadFinish(info, 0, fileName, placementId);
            }

            @Override
            public void onCancel() {
            }
        };
        if (!Boolean.TRUE.equals(extra.get("ad_click_confirm_status"))) {
            download.onConfirm();
            return;
        }
        GDTDownloadFirmInfo confirmInfo = new GDTDownloadFirmInfo();
        confirmInfo.appInfoUrl = "https://appinfo.invalid/" + placementId;
        confirmInfo.confirmCallBack = download;
        listener.onDownloadConfirm(activity, info, confirmInfo);
    }
}
